/*
 * Builds a plain-text ACTION_SEND intent about the finished level and opens the system chooser so
 * the player can share it. The subject and body come from format strings. They are filled with the
 * app name, the level label and the score read from scoreView.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.dialogs.FourthButtonListener;
import android.tracking.AnalyticsTracker;

class ResultShareListener implements FourthButtonListener {

	final GameControl control;

	ResultShareListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Result/Share");
		AnalyticsTracker.trackEvent("Share", "RESULT", "/GameControl/Result/Share");
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		// This flag keeps the chosen share target from staying in this app's task when the task is
		// reset.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		sendIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				String.format(control.getText(StringIds.share_result_subject)
						.toString(),
						control.getText(StringIds.app_name).toString(),
						control.session.getLevel().getLabel()));
		// The format arguments go in this order: score as text, then level label, then app name; a
		// score of 1200 becomes "1200" by string concatenation.
		sendIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				String.format(control.getText(StringIds.share_result_text)
						.toString(), ""
						+ control.scoreView.getValue(), control.session
						.getLevel().getLabel(),
						control.getText(StringIds.app_name).toString()));
		// Wrapping the intent in createChooser shows the picker each time, titled with
		// share_title.
		control.startActivity(Intent.createChooser(sendIntent,
				control.getText(StringIds.share_title)));
	}

}
