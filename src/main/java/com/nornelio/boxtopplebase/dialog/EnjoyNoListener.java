/*
 * Handles the no answer in the enjoy dialog. It stores that the rate reminder is off for this
 * app's package, records a feedback event with value 0, then cancels the dialog.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;
import com.nornelio.boxtopplebase.core.AppConfig;

class EnjoyNoListener implements android.view.View.OnClickListener {
	final EnjoyDialog dialog;

	EnjoyNoListener(EnjoyDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		GameSettings.setRememberToRate(dialog.context, AppConfig.getPackageName(), false);
        // track
        AnalyticsTracker.trackEvent("Feedback", "ENJOY", "/Feedback/Enjoy/No", 0);
		dialog.cancel();
	}
  
}
