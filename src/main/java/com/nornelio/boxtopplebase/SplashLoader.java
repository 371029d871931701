/*
 * Runs as the background thread started by SplashActivity. It checks the network, loads settings
 * and initialises sounds, vibration and music, then waits SPLASH_DELAY_MS. After that it opens
 * SelectMain and finishes the splash. Because this last step sits in finally, it happens whether
 * loading succeeded, threw or was interrupted.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;
import android.connectivity.NetworkUtils;
import android.prefs.GameSettings;
import android.vibrator.VibratorManager;

class SplashLoader extends Thread {

	final SplashActivity splash;

	SplashLoader(SplashActivity splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		try {
			// Load settings and resources before leaving the splash screen
			NetworkUtils.isOnline(splash.getBaseContext());
			GameSettings.loadSettings(splash.getBaseContext(),
					AppConfig.getPackageName());
			android.sound.SoundManager.initSounds(splash.getBaseContext(),
					AppConfig.getPackageName(), 12);
			VibratorManager.initVibrators(splash.getBaseContext(),
					AppConfig.getPackageName());
			SoundManager.initSounds(splash.getBaseContext());
			MusicManager.init(splash.getBaseContext());

			// The sleep comes after all initialisation, so the splash lasts the load time plus
			// 1000 ms.
			Thread.sleep(SplashActivity.SPLASH_DELAY_MS);
		} catch (InterruptedException e) {
			Logger.logError("[SelectSplash]", "interrupted exception");
		} catch (Exception e) {
			// Any other exception from the init calls is only logged; the finally block still
			// moves on to the main menu.
			Logger.logError("[SelectSplash]", "runtime exception");
		} finally {
			Intent intent = new Intent(splash, SelectMain.class);
			splash.startActivity(intent);
			splash.finish();
		}
	}
}
