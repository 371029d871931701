/*
 * Checks on a background thread whether the handle typed into SelectTwitter follows a fixed
 * account and has retweeted it. When both hold, it unlocks the ad-free upgrade. onPreExecute shows
 * a progress dialog and reads the handle on the UI thread. doInBackground sets the following and
 * retweeted flags from two Twitter API responses. handleResult, reached through onPostExecute,
 * dismisses the dialog and reports the outcome. The fields carry state between these phases, so
 * the handle must be read before doInBackground runs.
 */
package com.nornelio.boxtopplebase;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.views.ToastHelper;

import app.net.RawHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.device.DeviceUtils;
import android.prefs.ObfuscatedPrefs;
import android.tracking.AnalyticsTracker;

class TwitterVerifyTask extends AsyncTask<Void, Void, Void> {

	final TwitterFollowListener listener;
	private String response = "";
	private String retweetResponse = "";
	private String username = "";
	/**
	 * Both flags are reset in doInBackground and become true only when a parsed response shows it.
	 */
	private boolean following = false;
	private boolean retweeted = false;
	private ProgressDialog progressDialog;

	TwitterVerifyTask(TwitterFollowListener tm) {
		listener = tm;
	}

	@Override
	protected void onPreExecute() {
		// Build progress dialog
		progressDialog = ProgressDialog.show(listener.twitter, null,
				listener.twitter.getText(StringIds.please_wait), true);
		// Normalises the handle: "@Player_1" becomes "player_1". The result may be empty, which
		// doInBackground and handleResult both check.
		username = listener.twitter.twitterHandleField.getText().toString()
				.toLowerCase().replace("@", "");
	}

	@Override
	protected Void doInBackground(Void... params) {
		following = false;
		retweeted = false;
		// An empty handle skips both requests, so both flags stay false.
		if (username == null || username.length() == 0) {
			return null;
		}

		try {
			response = RawHttpClient
					.fetch("https://api.twitter.com/1/friendships/show.json",
							"source_screen_name=examplegame&target_screen_name="
									+ username);
			// A malformed reply or a missing key throws JSONException, which is caught below, so
			// following stays false.
			JSONObject jsonObject = new JSONObject(response);
			JSONObject relationshipObject = jsonObject
					.getJSONObject("relationship");
			JSONObject targetObject = relationshipObject
					.getJSONObject("target");
			following = targetObject.getBoolean("following");
			Logger.logDebug("[SelectTwitter]", response);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The second request runs even if the first reply failed to parse.
		try {
			retweetResponse = RawHttpClient.fetch(
					"https://api.twitter.com/1/statuses/retweeted_by_user.json",
					"screen_name=" + username);
			Logger.logDebug("[SelectTwitter]", retweetResponse);
			JSONArray retweetArray = new JSONArray(retweetResponse);
			// Stops at the first retweet whose original author matches the account; an empty array
			// leaves retweeted false.
			for (int i = 0; i < retweetArray.length(); i++) {
				JSONObject jsonObject = retweetArray.getJSONObject(i);
				JSONObject retweetObject = jsonObject
						.getJSONObject("retweeted_status");
				JSONObject userObject = retweetObject.getJSONObject("user");
				if (userObject.getString("screen_name").equals("examplegame")) {
					retweeted = true;
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}

	protected void handleResult(Void result) {

		// The isShowing check skips dismiss when the dialog is already gone.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (username == null || username.length() == 0) {
			ToastHelper.showResource(listener.twitter.getBaseContext(),
					StringIds.twitter_error_blank, Toast.LENGTH_SHORT,
					SelectTwitter.fallbackTypeface);
			AnalyticsTracker.trackEvent("Error", "TWITTER",
					"/SelectTwitter/Blank");
		} else {
			// A failed follow and a failed retweet each show their own toast, so one check can
			// show two error toasts.
			if (!following) {
				ToastHelper.showResource(listener.twitter.getBaseContext(),
						StringIds.twitter_error_follow, Toast.LENGTH_SHORT,
						SelectTwitter.fallbackTypeface);
				AnalyticsTracker.trackEvent("Error", "TWITTER",
						"/SelectTwitter/Follow");
			}
			if (!retweeted) {
				ToastHelper.showResource(listener.twitter.getBaseContext(),
						StringIds.twitter_error_retweet, Toast.LENGTH_SHORT,
						SelectTwitter.fallbackTypeface);
				AnalyticsTracker.trackEvent("Error", "TWITTER",
						"/SelectTwitter/Retweet");
			}
			if (following && retweeted) {
				// Unlocked!
				ToastHelper.showResource(listener.twitter.getBaseContext(),
						StringIds.twitter_success, Toast.LENGTH_SHORT,
						SelectTwitter.fallbackTypeface);
				AnalyticsTracker.trackEvent("Twitter", "SUCCESS",
						"/SelectTwitter/" + username);
				// Store the no-ads key for this device
				ObfuscatedPrefs.putKey(
						listener.twitter.getBaseContext(),
						"DFMXQ-NOADS-BBLOX-"
								+ DeviceUtils.getDeviceId(listener.twitter
										.getBaseContext()));
				// After the key is stored, the license is upgraded and ads are hidden right away
				// on this screen.
				AppConfig.upgradeLicense();
				listener.twitter.hideAds();
				// premiumText may be null, so its text is set only when the view exists.
				if (listener.twitter.premiumText != null) {
					listener.twitter.premiumText
							.setText(StringIds.twitter_title);
				}
			}
		}
	}

}
