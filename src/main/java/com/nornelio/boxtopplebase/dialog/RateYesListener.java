/*
 * Handles the yes answer in the rate dialog. It records a feedback event with value 100 and turns
 * off the rate reminder. It then opens the store details page for this app's package through a
 * market URI and cancels the dialog.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;
import com.nornelio.boxtopplebase.core.AppConfig;

class RateYesListener implements android.view.View.OnClickListener {
	final RateDialog dialog;

	RateYesListener(RateDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
	    // track
	    AnalyticsTracker.trackEvent("Feedback", "RATE", "/Feedback/Rate/Yes", 100);
		GameSettings.setRememberToRate(dialog.context, AppConfig.getPackageName(), false);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.getPackageName())); 
		dialog.context.startActivity(intent);
		dialog.cancel();
	}
  
}
