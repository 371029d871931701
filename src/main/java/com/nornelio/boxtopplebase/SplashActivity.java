/*
 * Runs the start-up screen. onCreate installs crash reporting and turns on debug logging for
 * debuggable builds. It also records the first install, counts app starts and loads level packs,
 * then starts a SplashLoader thread and shows the splash image. The loader later opens the main
 * menu and finishes this activity. onDestroy frees the splash bitmap, and key presses are
 * swallowed while the splash is up.
 */
package com.nornelio.boxtopplebase;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.crashreport.CrashHandler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.GameActivityBase;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.level.PackManager;
import android.device.DeviceUtils;
import android.device.InstallationId;
import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;

public class SplashActivity extends GameActivityBase {

	private static final String TAG = "[SelectSplash]";
	/**
	 * Static, so it outlives the instance until releaseBackground recycles it and sets it to null.
	 */
	private static Bitmap splashBitmap = null;
	private ImageView backgroundImage = null;
	/**
	 * Milliseconds SplashLoader sleeps after its loading, so the splash stays up at least one
	 * second longer than the work takes.
	 */
	static final int SPLASH_DELAY_MS = 1000;

	private void loadBackground() {
		splashBitmap = BitmapFactory.decodeResource(getResources(),
				Drawable.background_splash);

		backgroundImage = (ImageView) findViewById(ViewIds.background);
		backgroundImage.setImageBitmap(splashBitmap);
	}

	private void releaseBackground() {
		if (splashBitmap != null) {
			// Recycling frees the pixel memory at once instead of waiting for garbage collection;
			// the null check makes a second call harmless.
			splashBitmap.recycle();
			splashBitmap = null;
		}
		backgroundImage = null;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		CrashHandler.install(this,
				"http://game.example/modules/android/crash.php");
		// Must come before loadBackground, which looks up ViewIds.background in this layout.
		setContentView(LayoutIds.splash);

		AnalyticsTracker.trackPageView("/BoomBlox");

		// Debug build: stop analytics and turn on logging
		if (DeviceUtils.isDebuggable(this, AppConfig.getPackageName())) {
			AnalyticsTracker.enabled = false;
			AppConfig.debugMode = true;
			Logger.enableLogs();
		}

		PackageManager packageManager = this.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					getPackageName(), 0);

			// First start: store an installation id and report the install
			if (GameSettings.getInstallationId(this, AppConfig.getPackageName())
					.length() == 0) {
				// An empty stored id marks the first start, so the Install event is sent only
				// while no id has been stored yet.
				GameSettings.setInstallationId(this, AppConfig.getPackageName(),
						InstallationId.getInstallationId(this));
				AnalyticsTracker.trackEvent("Install",
						"v" + packageInfo.versionName);
			}

		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(TAG, "package name not found");
		}

		// Count the starts of the app
		int startCount = GameSettings.getCountStarts(this,
				AppConfig.getPackageName()) + 1;
		// The stored count is read, incremented and written back; a stored 3 becomes 4.
		GameSettings.setCountStarts(this, AppConfig.getPackageName(),
				startCount);

		PackManager.loadPacks(this);

		// SplashLoader runs on its own thread, so its loading does not hold up onCreate while
		// loadBackground shows the image.
		new SplashLoader(this).start();

		loadBackground();
	}

	@Override
	protected void onDestroy() {
		releaseBackground();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AnalyticsTracker.trackPageView("/BoomBlox/onKeyDown");
		// Returning true consumes every key, including back, so the splash cannot be left before
		// the loader moves on.
		return true;
	}

}
