package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that moves one entry per fling.
 */
public class FlingGallery extends Gallery {

	public FlingGallery(Context context) {
		super(context);
	}

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Steps exactly one entry against the finger's direction, whatever the speed. Returning
		// true keeps the Gallery's own fling scrolling from running.
		if (e2.getX() > e1.getX()) {
			// When moving to the right, select left entry
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			// When moving to the left, select right entry
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return true;
	}
}
