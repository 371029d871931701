package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An implementation of {@link ImageView} which supports scaling, panning and
 * limits to the range set when scaling the bitmap passed to
 * {@link #setBitmap(Bitmap)}.
 */
public class SwipeImageView extends ImageView {
	private static final String TAG = "[BackgroundView]";
	
	private Bitmap bitmap = null;
	private int bitmapHeight = 0;

	/**
	 * Scaling values.
	 */
	private float baseScale = 1f;
	/**
	 * Holds this value until setLimits or setTarget replaces it.
	 */
	private float currentScale = 0.1f;
	private float scaleSpan = 1f;

	/**
	 * Limits of viewing.
	 */
	private float rangeStart = 1f;
	private float rangeEnd = 1f;
	private float cornerScale = 1f;
	private float edgeScale = 1f;

	/**
	 * Member values of translation.
	 */
	private float anchorX = 0f;
	private float positionX = 0f;
	private float translateX = 0f;
	private float velocityX = 0f;

	/**
	 * Member values of translation.
	 */
	private float anchorY = 0f;
	private float positionY = 0f;
	private float translateY = 0f;
	private float velocityY = 0f;

	public SwipeImageView(Context context) {
		super(context);
	}

	public SwipeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets the panning velocity.
	 * 
	 * @param dx
	 * @param dy
	 */
	public void setVelocity(float dx, float dy) {
		// Same scaling as the board view: speed / 100 * baseScale per frame, decaying in onDraw.
		velocityX = dx / 100 * baseScale;
		velocityY = dy / 100 * baseScale;
	}

	/**
	 * Sets the targeted scale and offsets to match it.
	 * 
	 * @param targetX
	 * @param targetY
	 * @param targetScale
	 */
	public void setTarget(float targetX, float targetY, float targetScale) {
		// The pan factor (currentScale - 1) / scaleSpan becomes (scaleSpan + targetScale - 1) /
		// scaleSpan. With scaleDelta 0.5 and targetScale 1, currentScale is 1.5 and the factor is
		// 1.
		currentScale = scaleSpan + targetScale;
		anchorX = baseScale * targetX;
		anchorY = baseScale * targetY;
	}

	/**
	 * Sets the limits for panning and scaling.
	 * 
	 * @param scaleDelta
	 *            inverse factor on scaling calculations
	 * @param areaScale
	 *            scale of the viewed area
	 * @param rangeStart
	 *            start of the horizontal range
	 * @param cornerScale
	 *            stored corner scale
	 * @param rangeEnd
	 *            end of the horizontal range
	 * @param edgeScale
	 *            vertical range
	 */
	public void setLimits(float scaleDelta, float areaScale, float rangeStart,
			float cornerScale, float rangeEnd, float edgeScale) {
		// Calculate view specific base scale factor
		this.scaleSpan = 1 - scaleDelta;
		// Starts at a pan factor of exactly 1. scaleDelta must not be 1, because onDraw divides by
		// scaleSpan.
		this.currentScale = scaleSpan + 1f;

		// Scale of the viewed area
		this.baseScale = areaScale;

		// Plain area limits to define ranges
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;

		this.cornerScale = cornerScale;
		this.edgeScale = edgeScale;
	}

	/**
	 * super.onDraw is not called, so the image set through setImageBitmap appears only as this
	 * code draws it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Start drawing all elements of the scene
		if (null != bitmap) {
			// Check velocity against minimal impact
			if (Math.abs(velocityX) < 0.10) {
				velocityX = 0;
			} else {
				velocityX *= 0.95f;
			}
			positionX += velocityX;

			// Now do the same for Y
			if (Math.abs(velocityY) < 0.10) {
				velocityY = 0;
			} else {
				velocityY *= 0.95f;
			}
			positionY += velocityY;

			// Set new X value only if range allows
			if (anchorX + positionX >= 0) {
				// Reset offset to keep offset calculation same
				positionX = -1 * anchorX;

				// No speed anymore
				velocityX = 0;

				// Set to base offset to draw still contained
				translateX = 0f;
			} else if ((anchorX + positionX) / baseScale <= (-1 * rangeEnd + rangeStart)
					* ((currentScale - 1) / scaleSpan)) {
				// Freeze when too far
				translateX = (rangeStart - rangeEnd) * baseScale
						* ((currentScale - 1) / scaleSpan);

				// Update as previous
				positionX = (-1 * rangeEnd + rangeStart)
						* ((currentScale - 1) / scaleSpan) * baseScale
						- anchorX;
			} else {
				// Update viewport offset
				translateX = anchorX + positionX;
			}

			// Now do the same for Y
			if (anchorY + positionY <= 0) {
				// Reset offset to keep offset calculation same
				positionY = -1 * anchorY;

				// Finished scrolling
				velocityY = 0;

				// Set to base offset to draw still contained
				translateY = 0f;
			} else if ((anchorY + positionY) / baseScale >= edgeScale
					* ((currentScale - 1) / scaleSpan)) {
				// Freeze when too far
				translateY = edgeScale * baseScale
						* ((currentScale - 1) / scaleSpan);

				// Update as previous
				positionY = edgeScale * ((currentScale - 1) / scaleSpan)
						* baseScale - anchorY;
			} else {
				// Update viewport offset
				translateY = anchorY + positionY;
			}

			// Shift up by the view height and then offset by bitmap height and scale
			canvas.translate(0, -getHeight());
			// At scale s the bitmap top lands at translateY + bitmapHeight * (2 - s) - view
			// height. At s = 1 that is translateY + bitmapHeight - view height.
			canvas.translate(translateX, translateY + bitmapHeight * 2
					* (1f - currentScale));

			// Apply current scale
			canvas.scale(currentScale, currentScale);

			// Draw the image one bitmap height down
			canvas.drawBitmap(bitmap, 0, bitmapHeight, null);
		}
	}

	/**
	 * A null bitmap keeps the previous bitmapHeight; onDraw draws nothing while the bitmap is
	 * null.
	 */
	public void setBitmap(Bitmap bitmap) {
		// Register bitmap as view image
		setImageBitmap(bitmap);

		// Keep aspect ratio but fill display to update canvas bounds
		setScaleType(ScaleType.CENTER_CROP);

		// Keep reference
		this.bitmap = bitmap;

		// Keep image size needed for scaling
		if (null != this.bitmap)
			bitmapHeight = this.bitmap.getHeight();
	}
}
