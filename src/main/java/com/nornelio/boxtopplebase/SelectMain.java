/*
 * Runs the main menu, with a physics model drawn behind the buttons. onCreate builds the views and
 * the model, creates updateHandler and starts an update check. updatePhysics steps the model by
 * the time since its previous call and redraws the Box2DView. onResume sends MSG_UPDATE through
 * updateHandler and resets the frame clock, and onPause removes pending MSG_UPDATE messages.
 * onResume also decides whether to ask for a rating and which buttons to remove, and onDestroy
 * disposes of the model.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.crashreport.CrashHandler;
import android.device.DeviceUtils;
import android.connectivity.NetworkUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;
import android.update.UpdateChecker;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.views.Box2DView;

import java.lang.ref.WeakReference;

public class SelectMain extends CustomActivityBase {

	// logging
	private static final String TAG = "[SelectMain]";
	
	// message types
	static final int MSG_UPDATE = 1;
	
	private int unusedCounter = 0;
	
	// views
	private Button playButton = null;
	private Button settingsButton = null;
	private Button premiumButton = null;
	private Button twitterButton = null;
	private TextView seasonMessage = null;
	private GameModel physicsModel = null;
	private Box2DView box2dView = null;
	
	// update handler
	Handler updateHandler = null;
	
	/**
	 * Each MSG_UPDATE runs one physics step if the activity is still reachable through the weak
	 * reference, then queues another MSG_UPDATE with no delay. Steps therefore repeat as fast as
	 * the message queue allows until those messages are removed.
	 */
	private class UpdateHandler extends Handler {

    	private final WeakReference<SelectMain> targetActivity; 
		
    	UpdateHandler(SelectMain target){
    		targetActivity = new WeakReference<SelectMain>(target);
        }
		
        @Override
        public void handleMessage(final Message message) {
        	
        	switch(message.what) {

        		case MSG_UPDATE:

	                final SelectMain target = targetActivity.get();
	                if (target != null) {
	                	target.updatePhysics();
	                }
	    	        
	                final Message nextMsg = obtainMessage(MSG_UPDATE);
	    	        sendMessageDelayed(nextMsg, 0);
	        		
	                break;
        		
        	}
        }
    }
	
    // timing
    private long lastFrameTime = 0;

    // feedback dialog
    private boolean feedbackDialogShown = false;

	/**
	 * Elapsed time is the gap since the previous call, or since onResume reset lastFrameTime. The
	 * clock is advanced even when the model or view is missing, so a later step does not receive
	 * the accumulated gap.
	 */
	final void updatePhysics() {
		
        final long now = SystemClock.uptimeMillis();
        final long elapsed = now - lastFrameTime;
        lastFrameTime = now;
        
    	if (physicsModel != null && box2dView != null) {
        	physicsModel.update(this, elapsed);
        	box2dView.invalidate();
    	}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		CrashHandler.install(this, "http://game.example/modules/android/crash.php");

    	setContentView(LayoutIds.main);
    	
		AnalyticsTracker.trackPageView("/SelectMain");
		
		// setup flags
		keepMusicPlaying = true;
		
		setupViews();
    	
    	initViews();
    	
    	// Created after initViews; onPause and onResume use it without a null check, so it must
    	// exist before the first resume.
    	updateHandler = new SelectMainHandler(this);
    	
    	// set up update manager
    	UpdateChecker.checkForUpdate(this, 
    			AppConfig.getPackageName(), 
    			"http://game.example/modules/android/update.php", 
    			false);
	}
	
	@Override
	protected void onDestroy() {
		
		releaseViews();

		clearViews();

		super.onDestroy();
	}

	private void releaseViews() {
		
		playButton = null;
    	settingsButton = null;
    	premiumButton = null;
    	twitterButton = null;
    	// The model is disposed of before its reference is dropped.
    	if (physicsModel != null) {
    		physicsModel.dispose();
    	}
    	physicsModel = null;
    	box2dView = null;
    	updateHandler = null;
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		if (!keepMusicPlaying) {
			MusicManager.pauseAll();
		}
		
		// Stops further physics steps while the screen is not in front; onResume sends a new
		// MSG_UPDATE.
		updateHandler.removeMessages(MSG_UPDATE);
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		keepMusicPlaying = false;
		
		MusicManager.playGameMusic(this);
		
		if (NetworkUtils.isOnline(this)) {
			// A rating prompt needs a connection, the remember-to-rate setting and an available
			// market. It then appears at most once per activity instance, and only when the start
			// count is a multiple of 5, e.g. on starts 5, 10 and 15 but not 6.
			if (GameSettings.isRememberToRate(this, AppConfig.getPackageName())) {
				if (DeviceUtils.isMarketAvailable(this)) {
					if (!feedbackDialogShown && GameSettings.getCountStarts(this, AppConfig.getPackageName()) % 5 == 0) {
						showDialog(5);
						feedbackDialogShown = true;
					}
				} else {
					// Without a market the remember-to-rate setting is turned off, after an
					// analytics event records why.
					AnalyticsTracker.trackEvent("Feedback", "MARKET_NOT_INSTALLED", "/Feedback/MarketNotInstalled");
					GameSettings.setRememberToRate(this, AppConfig.getPackageName(), false);
				}
			}
		}

		if (!AppConfig.isAdsVisible()) {
			if (twitterButton != null) {
				twitterButton.setVisibility(View.GONE);
			}
		}
		
		// The premium button is removed for premium licences and on devices without the Play
		// Store.
		if (AppConfig.isPremiumLicense() || !DeviceUtils.isPlayStoreInstalled(this)) {
			if (premiumButton != null) {
				premiumButton.setVisibility(View.GONE);
			}
		}
		
		updateHandler.sendEmptyMessage(MSG_UPDATE);
		// Reset on resume so that the first step measures from here. Otherwise a 60-second pause
		// would be fed into one update as an elapsed time of about 60000 ms.
		lastFrameTime = SystemClock.uptimeMillis();
	}
	
	final void openTwitter() {
		
		AnalyticsTracker.trackPageView("/SelectMain/Twitter");

		startActivity(new Intent(this, SelectTwitter.class));
	}
	
	private void initViews() {
		
    	seasonMessage = (TextView) findViewById(ViewIds.season_message);
    	if (fallbackTypeface != null) {
    		seasonMessage.setTypeface(fallbackTypeface);
    	}
    	seasonMessage.setOnClickListener(new RankingClickListener(this));

    	playButton = (Button) findViewById(ViewIds.button_play);
		playButton.setOnClickListener(new PlayClickListener(this));

    	twitterButton = (Button) findViewById(ViewIds.button_twitter);
		twitterButton.setOnClickListener(new TwitterClickListener(this));

		settingsButton = (Button) findViewById(ViewIds.button_settings);
		settingsButton.setOnClickListener(new SettingsClickListener(this));

		premiumButton = (Button) findViewById(ViewIds.button_premium);
		premiumButton.setOnClickListener(new PremiumButtonClickListener(this));
		
		// A model retained across a configuration change is reused; only when none exists is a new
		// one built and the view configured.
		physicsModel = (GameModel) getLastNonConfigurationInstance();
		if (physicsModel == null) {
			try {
				physicsModel = new GameModel(this);
		    	box2dView = (Box2DView) findViewById(ViewIds.box2d);
		    	// scaleFactor fits the model width into 300 units, e.g. a width of 20 gives 15.
		    	// The origins scale the screen width by the model's width or height over 10 and
		    	// then 30, e.g. screenWidth 480 and width 20 give 480*20/10/30 = 32.
		    	final float scaleFactor = 300f / physicsModel.getWidth();
		    	final float originX = screenWidth * physicsModel.getWidth() / 10 / 30f;
		    	final float originY = screenWidth * physicsModel.getHeight() / 10 / 30f;
		    	Logger.logInfo(TAG, "scaleFactor=" + scaleFactor);
		    	box2dView.setLimits(scaleFactor, 1f, screenWidth, screenHeight, originX, originY, physicsModel.getHeight() / 10);
		    	box2dView.setPanTarget(0f, 0f, scaleFactor);
		    	box2dView.setModel(physicsModel);
			} catch(Exception e) {
				AnalyticsTracker.trackEvent("Error", "BOX2D", "/SelectMain/Box2DModel");
		        Logger.logError(TAG, "" + e);
			}
		}
	}
}
