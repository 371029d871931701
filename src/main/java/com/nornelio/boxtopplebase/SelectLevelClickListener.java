/*
 * Delegates the click straight to SelectLevel.openCustomLevels, which holds all the navigation
 * logic.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class SelectLevelClickListener implements View.OnClickListener {
    final SelectLevel level;

    SelectLevelClickListener(final SelectLevel level) {
        this.level = level;
    }

    public void onClick(final View arg0) {
        // Custom levels
        level.openCustomLevels();
    }
}
