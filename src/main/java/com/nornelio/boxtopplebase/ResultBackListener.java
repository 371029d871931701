package com.nornelio.boxtopplebase;

import com.nornelio.boxtopplebase.core.Logger;

class ResultBackListener implements android.f.o {

	final GameControl control;

	ResultBackListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Result/Back");
		Logger.logInfo("[GameControl]", "back to menu");
		if (control.levelState.isCustomLevel() && control.published
				&& control.resultShown) {
			control.showDialog(7);
		} else {
			control.finish();
		}
	}

}
