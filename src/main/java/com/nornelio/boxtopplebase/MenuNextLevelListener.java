/*
 * Handles a menu button that logs a page view and loads the next level of the current pack.
 * Failures while building the level go to showBodyException.
 */
package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.blocks.BodyException;
import android.dialogs.SeventhButtonListener;
import android.tracking.AnalyticsTracker;

class MenuNextLevelListener implements SeventhButtonListener {

	final GameControl control;

	MenuNextLevelListener(GameControl g) {
		this.control = g;
	}

	@Override
	public void onButtonClick() {
		AnalyticsTracker.trackPageView("/GameControl/Menu/NextLevel");
		try {
			// levelIndex + 1 is passed as is; with levelIndex 4 this asks for level 5 of
			// packIndex.
			control.loadLevel(control.packIndex, control.levelIndex + 1, "",
					"", "", "", true, control.customLevel);
			// Runs only when loadLevel returns normally; after a BodyException, resultShown keeps
			// its old value.
			control.resultShown = false;
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
