/*
 * Records a settings page view and shows SelectMain's dialog 1 when the settings button is tapped.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.tracking.AnalyticsTracker;

class SettingsClickListener implements View.OnClickListener
{
    SettingsClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        AnalyticsTracker.trackPageView("/SelectMain/Settings");
        this.main.showDialog(1);
    }

    final SelectMain main;
}
