package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.blocks.BodyException;

class ResultNextLevelListener implements android.f.q {

	final GameControl control;

	ResultNextLevelListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Result/NextLevel");
		Logger.logInfo("[GameControl]", "play next");
		try {
			control.recordHolder = "";
			control.loadLevel(control.packIndex, control.levelIndex + 1, "", "",
					"", "", true, control.customLevel);
			control.resultShown = false;
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
