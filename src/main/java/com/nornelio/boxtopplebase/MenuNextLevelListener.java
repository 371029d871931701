package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.blocks.BodyException;

class MenuNextLevelListener implements android.f.u {

	final GameControl control;

	MenuNextLevelListener(GameControl g) {
		this.control = g;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Menu/NextLevel");
		try {
			control.loadLevel(control.packIndex, control.levelIndex + 1, "",
					"", "", "", true, control.customLevel);
			control.resultShown = false;
		} catch (BodyException be) {
			control.showBodyException(be.getMessage());
		}
	}

}
