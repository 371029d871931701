/*
 * Handles the menu's back button: it logs a page view, then either shows dialog 7 or closes the
 * activity.
 */
package com.nornelio.boxtopplebase;

import android.dialogs.FirstButtonListener;
import android.tracking.AnalyticsTracker;

class MenuBackListener implements FirstButtonListener {

	final GameControl control;

	MenuBackListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Menu/Back");
		// Dialog 7 opens only when all three hold: a custom session, published set and resultShown
		// set; otherwise the activity finishes.
		if (control.session.isCustom() && control.published
				&& control.resultShown) {
			control.showDialog(7);
		} else {
			control.finish();
		}
	}

}
