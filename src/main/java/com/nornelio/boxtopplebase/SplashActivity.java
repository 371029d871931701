package com.nornelio.boxtopplebase;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.crashreport.c;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.GameActivityBase;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.level.PackManager;

public class SplashActivity extends GameActivityBase {

	private static final String TAG = "[SelectSplash]";
	private static Bitmap splashBitmap = null;
	private ImageView backgroundView2 = null;
	private static final int SPLASH_DELAY_MS = 1000;

	private void loadBackground() {
		splashBitmap = BitmapFactory.decodeResource(getResources(),
				Drawable.background_splash);

		backgroundView2 = (ImageView) findViewById(ViewIds.background);
		backgroundView2.setImageBitmap(splashBitmap);
	}

	private void releaseBackground() {
		if (splashBitmap != null) {
			splashBitmap.recycle();
			splashBitmap = null;
		}
		backgroundView2 = null;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		c.a(this,
				"http://game.example/modules/android/crash.php");
		setContentView(LayoutIds.splash);

		android.n.a_2.a("/BoomBlox");

		// Debug build: hide ads, stop analytics and turn on logging
		if (android.j.b_2.b(this, AppConfig.getPackageName())) {
			android.h.a_2.a = true;
			android.n.a_2.a = false;
			AppConfig.debugMode = true;
			Logger.enableLogs();
		}

		PackageManager packageManager = this.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					getPackageName(), 0);

			// First start: store an installation id and report the install
			if (android.l.b_2.D(this, AppConfig.getPackageName())
					.length() == 0) {
				android.l.b_2.d(this, AppConfig.getPackageName(),
						android.j.a_2.a(this));
				android.n.a_2.a("Install",
						"v" + packageInfo.versionName);
			}

		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(TAG, "package name not found");
		}

		// Count the starts of the app
		int startCount = android.l.b_2.x(this,
				AppConfig.getPackageName()) + 1;
		android.l.b_2.h(this, AppConfig.getPackageName(),
				startCount);

		PackManager.loadPacks(this);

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
		android.n.a_2.a("/BoomBlox/onKeyDown");
		return true;
	}

}
