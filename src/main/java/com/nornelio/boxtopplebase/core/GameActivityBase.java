/*
 * Opens an analytics session in each screen's onCreate and closes it in onDestroy. The end runs
 * before super.onDestroy, mirroring the start after super.onCreate.
 */
package com.nornelio.boxtopplebase.core;

import android.app.Activity;
import android.os.Bundle;
import android.tracking.AnalyticsTracker;

/**
 * Base of every screen: each one keeps the analytics session open while it exists.
 */
public class GameActivityBase extends Activity {

	private static final String ANALYTICS_ID = "UA-00000000-1";
	private static final int DISPATCH_PERIOD = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsTracker.startSession(this, ANALYTICS_ID, DISPATCH_PERIOD);
	}

	@Override
	protected void onDestroy() {
		AnalyticsTracker.endSession();
		super.onDestroy();
	}
}
