/*
 * Opens SelectLevel from the main screen when Play is tapped, recording a page view before
 * starting the activity.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;
import android.tracking.AnalyticsTracker;

class PlayClickListener implements View.OnClickListener
{
    PlayClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        AnalyticsTracker.trackPageView("/SelectMain/Play");
        Intent localIntent = new Intent(this.main, SelectLevel.class);
        this.main.startActivity(localIntent);
    }

    final SelectMain main;
}
