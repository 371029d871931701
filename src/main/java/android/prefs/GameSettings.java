/*
 * Typed getters and setters over one private preferences file per package name; each call reopens
 * the file through prefs and touches a single key. loadSettings fills keys from the settings xml,
 * and the fallback each getter passes applies only to keys still missing. Every setter writes one
 * key and commits it before returning.
 */
package android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nornelio.boxtopplebase.LevelIds;

/**
 * The game's settings, kept in the preferences file named after the package (the file GameBackup
 * backs up). Defaults come from the settings xml.
 */
public class GameSettings {

	private static final String KEY_SOUND = "game_sound";
	private static final String KEY_MUSIC = "game_music";
	private static final String KEY_VIBRATE = "game_vibrate";
	private static final String KEY_RATE = "remember_to_rate";
	private static final String KEY_STARTS = "count_starts";
	private static final String KEY_UNLOCKALL = "easteregg_unlockall";
	private static final String KEY_PLAYER = "player_info";
	private static final String KEY_UPDATE = "last_update_check";
	private static final String KEY_INSTALLATION = "installation_id";

	/**
	 * pkg plus "_preferences" is the name PreferenceManager gives an app's default preferences
	 * when pkg is the package name, so the settings screen and these helpers share one file.
	 */
	private static SharedPreferences prefs(Context ctx, String pkg) {
		return ctx.getSharedPreferences(pkg + "_preferences", Context.MODE_PRIVATE);
	}

	public static void loadSettings(Context ctx, String pkg) {
		// With readAgain false, the framework applies the xml defaults only if it has not recorded
		// doing so before, so values the player has changed are not reset on later starts.
		PreferenceManager.setDefaultValues(ctx, pkg + "_preferences", Context.MODE_PRIVATE, LevelIds.settings, false);
	}

	public static boolean isGameSound(Context ctx, String pkg) {
		// Defaults to true when the key is absent, for example if loadSettings has not run yet.
		return prefs(ctx, pkg).getBoolean(KEY_SOUND, true);
	}

	public static void setGameSound(Context ctx, String pkg, boolean value) {
		// commit writes synchronously; its boolean result is dropped, so a failed write goes
		// unnoticed by the caller.
		prefs(ctx, pkg).edit().putBoolean(KEY_SOUND, value).commit();
	}

	public static boolean isGameMusic(Context ctx, String pkg) {
		return prefs(ctx, pkg).getBoolean(KEY_MUSIC, true);
	}

	public static boolean isGameVibrate(Context ctx, String pkg) {
		return prefs(ctx, pkg).getBoolean(KEY_VIBRATE, true);
	}

	public static boolean isRememberToRate(Context ctx, String pkg) {
		return prefs(ctx, pkg).getBoolean(KEY_RATE, true);
	}

	public static void setRememberToRate(Context ctx, String pkg, boolean value) {
		prefs(ctx, pkg).edit().putBoolean(KEY_RATE, value).commit();
	}

	public static int getCountStarts(Context ctx, String pkg) {
		// Starts at 0. The setter stores whatever count it is given, so callers read, add one and
		// write back themselves.
		return prefs(ctx, pkg).getInt(KEY_STARTS, 0);
	}

	public static void setCountStarts(Context ctx, String pkg, int value) {
		prefs(ctx, pkg).edit().putInt(KEY_STARTS, value).commit();
	}

	public static boolean isEastereggUnlockall(Context ctx, String pkg) {
		return prefs(ctx, pkg).getBoolean(KEY_UNLOCKALL, false);
	}

	public static void setEastereggUnlockall(Context ctx, String pkg, boolean value) {
		prefs(ctx, pkg).edit().putBoolean(KEY_UNLOCKALL, value).commit();
	}

	public static String getPlayerInfo(Context ctx, String pkg) {
		// Text keys fall back to an empty string until set.
		return prefs(ctx, pkg).getString(KEY_PLAYER, "");
	}

	public static void setPlayerInfo(Context ctx, String pkg, String value) {
		prefs(ctx, pkg).edit().putString(KEY_PLAYER, value).commit();
	}

	public static String getLastUpdateCheck(Context ctx, String pkg) {
		return prefs(ctx, pkg).getString(KEY_UPDATE, "");
	}

	public static void setLastUpdateCheck(Context ctx, String pkg, String value) {
		prefs(ctx, pkg).edit().putString(KEY_UPDATE, value).commit();
	}

	public static String getInstallationId(Context ctx, String pkg) {
		return prefs(ctx, pkg).getString(KEY_INSTALLATION, "");
	}

	public static void setInstallationId(Context ctx, String pkg, String value) {
		prefs(ctx, pkg).edit().putString(KEY_INSTALLATION, value).commit();
	}
}
