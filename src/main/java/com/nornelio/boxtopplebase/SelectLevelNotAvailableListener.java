/*
 * Click listener for SelectLevel entries that cannot be opened yet. It only shows a short "Not
 * available yet!" toast in the fallback typeface and starts nothing.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.widget.Toast;

import com.nornelio.boxtopplebase.views.ToastHelper;

class SelectLevelNotAvailableListener implements View.OnClickListener {
    final SelectLevel level;

    SelectLevelNotAvailableListener(final SelectLevel level) {
        this.level = level;
    }

    public void onClick(final View arg0) {
        // not available
        ToastHelper.showText(level.getBaseContext(), "Not available yet!", Toast.LENGTH_SHORT, SelectLevel.fallbackTypeface);
    }
}
