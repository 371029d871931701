/*
 * Shows a screen where the player enters a Twitter handle and presses a verify button, whose
 * TwitterFollowListener receives this activity. onCreate sets up the layout and views. Music
 * follows a shared pattern: onResume clears keepMusicPlaying and starts the game music, and
 * onPause pauses all music unless the flag was set again.
 */
package com.nornelio.boxtopplebase;

import android.crashreport.CrashHandler;
import android.os.Bundle;
import android.tracking.AnalyticsTracker;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;

public class SelectTwitter extends CustomActivityBase {

	// logging
	private static final String TAG = "[SelectTwitter]";
	
	// twitter urls
	private static final String FRIENDSHIP_URL = "https://api.twitter.com/1/friendships/show.json";
	private static final String RETWEET_URL = "https://api.twitter.com/1/statuses/retweeted_by_user.json";
	private static final String TWITTER_ACCOUNT = "example_account";

	// views
	private Button verifyButton = null;
	EditText twitterHandleField = null;
	private TextView teaserView = null;
	private TextView instructionsView = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		CrashHandler.install(this, "http://game.example/modules/android/crash.php");

    	setContentView(LayoutIds.twitter);
    	
		AnalyticsTracker.trackPageView("/SelectTwitter");

		// setup flags
		keepMusicPlaying = true;
		
		// setup views
		setupViews();

		// initialize views
    	initViews();
	}
	
	@Override
	protected void onDestroy() {
		
		releaseViews();

		clearViews();

		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		if (!keepMusicPlaying) {
			MusicManager.pauseAll();
		}
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		keepMusicPlaying = false;
		
		MusicManager.playGameMusic(this);
	}

	/**
	 * Nulls this screen's view references before the base class clears its own views in onDestroy.
	 */
	private void releaseViews() {
		
		verifyButton = null;
    	twitterHandleField = null;
    	teaserView = null;
    	instructionsView = null;
	}
	
	/**
	 * The header title is set only when ads are hidden, and the fallback typeface is applied only
	 * when one exists.
	 */
	private void initViews() {
		
		if (!AppConfig.isAdsVisible()) {
			if (premiumText != null) {
				premiumText.setText(StringIds.twitter_title);
			}
		}
		
		instructionsView = (TextView) findViewById(ViewIds.instructions);
		if (fallbackTypeface != null) {
			instructionsView.setTypeface(fallbackTypeface);
		}

		teaserView = (TextView) findViewById(ViewIds.teaser);
		if (fallbackTypeface != null) {
			teaserView.setTypeface(fallbackTypeface);
		}
		
		twitterHandleField = (EditText) findViewById(ViewIds.edit_twitter);
		if (fallbackTypeface != null) {
			twitterHandleField.setTypeface(fallbackTypeface);
		}
		
		verifyButton = (Button) findViewById(ViewIds.button_verify);
		if (fallbackTypeface != null) {
			verifyButton.setTypeface(fallbackTypeface);
		}
		verifyButton.setOnClickListener(new TwitterFollowListener(this));
	}
}
