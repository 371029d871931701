/*
 * Reacts to taps in the pack list on SelectLevel. Taps are ignored while a transition is running.
 * A pack with a negative id opens custom levels, an unlocked pack (or any pack once the easter egg
 * is active) is shown and tracked, and a locked pack only reports a locked event.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.widget.AdapterView;

import com.nornelio.boxtopplebase.level.PackManager;
import android.tracking.AnalyticsTracker;

class PackClickListener implements AdapterView.OnItemClickListener {
    final SelectLevel level;

    PackClickListener(SelectLevel levelVar) {
        this.level = levelVar;
    }

    public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int position, long paramAnonymousLong) {
        if (level.transitioning) {
            return;
        }
        if (PackManager.getPack(position).getId() < 0) {
            level.openCustomLevels();
            return;
        } else  if (level.easterEggUnlocked || PackManager.isUnlocked(position)) {
            // The SELECT event label is built from level.selectedPack and levelPageIndex after
            // showPack runs, not from the tapped position.
            level.showPack(position);
            AnalyticsTracker.trackEvent("Pack", "SELECT", "/SelectLevel/Pack/" + level.getText(this.level.selectedPack.getTitleRes()) + "/Page" + this.level.levelPageIndex);
            return;
        } else {
            AnalyticsTracker.trackEvent("Pack", "LOCKED", "/SelectLevel/Pack/" + level.getText(PackManager.getPack(position).getTitleRes()));
        }
    }
}
