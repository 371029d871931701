/*
 * Two click listeners open the premium app's store page with an ACTION_VIEW market URI: one for
 * SelectCustom and one for SelectMain. Both check connectivity first. If offline, they log a
 * connection error event and show dialog 3 on their own activity. If online, they log a page view
 * and start the store intent.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class PremiumClickListener implements View.OnClickListener {
	final SelectCustom custom;
	PremiumClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
    public void onClick(final View arg0) {
    	if (!NetworkUtils.isOnline(custom.getBaseContext())) {
    		AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectCustom/Premium");
           	custom.showDialog(3);
    	} else {
    		AnalyticsTracker.trackPageView("/SelectCustom/Premium");
            final Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nornelio.boxtopple.premium"));
            custom.startActivity(myIntent);
    	}
	}
}

/**
 * The main menu's premium button.
 */
class PremiumButtonClickListener implements View.OnClickListener
{
    PremiumButtonClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        if (!NetworkUtils.isOnline(this.main.getBaseContext()))
        {
            AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectMain/Premium");
            this.main.showDialog(3);
            return;
        }
        else
        {
            AnalyticsTracker.trackPageView("/SelectMain/Premium");
            // The raw action string equals Intent.ACTION_VIEW, which the listener above uses.
            Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.nornelio.boxtopple.premium"));
            this.main.startActivity(localIntent);
            return;
        }
    }

    /**
     * Set once in the constructor. The analytics path and the dialog both go to SelectMain here,
     * not SelectCustom.
     */
    final SelectMain main;
}

