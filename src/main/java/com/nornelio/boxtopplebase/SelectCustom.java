/*
 * Shows the custom-level browser. onCreate reads the player id and wires the tab buttons and the
 * level grid, each to its own listener object that receives this activity. loadPage records the
 * chosen page, starts a LoadCustomLevelsTask and slides the flipper forward. A back press on any
 * page other than 0 resets currentPage and slides back, and a second back press leaves the screen.
 * keepMusicPlaying is shared with the base class: onResume clears it and starts the game music,
 * and onPause pauses all music unless the flag has been set again.
 */
package com.nornelio.boxtopplebase;

import android.crashreport.CrashHandler;
import android.device.DeviceUtils;
import android.os.Bundle;
import android.tracking.AnalyticsTracker;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.player.PlayerManager;

import java.util.ArrayList;
import com.nornelio.boxtopple.ResAnim;

public class SelectCustom extends CustomActivityBase {

	// logging
	private static final String TAG = "[SelectCustom]";
	
	// tab ids
	private static final int TAB_TOP = 0;
	private static final int TAB_RANDOM = 1;
	private static final int TAB_FAVORITE = 2;
	private static final int TAB_MINE = 3;
	private static final int TAB_CREATE = 4;
	
	// custom levels
	ArrayList levelList = new ArrayList();
	
	// current page index
	int currentPage = 0;

	// player id
	int playerId = 0;
	
	// views
	private ViewFlipper flipper = null;
	private LinearLayout controlContainer = null;
	private Button topButton = null;
	private Button randomButton = null;
	private Button favoriteButton = null;
	private Button mineButton = null;
	private Button createButton = null;
	private Button premiumButton = null;
	GridView levelsGrid = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		CrashHandler.install(this, "http://game.example/modules/android/crash.php");
		
		// The layout must be set before initViews, because findViewById only finds views in the
		// current content view.
		setContentView(LayoutIds.custom);

		AnalyticsTracker.trackPageView("/SelectCustom");

		// setup flags
		keepMusicPlaying = true;
		
		// get player id
		playerId = PlayerManager.getPlayerId(this);
		
		// setup views
		setupViews();
		
		// init views
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		
		releaseResources();

		clearViews();

		super.onDestroy();
	}
	
	private void releaseResources() {

	}
	
	/**
	 * Runs on every return to the screen, so the visibility rules below are checked again each
	 * time; the null checks skip a view that the layout does not contain.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
				
		// Cleared on each resume so that any later pause, such as pressing home, pauses the music;
		// only an explicit set before leaving keeps it running.
		keepMusicPlaying = false;
		
		MusicManager.playGameMusic(this);

		// Without the Play Store the control container is taken out of the layout (GONE), not just
		// made invisible.
		if (!DeviceUtils.isPlayStoreInstalled(this)) {
			if (controlContainer != null) {
				controlContainer.setVisibility(View.GONE);
			}
		}

		// With a premium licence the premium button is removed from the layout.
		if (AppConfig.isPremiumLicense()) {
			if (premiumButton != null) {
				premiumButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		// Pauses every track unless keepMusicPlaying was set after the last onResume, for instance
		// by a back press that leaves the screen.
		if (!keepMusicPlaying) {
			MusicManager.pauseAll();
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    	
		boolean processKey;
        
        switch (keyCode) {
	        
        	case KeyEvent.KEYCODE_BACK:

	        	// Back first returns from a loaded page to page 0. For example, after loadPage(2)
	        	// the first back sets currentPage to 0, slides back and consumes the key; only the
	        	// next back reaches the base handling.
	        	if (currentPage != 0) {
	        		
	        		currentPage = 0;
	        		showPreviousPage();
	        		
	        		processKey = true;
	        		
	        	} else {
	        		// Set only when back leaves the screen, so the onPause that follows leaves the
	        		// music running.
	        		keepMusicPlaying = true;
	        		processKey = super.onKeyDown(keyCode, event);
	        	}
	        	
	            break;
	        	
	        default:
	        	processKey = super.onKeyDown(keyCode, event);
        }
        
        return processKey;
    }
	
	/**
	 * The page is stored before the task starts, so anything reading currentPage during loading
	 * sees the new value; the flipper slides forward right after the task is started, without
	 * waiting for it to finish.
	 */
	void loadPage(final int page) {

		currentPage = page;
		
		new LoadCustomLevelsTask(this).execute(new Void[]{null});
		
		showNextPage();
	}
	
	/**
	 * Slides the next flipper child in from the right while the current one leaves to the left.
	 */
	private void showNextPage() {
		
		flipper.setInAnimation(this, ResAnim.right_in);
		flipper.setOutAnimation(this, ResAnim.left_out);
		
		flipper.showNext();
	}
	
	/**
	 * Calls the same showNext as showNextPage but with mirrored animations, so the change looks
	 * like a move backwards.
	 */
	private void showPreviousPage() {
		
		flipper.setInAnimation(this, ResAnim.left_in);
		flipper.setOutAnimation(this, ResAnim.right_out);
		
		flipper.showNext();
	}
	
	/**
	 * Binds each button to a listener holding this activity; the fallback typeface is applied only
	 * when one exists, otherwise the layout's font stays.
	 */
	private void initViews() {

		// With ads hidden, the header text shows this screen's title.
		if (!AppConfig.isAdsVisible()) {
			if (premiumText != null) {
				premiumText.setText(StringIds.custom_title);
			}
		}
		
		flipper = (ViewFlipper) findViewById(ViewIds.flipper_custom);
		
		controlContainer = (LinearLayout) findViewById(ViewIds.container_control);
		
		levelsGrid = (GridView) findViewById(ViewIds.levels_list);
		levelsGrid.setOnItemClickListener(new CustomLevelItemClickListener(this));
		
		topButton = (Button) findViewById(ViewIds.button_top);
		if (fallbackTypeface != null) {
			topButton.setTypeface(fallbackTypeface);
		}
		topButton.setOnClickListener(new TopLevelsClickListener(this));

		randomButton = (Button) findViewById(ViewIds.button_random);
		if (fallbackTypeface != null) {
			randomButton.setTypeface(fallbackTypeface);
		}
		randomButton.setOnClickListener(new RandomLevelsClickListener(this));

		favoriteButton = (Button) findViewById(ViewIds.button_favorite);
		if (fallbackTypeface != null) {
			favoriteButton.setTypeface(fallbackTypeface);
		}
		favoriteButton.setOnClickListener(new FavoriteLevelsClickListener(this));

		mineButton = (Button) findViewById(ViewIds.button_mine);
		if (fallbackTypeface != null) {
			mineButton.setTypeface(fallbackTypeface);
		}
		mineButton.setOnClickListener(new MyLevelsClickListener(this));

		createButton = (Button) findViewById(ViewIds.button_create);
		if (fallbackTypeface != null) {
			createButton.setTypeface(fallbackTypeface);
		}
		createButton.setOnClickListener(new CreateCustomClickListener(this));

		premiumButton = (Button) findViewById(ViewIds.button_premium);
		if (fallbackTypeface != null) {
			premiumButton.setTypeface(fallbackTypeface);
		}
		premiumButton.setOnClickListener(new PremiumClickListener(this));
	}
}
