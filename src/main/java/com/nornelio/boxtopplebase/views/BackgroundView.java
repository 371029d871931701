package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.nornelio.boxtopplebase.core.Logger;

/**
 * Background layer showing the backdrop picture.
 */
public class BackgroundView extends GLSurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "[BackgroundView]";

    /**
     * This view's surface holder.
     */
    private SurfaceHolder holder = null;

    // Fields
    private Bitmap        bitmap        = null;
    private int           surfaceWidth  = 0;
    private int           surfaceHeight = 0;
    private int           backgroundColor  = Color.TRANSPARENT;

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context,attrs);

        // Register a callback so we can handle all events
        getHolder().addCallback(this);

        // Translucent surface
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Make sure we have the keys
        setFocusable(true);

        // A GLSurfaceView needs a renderer set before it is attached. This one draws nothing, so
        // the picture comes only from redraw() drawing on the holder's canvas.
        setRenderer(new EmptyRenderer(context));
    }

    /**
     * Draws on to the canvas' surface with <code>onDraw</code>.
     */
    public void redraw() {
        // The holder is set only in surfaceCreated, so call this only after the surface exists.
        // lockCanvas returns null when the surface is not available; then nothing is drawn or
        // posted.
        Canvas canvas = holder.lockCanvas();
        onDraw(canvas);
        if (canvas != null) {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Logger.logDebug(TAG, "onDraw");

        // A bitmap must be set before a non-null canvas arrives. The larger ratio makes the bitmap
        // cover the surface, with the overflow cropped past the right or bottom edge. A 1080x1920
        // surface with a 540x1200 bitmap gives max(2.0, 1.6) = 2.0.
        if (canvas != null) {
            // Scale so the bitmap covers the whole surface
            float scale = Math.max(1.0f * surfaceWidth  / bitmap.getWidth(),
                                   1.0f * surfaceHeight / bitmap.getHeight());

            // Fill with the background color first
            canvas.drawColor(backgroundColor);

            // Do standard zooming - start at top left
            canvas.scale(scale,scale);
            canvas.drawBitmap(bitmap, 0f, 0f, null);
        }
    };

    /**
     * Does not redraw by itself; the new bitmap shows on the next redraw().
     */
    public void setBitmap(Bitmap bitmap) {
        Logger.logDebug(TAG, "setBitmap");
        this.bitmap = bitmap;
    };

    public void setColor(int color) {
        Logger.logDebug(TAG, "setColor " + color);
        this.backgroundColor  = color;
    };

    /**
     * Stores the new surface size and redraws.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.logInfo(TAG, "surfaceChanged " + width + "x" + height);

        surfaceWidth  = width;
        surfaceHeight = height;

        // The surface size feeds the cover scale, so the picture is drawn again at every size
        // change.
        redraw();
    }

    /**
     * Grab the <code>holder</code>.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.logInfo(TAG, "surfaceCreated");
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.logInfo(TAG, "surfaceDestroyed");
    }
}
