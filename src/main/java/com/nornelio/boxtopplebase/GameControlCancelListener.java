package com.nornelio.boxtopplebase;

import android.content.DialogInterface;

class GameControlCancelListener implements DialogInterface.OnCancelListener {
	final GameControl control;
	GameControlCancelListener(final GameControl control) {
		this.control = control;
	}
    public void onCancel(final DialogInterface d) {
    	android.n.a_2.a("/GameControl/Menu/Resume");
    	control.resumeGame();
    }
}
