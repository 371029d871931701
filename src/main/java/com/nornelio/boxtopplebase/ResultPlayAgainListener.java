/*
 * Handles a result-dialog button that logs the choice and restarts the current level through
 * resetLevel.
 */
package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.blocks.BodyException;
import android.dialogs.SecondButtonListener;
import android.tracking.AnalyticsTracker;

class ResultPlayAgainListener implements SecondButtonListener {

	final GameControl control;

	ResultPlayAgainListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Result/PlayAgain");
		Logger.logInfo("[GameControl]", "play again");
		try {
			// A BodyException from resetLevel goes to showBodyException instead of propagating out
			// of the click handler.
			control.resetLevel();
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
