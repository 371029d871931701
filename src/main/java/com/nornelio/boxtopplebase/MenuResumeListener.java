package com.nornelio.boxtopplebase;

import android.dialogs.SixthButtonListener;
import android.tracking.AnalyticsTracker;

class MenuResumeListener implements SixthButtonListener {

	final GameControl control;

	MenuResumeListener(GameControl g) {
		this.control = g;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Menu/Resume");
		control.resumeGame();
	}

}
