/*
 * Turns a click on any view it is attached to into GameControl.playAgain, whatever view was
 * clicked.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class GameControlClickListener implements View.OnClickListener {

	final GameControl control;

	GameControlClickListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onClick(View arg0) {
		control.playAgain();
	}

}
