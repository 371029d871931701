/*
 * Handles the Twitter unlock button. Without a network connection it logs an error event and shows
 * dialog 3. Otherwise it starts a TwitterVerifyTask to check the handle that was entered.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class TwitterFollowListener implements View.OnClickListener {

	final SelectTwitter twitter;

	TwitterFollowListener(SelectTwitter twitter) {
		this.twitter = twitter;
	}

	@Override
	public void onClick(View arg0) {
		// No network connection
		if (!NetworkUtils.isOnline(twitter.getBaseContext())) {
			AnalyticsTracker.trackEvent("Error", "CONNECTION",
					"/SelectProfile/Update");
			twitter.showDialog(3);
		} else {
			AnalyticsTracker.trackPageView("/SelectProfile/Update");
			// The task keeps this listener to reach the SelectTwitter screen for its input field,
			// progress dialog and toasts.
			new TwitterVerifyTask(TwitterFollowListener.this).execute((Void) null);
		}
	}

}
