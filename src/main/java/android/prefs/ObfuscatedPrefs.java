/*
 * Stores a single string under a fixed key in its own private preferences file, named keys,
 * separate from the settings file. putKey overwrites the previous value, and getKey returns an
 * empty default when nothing has been stored.
 */
package android.prefs;

import android.content.Context;

/**
 * Keeps the no-ads key apart from the settings. It stores the key as given and decodes nothing.
 */
public class ObfuscatedPrefs {

	private static final String FILE = "keys";
	private static final String KEY = "key";

	public static void putKey(Context ctx, String key) {
		ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, key).commit();
	}

	public static String getKey(Context ctx) {
		return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, "");
	}
}
