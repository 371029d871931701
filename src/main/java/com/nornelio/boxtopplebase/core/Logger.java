/*
 * Wraps android.util.Log behind one static switch. There is no way to turn logging off again once
 * it is enabled.
 */
package com.nornelio.boxtopplebase.core;

import android.util.Log;

/**
 * The game's log. Silent until enableLogs() is called, which the splash does on debug builds.
 */
public class Logger {

	private static boolean enabled = false;

	public static void enableLogs() {
		enabled = true;
	}

	public static void logVerbose(String tag, String message) {
		// Only the Log call is skipped when logging is disabled; callers still build their message
		// strings.
		if (enabled) Log.v(tag, message);
	}

	public static void logDebug(String tag, String message) {
		if (enabled) Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		if (enabled) Log.i(tag, message);
	}

	public static void logWarning(String tag, String message) {
		if (enabled) Log.w(tag, message);
	}

	public static void logError(String tag, String message) {
		if (enabled) Log.e(tag, message);
	}
}
