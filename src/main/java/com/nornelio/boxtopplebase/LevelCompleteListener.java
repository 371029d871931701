package com.nornelio.boxtopplebase;

import android.widget.Toast;

import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.dialog.RatingDialog;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.views.ToastHelper;

class LevelCompleteListener implements android.f.r {

	final GameControl control;
	private final RatingDialog result;

	LevelCompleteListener(GameControl gc, RatingDialog rd) {
		this.control = gc;
		this.result = rd;
	}

	@Override
	public void a() {
		if (result.getRating() == 0) {
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.custom_message, Toast.LENGTH_SHORT,
					GameControl.gameTypeface);
		} else {
			DatabaseAccess.saveRatingIfOpen(control.getBaseContext(),
					PlayerManager.getPlayerId(control.getBaseContext()),
					control.levelState.getLevelId(), result.getRating());
			control.finish();
		}

	}

}
