/*
 * Starts a profile update from SelectProfile. When offline, it tracks a connection error and shows
 * dialog 3. Otherwise it runs an UpdateProfileTask and passes itself, so the task reaches the
 * profile through the profile field.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class UpdateProfileClickListener implements View.OnClickListener
{
    final SelectProfile profile;

    UpdateProfileClickListener(SelectProfile profile)
    {
        this.profile = profile;
    }

    public void onClick(View paramView)
    {
        if (!NetworkUtils.isOnline(this.profile.getBaseContext()))
        {
            AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectProfile/Update");
            this.profile.showDialog(3);
            return;
        }
        else
        {
            AnalyticsTracker.trackPageView("/SelectProfile/Update");
            // A new task is created on every click because an AsyncTask instance can execute only
            // once.
            new UpdateProfileTask(this).execute(new Void[] { null });
            return;
        }
    }
}
