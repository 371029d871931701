/*
 * Handles the fourth dialog button after a level and acts on the rating held by the RatingDialog.
 * A rating of 0 only shows a short toast and leaves the activity open. Any other rating goes to
 * saveRatingIfOpen for the current player and level, and then the activity finishes.
 */
package com.nornelio.boxtopplebase;

import android.widget.Toast;

import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.dialog.RatingDialog;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.views.ToastHelper;
import android.dialogs.FourthButtonListener;

class LevelCompleteListener implements FourthButtonListener {

	final GameControl control;
	private final RatingDialog result;

	LevelCompleteListener(GameControl gc, RatingDialog rd) {
		this.control = gc;
		this.result = rd;
	}

	@Override
	public void onButtonClick() {
		// 0 counts as no rating, so finish is never reached on this branch.
		if (result.getRating() == 0) {
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.custom_message, Toast.LENGTH_SHORT,
					GameControl.gameTypeface);
		} else {
			DatabaseAccess.saveRatingIfOpen(control.getBaseContext(),
					PlayerManager.getPlayerId(control.getBaseContext()),
					control.session.getLevelId(), result.getRating());
			control.finish();
		}

	}

}
