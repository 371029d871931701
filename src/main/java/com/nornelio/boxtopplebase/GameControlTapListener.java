/*
 * Any click on a view it is attached to restarts play through GameControl.playAgain.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class GameControlTapListener implements View.OnClickListener {

	final GameControl control;

	GameControlTapListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void onClick(View arg0) {
		control.playAgain();
	}

}
