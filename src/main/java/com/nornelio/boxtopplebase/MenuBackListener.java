package com.nornelio.boxtopplebase;

class MenuBackListener implements android.f.o {

	final GameControl control;

	MenuBackListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Menu/Back");
		if (control.levelState.isCustomLevel() && control.published
				&& control.resultShown) {
			control.showDialog(7);
		} else {
			control.finish();
		}
	}

}
