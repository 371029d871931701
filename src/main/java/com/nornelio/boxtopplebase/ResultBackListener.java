/*
 * Handles the back button of the result dialog: it logs a page view and an info line, then shows
 * dialog 7 or finishes the activity.
 */
package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;
import android.dialogs.FirstButtonListener;
import android.tracking.AnalyticsTracker;

class ResultBackListener implements FirstButtonListener {

	final GameControl control;

	ResultBackListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Result/Back");
		Logger.logInfo("[GameControl]", "back to menu");
		// If any of custom, published or resultShown is false, the activity simply closes instead
		// of showing dialog 7.
		if (control.session.isCustom() && control.published
				&& control.resultShown) {
			control.showDialog(7);
		} else {
			control.finish();
		}
	}

}
