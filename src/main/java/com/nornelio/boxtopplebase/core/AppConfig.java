/*
 * Holds the package name and the ad flag as static state. initFreeLicense must run before the
 * getters are meaningful.
 */
package com.nornelio.boxtopplebase.core;

import android.content.Context;
import android.device.DeviceUtils;
import android.prefs.ObfuscatedPrefs;

/**
 * The package name and the licence of this build. The free build starts with ads; only the
 * verified Twitter offer calls upgradeLicense(), and the key it stores counts again after a restart
 * only on the device it was made for. The premium licence belongs to the separate premium app.
 */
public class AppConfig {

	private static final String NOADS_KEY = "DFMXQ-NOADS-BBLOX-";

	public static boolean debugMode = false;

	private static String packageName = "";
	private static boolean noAds = false;

	public static void initFreeLicense(Context context) {
		packageName = context.getPackageName();
		// Ads go off only when the stored key equals the prefix followed by this device's id. A
		// key stored for another device does not match, so noAds stays false.
		noAds = (NOADS_KEY + DeviceUtils.getDeviceId(context)).equals(ObfuscatedPrefs.getKey(context));
	}

	public static String getPackageName() {
		return packageName;
	}

	public static boolean isFreeLicense() {
		return !noAds;
	}

	public static boolean isPremiumLicense() {
		return false;
	}

	public static boolean isAdsVisible() {
		return !noAds;
	}

	public static void upgradeLicense() {
		// Only the in-memory flag changes; the next initFreeLicense recomputes it from the stored
		// key.
		noAds = true;
	}
}
