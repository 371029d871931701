/*
 * Handles a menu button that records a page view and then hands control back to the running game
 * through GameControl.resumeGame.
 */
package com.nornelio.boxtopplebase;

import android.dialogs.SixthButtonListener;
import android.tracking.AnalyticsTracker;

class MenuResumeListener implements SixthButtonListener {

	final GameControl control;

	MenuResumeListener(GameControl control) {
		this.control = control;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Menu/Resume");
		control.resumeGame();
	}

}
