/*
 * Handles a tap on one level cell. It always records the tapped level's index on SelectLevel. If
 * the pack is selected and the level is unlocked, it starts GameControl with the pack id and level
 * index, then logs and tracks the choice. Otherwise it only tracks a locked event.
 */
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
        adapter.level.selectedLevelIndex = adapter.toLevelIndex(position);

        if (adapter.level.selectedPack != null && adapter.level.selectedPack.isLevelUnlocked(adapter.level.selectedLevelIndex))
        {
            Intent localIntent = new Intent(adapter.level.getBaseContext(), GameControl.class);
            // The pack id and the level index travel as the extras "pack" and "level".
            localIntent.putExtra("pack", adapter.level.selectedPack.getId());
            localIntent.putExtra("level", adapter.level.selectedLevelIndex);
            adapter.level.startActivity(localIntent);

            Logger.logInfo("[SelectLevel]", "level selected - page=" + adapter.level.levelPageIndex + " pack=" + adapter.level.selectedPack.getId() + " level=" + adapter.level.selectedLevelIndex);
            AnalyticsTracker.trackEvent("Level", "SELECT", "/SelectLevel/Pack/" + adapter.level.getText(adapter.level.selectedPack.getTitleRes()) + "/Level" + adapter.level.selectedLevelIndex);

            return;
        }
        else
        {
            AnalyticsTracker.trackEvent("Level", "LOCKED", "/SelectLevel/Pack/" + adapter.level.getText(adapter.level.selectedPack.getTitleRes()) + "/Level" + adapter.level.selectedLevelIndex);
        }
    }

    final LevelAdapter adapter;
    final int position;
}
