/*
 * Switches game sound on or off from a menu button. The current SoundManager state picks the
 * direction, so each click reverses the last one. The new value is saved in GameSettings under the
 * app package, applied to SoundManager and confirmed with a toast.
 */
package com.nornelio.boxtopplebase;

import android.widget.Toast;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.views.ToastHelper;
import android.dialogs.ThirdButtonListener;
import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;

public class SoundToggleListener implements ThirdButtonListener {

	final CustomActivityBase control;

	public SoundToggleListener(CustomActivityBase control) {
		this.control = control;
	}

	@Override
	public void onButtonClick() {
		// Store the new sound setting and apply it
		if (SoundManager.isEnabled()) {
			AnalyticsTracker.trackPageView("/GameControl/Menu/Sound/Off");
			// The boolean saved here is the same one passed to setEnabled, so after a click the
			// stored setting and the live state agree.
			GameSettings.setGameSound(control.getBaseContext(),
					AppConfig.getPackageName(), false);
			SoundManager.setEnabled(false);
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.sound_off, Toast.LENGTH_SHORT,
					GameControl.fallbackTypeface);
		} else {
			AnalyticsTracker.trackPageView("/GameControl/Menu/Sound/On");
			// Works like the off branch but with true. Both branches show their toast with
			// GameControl.fallbackTypeface, even when control is a different CustomActivityBase.
			GameSettings.setGameSound(control.getBaseContext(),
					AppConfig.getPackageName(), true);
			SoundManager.setEnabled(true);
			ToastHelper.showResource(control.getBaseContext(),
					StringIds.sound_on, Toast.LENGTH_SHORT,
					GameControl.fallbackTypeface);
		}
	}

}
