/*
 * When online, opens SelectProfile from SelectLevel. When offline, it logs a connection error
 * under "/SelectLevel/Profile" and shows dialog 3 instead. Unlike the create flow, no password or
 * player-name check is made here.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class SelectLevelProfileClickListener implements View.OnClickListener {
	final SelectLevel level;
	SelectLevelProfileClickListener(final SelectLevel level) {
		this.level = level;
	}
    public void onClick(final View arg0) {
    	if (!NetworkUtils.isOnline(level.getBaseContext())) {
    		AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectLevel/Profile");
           	level.showDialog(3);
    	} else {
    		AnalyticsTracker.trackPageView("/SelectLevel/Profile");
            final Intent myIntent = new Intent(level,com.nornelio.boxtopplebase.SelectProfile.class);
            level.startActivity(myIntent);
    	}
	}
}
