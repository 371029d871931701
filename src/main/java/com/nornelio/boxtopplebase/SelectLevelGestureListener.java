/*
 * Turns horizontal flings on SelectLevel into level-page changes. A fast left fling shows the next
 * page and a fast right fling shows the previous one, and each change is logged with the pack
 * title and page index. Flings are ignored while a transition is running or no pack is selected.
 */
package com.nornelio.boxtopplebase;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.nornelio.boxtopplebase.core.Logger;
import android.tracking.AnalyticsTracker;

class SelectLevelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SelectLevel level;
	SelectLevelGestureListener(final SelectLevel level) {
		this.level = level;
	}

	/**
	 * Returning true from onDown lets GestureDetector keep delivering the rest of the gesture,
	 * which onFling depends on.
	 */
	public boolean onDown(final MotionEvent arg0) {
		return true;
	}
	
	public boolean onScroll(final MotionEvent arg0, final MotionEvent arg1, final float arg2, final float arg3) {
		return true;
	}
	
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        boolean hasMoved = true;
    	if (!level.transitioning && null != level.selectedPack) {
    		// Fling left
    		if (Math.abs(velocityX) > 400 && velocityX < 0) {
    			// getMaxPages is given 18, and the page can only advance while the index is below
    			// the result.
    			if (level.levelPageIndex < level.selectedPack.getMaxPages(18)) {
                	level.showNextLevelPage();
                    
                	// Reads levelPageIndex after showNextLevelPage, so the event carries whatever
                	// index that call leaves.
                	AnalyticsTracker.trackEvent("Pack", "SELECT", "/SelectLevel/Pack/" + level.getText(level.selectedPack.getTitleRes()) + "/Page" + level.levelPageIndex);
                    return hasMoved;
    			}
    		// Fling right
    		} else if (Math.abs(velocityX) > 400 && velocityX > 0) {
    			if (level.levelPageIndex > 0) {
                	level.showPreviousLevelPage();
                    
                	AnalyticsTracker.trackEvent("Pack", "SELECT", "/SelectLevel/Pack/" + level.getText(level.selectedPack.getTitleRes()) + "/Page" + level.levelPageIndex);
                    return hasMoved;
    			}
    		}
    		
    		// A downward fling is consumed, anything else is logged
            if (!(Math.abs(velocityY) > 400 && velocityY > 0 && null != level.selectedPack)) {
                Logger.logDebug("[SelectLevel]", "onFling " + velocityX + "," + velocityY + " page=" + level.levelPageIndex);
                hasMoved = false;
            }
    	}
		// Stays true when no check ran at all, that is, while transitioning or with no pack
		// selected.
		return hasMoved;
	}
}
