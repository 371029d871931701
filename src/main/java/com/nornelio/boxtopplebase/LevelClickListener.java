package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

import com.nornelio.boxtopplebase.core.Logger;
import android.tracking.AnalyticsTracker;

class LevelClickListener implements View.OnClickListener
{
    public LevelClickListener(LevelAdapter levelAdapter, int gridPosition)
    {
        adapter = levelAdapter;
        position = gridPosition;
    }

    public void onClick(View paramAnonymousView)
    {
        // set current level
        adapter.level.selectedPackIndex = adapter.toLevelIndex(position);

        if (adapter.level.selectedLevel != null && adapter.level.selectedLevel.isLevelLocked(adapter.level.selectedPackIndex))
        {
            Intent localIntent = new Intent(adapter.level.getBaseContext(), GameControl.class);
            localIntent.putExtra("pack", adapter.level.selectedLevel.getId());
            localIntent.putExtra("level", adapter.level.selectedPackIndex);
            adapter.level.startActivity(localIntent);

            Logger.logInfo("[SelectLevel]", "level selected - page=" + adapter.level.levelPageIndex + " pack=" + adapter.level.selectedLevel.getId() + " level=" + adapter.level.selectedPackIndex);
            AnalyticsTracker.trackEvent("Level", "SELECT", "/SelectLevel/Pack/" + adapter.level.getText(adapter.level.selectedLevel.getTitleRes()) + "/Level" + adapter.level.selectedPackIndex);

            return;
        }
        else
        {
            AnalyticsTracker.trackEvent("Level", "LOCKED", "/SelectLevel/Pack/" + adapter.level.getText(adapter.level.selectedLevel.getTitleRes()) + "/Level" + adapter.level.selectedPackIndex);
        }
    }

    final LevelAdapter adapter;
    final int position;
}
