package com.nornelio.boxtopplebase;

import android.widget.Toast;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.views.ToastHelper;

class SoundToggleListener implements android.f.q {

	final GameControl control;

	SoundToggleListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		// Store the new sound setting and apply it
		if (SoundManager.isEnabled()) {
			android.n.a_2.a("/GameControl/Menu/Sound/Off");
			android.l.b_2.b(control.getBaseContext(),
					AppConfig.getPackageName(), false);
			SoundManager.setEnabled(false);
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.sound_off, Toast.LENGTH_SHORT,
					GameControl.fallbackTypeface);
		} else {
			android.n.a_2.a("/GameControl/Menu/Sound/On");
			android.l.b_2.b(control.getBaseContext(),
					AppConfig.getPackageName(), true);
			SoundManager.setEnabled(true);
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.sound_on, Toast.LENGTH_SHORT,
					GameControl.fallbackTypeface);
		}
	}

}
