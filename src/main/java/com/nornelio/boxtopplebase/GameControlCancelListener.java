/*
 * When the dialog it is attached to is cancelled, records a resume page view and then calls
 * GameControl.resumeGame.
 */
package com.nornelio.boxtopplebase;

import android.content.DialogInterface;
import android.tracking.AnalyticsTracker;

class GameControlCancelListener implements DialogInterface.OnCancelListener {
	final GameControl control;
	GameControlCancelListener(final GameControl control) {
		this.control = control;
	}
    public void onCancel(final DialogInterface d) {
    	AnalyticsTracker.trackPageView("/GameControl/Menu/Resume");
    	control.resumeGame();
    }
}
