/*
 * Draws a bitmap tiled horizontally and shifted left by an offset that advance() and scrollBy()
 * change, while panning the tiles by an inertial offset whose velocity decays each frame and is
 * clamped to limits that grow with zoom. configure() sets scale, zoom base and shift limits,
 * setBounds() sets the base pan position and zoom, and setBitmap() supplies the tile size. Nothing
 * is drawn until a bitmap is set, and each onDraw call advances the pan motion by one frame.
 */
package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxImageView extends ImageView {
	private static final int INITIAL_STEP = 1;
	private Bitmap bitmap = null;
	private int tileWidth = 0;
	private int tileHeight = 0;
	private int step = INITIAL_STEP;
	private int scrollOffset = 0;
	private float scale = 1.0f;
	private float zoom = 1.0f;
	private float baseZoom = 1.0f;
	private float maxShiftX = 1.0f;
	private float minShiftX = 1.0f;
	private float unusedShift = 1.0f;
	private float maxShiftY = 1.0f;
	private float baseX = 0.0f;
	private float rawX = 0.0f;
	private float clampedX = 0.0f;
	private float velocityX = 0.0f;
	private float baseY = 0.0f;
	private float rawY = 0.0f;
	private float clampedY = 0.0f;
	private float velocityY = 0.0f;
	
	public ParallaxImageView(Context context) {
		super(context);
	}

	public ParallaxImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ParallaxImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void advance() {
		scrollOffset += step;
	
		invalidate();
	}
	
	public void applyVelocity(float x, float y) {
		// Input is divided by 100 and multiplied by scale, so x = 50 with scale 2 pans 1.0 pixel
		// per frame.
		velocityX = x / 100.0f * scale;
		velocityY = y / 100.0f * scale;
	}
	
	public void setBounds(float width, float height, float zoom) {
		this.zoom = baseZoom + zoom;
		this.baseX = width * this.scale;
		this.baseY = height * this.scale;
	}
	
	public void configure(float zoomCoarse, float scale, float maxShiftX, float unusedShift, float minShiftX, float maxShiftY) {
		// The pan limits are multiplied by (zoom - 1) / baseZoom; with zoomCoarse 0.25, baseZoom
		// is 0.75, and a zoom of 1.75 gives a factor of 1.
		this.baseZoom = 1.0f - zoomCoarse;
		this.zoom = this.baseZoom + 1.0f;
		this.scale = scale;
		this.maxShiftX = maxShiftX;
		this.minShiftX = minShiftX;
		this.unusedShift = unusedShift;
		this.maxShiftY = maxShiftY;
	}
	
	public void scrollBy(int offset) {
		scrollOffset += offset;
		
		invalidate();
	}
	
	@Override protected void onDraw(Canvas canvas) {
		if(null == this.bitmap) {
			return;
		}
				
		// Velocity decays 5% per frame and snaps to zero below 0.1, so a fling of 1.0 stops after
		// about 45 frames.
		if(Math.abs(velocityX) < 0.1) {
			velocityX = 0.0f;
		}
		else {
			velocityX *= 0.95f;
		}
		rawX += velocityX;
		
		if(Math.abs(velocityY) < 0.1) {
			velocityY = 0.0f;
		}
		else {
			velocityY *= 0.95f;
		}
		rawY += velocityY;
		
		// Zero is the upper bound and also stops the fling; the lower bound is the X shift range
		// times the zoom factor.
		if(baseX + rawX >= 0.0f) {
			rawX = -1.0f * baseX;
			velocityX = 0.0f;
			clampedX = 0.0f;
		}
		else if((baseX + rawX) / scale <= ((-minShiftX + maxShiftX) * ((zoom - 1.0f) / baseZoom))) {
			clampedX = (maxShiftX - minShiftX) * scale * ((zoom - 1.0f) / baseZoom);
			rawX = (-minShiftX + maxShiftX) * ((zoom - 1.0f) / baseZoom) * scale - baseX;
		}
		else {
			clampedX = baseX + rawX;
		}

		// Y is bounded from zero upward, mirroring the X case.
		if(baseY + rawY <= 0.0f) {
			rawY = -1.0f * baseY;
			velocityY = 0.0f;
			clampedY = 0.0f;
		}
		else if((baseY + rawY) / scale >= maxShiftY * ((zoom - 1.0f) / baseZoom)) {
			clampedY = maxShiftY * scale * ((zoom - 1.0f) / baseZoom);
			rawY = maxShiftY * ((zoom - 1.0f) / baseZoom) * scale - baseY;
		}
		else {
			clampedY = baseY + rawY;
		}

		canvas.translate(0.0f, -getHeight());
		canvas.translate(clampedX, clampedY + 2 * tileHeight * (1 - zoom));
		canvas.scale(zoom, zoom);
		
		// Two extra tiles cover the partial tiles at the edges as the offset shifts them left.
		for(int tileIx = 0; tileIx < (canvas.getWidth() / tileWidth) + 2; tileIx++) {
			canvas.drawBitmap(this.bitmap, tileIx * tileWidth - scrollOffset, tileHeight, null);
		}
		
		// Wrapping only when past one tile or below zero keeps the offset small; a value equal to
		// tileWidth stays until the next scroll.
		if(scrollOffset > tileWidth || scrollOffset < 0) {
			scrollOffset = (scrollOffset % tileWidth + tileWidth) % tileWidth;
		}
	}
	
	public void setBitmap(Bitmap backgroundBitmap) {
		// Tile size is only updated for a non-null bitmap; a null bitmap makes onDraw skip
		// drawing.
		setImageBitmap(backgroundBitmap);

		this.bitmap = backgroundBitmap;
		
		if(null != this.bitmap) {
			this.tileWidth = this.bitmap.getWidth();
			this.tileHeight = this.bitmap.getHeight();
		}
	}

	public void setStep(int step) {
		this.step = step;
	}

}
