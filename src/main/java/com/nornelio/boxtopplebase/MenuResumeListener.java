package com.nornelio.boxtopplebase;

class MenuResumeListener implements android.f.t {

	final GameControl control;

	MenuResumeListener(GameControl g) {
		this.control = g;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Menu/Resume");
		control.resumeGame();
	}

}
