/*
 * Handles the no answer in the rate dialog. It turns off the rate reminder for this app's package,
 * records a feedback event with value 0, then cancels the dialog.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;
import com.nornelio.boxtopplebase.core.AppConfig;

class RateNoListener implements android.view.View.OnClickListener {
	final RateDialog dialog;

	RateNoListener(RateDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		GameSettings.setRememberToRate(dialog.context, AppConfig.getPackageName(), false);
        // track
        AnalyticsTracker.trackEvent("Feedback", "RATE", "/Feedback/Rate/No", 0);
		dialog.cancel();
	}
  
}
