package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.blocks.BodyException;

class ResultPlayAgainListener implements android.f.p {

	final GameControl control;

	ResultPlayAgainListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Result/PlayAgain");
		Logger.logInfo("[GameControl]", "play again");
		try {
			control.resetLevel();
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
