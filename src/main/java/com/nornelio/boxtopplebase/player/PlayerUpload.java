/*
 * Builds form-style parameter strings, sends them with HttpClient.fetch, and judges success by how
 * the response text starts. Record and favorite uploads treat an "error_cheat" or "error_version"
 * response as handled. They record that value through PlayerManager.setToken and still return
 * true, so callers mark the row uploaded. Any other unexpected response returns false. Rating
 * uploads handle any response containing "error_" the same way, storing "error_version".
 */
package com.nornelio.boxtopplebase.player;

import android.content.Context;

import app.net.HttpClient;
import com.nornelio.boxtopplebase.core.Logger;

public class PlayerUpload {
	
	private static final String TAG = "[PlayerUpload]";
	
	// http parameters
	private static final String PARAM_TYPE       = "t";
	/**
	 * Short keys used by uploadItem; uploadPlayerStats writes the same keys inline.
	 */
	private static final String PARAM_ITEM_ID    = "i";
	private static final String PARAM_LEVEL      = "l";
	private static final String PARAM_STAR       = "s";
	private static final String PARAM_ACTION     = "a";
	private static final String PARAM_UNLOCK     = "n";
	private static final String PARAM_USER_ID    = "u";
	private static final String PARAM_VERSION    = "v";
	
	/**
	 * Longer keys, used only by the custom favorite and rating requests.
	 */
	private static final String PARAM_SESSION_ID  = "session_id";
	private static final String PARAM_LEVEL_ID    = "level_id";
	private static final String PARAM_FAVORITE_ID = "favorite_id";
	private static final String PARAM_RATING_ID   = "rating_id";
	private static final String PARAM_RATING_VALUE= "rating_value";
	
	/**
	 * Passes straight through to uploadItem with the same argument order.
	 */
	public static boolean uploadRecord(final Context context, final String url, final int type, final int id, final int level, final int star, final int action, final int unlock, final int version, final String token) {
		return uploadItem(context, url, type, id, level, star, action, unlock, version, token);
	}
	
	public static boolean uploadCustomRating(final Context context, final String url, final int sessionId, final int ratingId, final int value, final int version, final String token) {
		boolean result = true;
		Logger.logDebug(TAG, "uploadCustomRating(" + url + ", " + sessionId + ", " + ratingId + ", " + value + ", " + version + ", " + token + ")");
		
		// Example: session 3, rating 12, value 4, version 5 and token abc give
		// "session_id=3&rating_id=12&rating_value=4&v=5&u=abc".
		final String params = PARAM_SESSION_ID + "=" + sessionId + "&" + PARAM_RATING_ID + "=" + ratingId + "&" + PARAM_RATING_VALUE + "=" + value + "&" + PARAM_VERSION + "=" + version + "&" + PARAM_USER_ID + "=" + token;
		final String response = HttpClient.fetch(url, params);
		
		// A response starting with "rating" counts as success. result starts true, so only an
		// unrecognized response turns it false.
		if (!response.startsWith("rating")) {
			if (response.contains("error_")) PlayerManager.setToken("error_version");
			else result = false;
		}
		
		return result;
	}
	
	public static boolean uploadCustomFavorite(final Context context, final String url, final int sessionId, final int favoriteId, final int version, final String token) {
		boolean result = true;
		Logger.logDebug(TAG, "uploadCustomFavorite(" + url + ", " + sessionId + ", " + favoriteId + ", " + version + ", " + token + ")");
		
		final String params = PARAM_SESSION_ID + "=" + sessionId + "&" + PARAM_FAVORITE_ID + "=" + favoriteId + "&" + PARAM_VERSION + "=" + version + "&" + PARAM_USER_ID + "=" + token;
		final String response = HttpClient.fetch(url, params);
		
		// Success is a response starting with "favorite". The cheat check comes before the version
		// check, so a response containing both stores "error_cheat".
		if (!response.startsWith("favorite")) {
			if (response.contains("error_cheat")) PlayerManager.setToken("error_cheat");
			else if (response.contains("error_version")) PlayerManager.setToken("error_version");
			else result = false;
		}
		
		return result;
	}
	
	/**
	 * Returns true only when the response starts with "success". Unlike the other uploads, it
	 * neither logs nor inspects error responses.
	 */
	public static boolean uploadPlayerStats(final Context context, final String url, final int id, final int star, final int unlock, final String action, final String token) {
		boolean result = false;
		
		// action is a String here and is appended exactly as given, so callers can pass any text
		// in that slot.
		final String params = "i=" + id + "&s=" + star + "&n=" + unlock + "&a=" + action + "&u=" + token;
		
		final String response = HttpClient.fetch(url, params);
		result = response.startsWith("success");
		
		return result;
	}
	
	private static boolean uploadItem(final Context context, final String url, final int type, final int id, final int level, final int star, final int action, final int unlock, final int version, final String token) {
		boolean result = true;
		Logger.logDebug(TAG, "uploadItem(" + url + ", " + type + ", " + id + ", " + level + ", " + star + ", " + action + ", " + unlock + ", " + version + ", " + token + ")");
		
		final String params = PARAM_TYPE + "=" + type + "&" + PARAM_ITEM_ID + "=" + id + "&" + PARAM_LEVEL + "=" + level + "&" + PARAM_STAR + "=" + star + "&" + PARAM_ACTION + "=" + action + "&" + PARAM_UNLOCK + "=" + unlock + "&" + PARAM_VERSION + "=" + version + "&" + PARAM_USER_ID + "=" + token;
		final String response = HttpClient.fetch(url, params);
		
		// Uses the same cheat-before-version order as uploadCustomFavorite. A plain failure leaves
		// result false, so the caller keeps the row pending.
		if (!response.startsWith("success")) {
			if (response.contains("error_cheat")) PlayerManager.setToken("error_cheat");
			else if (response.contains("error_version")) PlayerManager.setToken("error_version");
			else result = false;
		}
		
		return result;
	}
	
}
