/*
 * Handles a result-dialog button that clears the record holder, loads the next level of the
 * current pack and marks the result as no longer shown.
 */
package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.blocks.BodyException;
import android.dialogs.ThirdButtonListener;
import android.tracking.AnalyticsTracker;

class ResultNextLevelListener implements ThirdButtonListener {

	final GameControl control;

	ResultNextLevelListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Result/NextLevel");
		Logger.logInfo("[GameControl]", "play next");
		try {
			// Cleared before loading, so recordHolder stays empty even if loadLevel throws.
			control.recordHolder = "";
			control.loadLevel(control.packIndex, control.levelIndex + 1, "", "",
					"", "", true, control.customLevel);
			// Skipped when loadLevel throws, so after a failed load resultShown keeps its old
			// value.
			control.resultShown = false;
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
