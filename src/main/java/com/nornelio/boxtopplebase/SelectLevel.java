/*
 * Runs the level-selection screen, which switches between an overall-ranking view and a single
 * selected pack. Touches on the background, the level flipper and both level grids go to onTouch
 * and from there to one GestureDetector. Clicks on the pack gallery and the buttons go to listener
 * objects that receive this activity. showPack and showOverallRanking swap the pack flipper and
 * run the background TransitionDrawable forward or in reverse. Each animated change, including a
 * level-page flip, sets transitioning and then refreshes all three adapters. A search key pressed
 * ten times toggles a stored unlock-all setting.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.crashreport.CrashHandler;
import android.graphics.drawable.TransitionDrawable;
import android.connectivity.NetworkUtils;
import android.os.Bundle;
import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.level.Pack;
import com.nornelio.boxtopplebase.level.PackManager;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.views.FlingGallery;
import com.nornelio.boxtopplebase.views.ParallaxImageView;
import com.nornelio.boxtopplebase.views.ToastHelper;
import com.nornelio.boxtopple.ResAnim;

public class SelectLevel extends CustomActivityBase implements View.OnTouchListener {

	// logging
	private static final String TAG = "[SelectLevel]";
	
	// easter egg
	private static final String EASTER_EGG_KEY = "easteregg.unlock";
	/**
	 * Number of search-key presses, counted across separate presses, that toggles the unlock-all
	 * setting; the count returns to 0 after each toggle.
	 */
	private static final int EASTER_EGG_TAPS = 10;
	
	// animation
	private static final int TRANSITION_DELAY_SHORT = 18;
	private static final int TRANSITION_DELAY_LONG = 400;
	/**
	 * Duration in milliseconds, used both forward in showPack and in reverse in
	 * showOverallRanking.
	 */
	private static final int TRANSITION_DURATION = 1000;
	
	// gesture detector
	private GestureDetector gestureDetector;
	
	// easter egg state
	boolean easterEggUnlocked = true;
	/**
	 * Not persisted; a new activity instance starts counting from 0 again.
	 */
	private int easterEggTapCount = 0;
	// current selected pack
	Pack selectedPack = null;
	/**
	 * Page 0 is the first page of levels. showNextLevelPage adds 1, showPreviousLevelPage
	 * subtracts 1 and showFirstLevelPage resets it to 0.
	 */
	int levelPageIndex = 0;
	int selectedLevelIndex = -1;
	
	// animation state
	boolean transitioning = false;
	
	// views
	private PackAdapter packAdapter = null;
	private ParallaxImageView parallaxView = null;
	private FlingGallery packGallery = null;
	private ViewFlipper packFlipper = null;
	private ViewFlipper levelFlipper = null;
	private GridView levelsPage1 = null;
	private GridView levelsPage2 = null;
	private ImageView pageIndicator1 = null;
	private ImageView pageIndicator2 = null;
	private LevelAdapter levelAdapter1 = null;
	private LevelAdapter levelAdapter2 = null;
	/**
	 * Assigned only in showPack; showOverallRanking reverses this drawable, so it must come after
	 * a showPack.
	 */
	private TransitionDrawable backgroundTransition = null;
	private Button rankingButton = null;
	private Button awardsButton = null;
	private Button profileButton = null;
	private Button customButton = null;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		CrashHandler.install(this, "http://game.example/modules/android/crash.php");

    	setContentView(LayoutIds.select);

		AnalyticsTracker.trackPageView("/SelectLevel");

		// setup flags
		keepMusicPlaying = true;
		
		// Replaces the field's initial true with the stored setting, so the search-key toggle
		// flips from the persisted state.
		easterEggUnlocked = GameSettings.isEastereggUnlockall(this, AppConfig.getPackageName());
    	
		// setup views
    	setupViews();
    	
    	initViews();
    }

	@Override
	protected void onDestroy() {
		
		releaseViews();

		clearViews();

		super.onDestroy();
	}

	/**
	 * Drops every reference to views, adapters and the detector; after this, onTouch returns false
	 * because gestureDetector is null.
	 */
	private void releaseViews() {
		
		selectedPack = null;
		
		gestureDetector = null;
		
		packAdapter = null;
    	parallaxView = null;
    	packGallery = null;
    	packFlipper = null;
    	levelFlipper = null;
    	levelsPage1 = null;
    	levelsPage2 = null;
    	pageIndicator1 = null;
    	pageIndicator2 = null;
    	levelAdapter1 = null;
    	levelAdapter2 = null;
    	backgroundTransition = null;
    	rankingButton = null;
    	awardsButton = null;
    	profileButton = null;
    	customButton = null;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		keepMusicPlaying = false;
		
		MusicManager.playGameMusic(this);
		
    	// The pack adapter is created on the first resume rather than in initViews. It is kept
    	// afterwards because it is no longer null.
    	if (packAdapter == null) {
    		
    		packAdapter = new PackAdapter(this, this);
    		packGallery.setAdapter(packAdapter);
    	}
    	
    	// Both buttons must exist. A player name that still starts with "player" gets the setup
    	// text on the profile button and no custom-levels button; any other name gets the plain
    	// profile text and a visible custom button.
    	if (profileButton != null) {
    		if (customButton != null) {
    			final String playerName = PlayerManager.getPlayerName(this);
    			if (playerName.startsWith("player")) {
    				profileButton.setText(StringIds.profile_setup);	
    				customButton.setVisibility(View.GONE);
    			} else {
    				profileButton.setText(StringIds.profile);
    				customButton.setVisibility(View.VISIBLE);
    			}
    		}
    	}
    	
    	// refreshAdapters dereferences all three adapters. They exist here because initViews
    	// created the level adapters and the pack adapter was just ensured above.
    	refreshAdapters();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		if (!keepMusicPlaying) {
			MusicManager.pauseAll();
		}
	}
	
	/**
	 * Returns whatever the detector reports as consumed, so a touch it does not handle still
	 * reaches the view's own handling.
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return gestureDetector != null ? gestureDetector.onTouchEvent(event) : false;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    	
		boolean processKey;
        
        switch (keyCode) {
	        
        	// While an animation runs, the key is consumed and ignored. Otherwise a selected pack
        	// returns to the overall ranking, and with no pack selected the screen is left with
        	// the music kept playing.
        	case KeyEvent.KEYCODE_BACK:
	        	if (!transitioning) {
		        	if (selectedPack != null) {
		        		showOverallRanking();
		        		processKey = true;
		        	} else {
		        		keepMusicPlaying = true;
		        		processKey = super.onKeyDown(keyCode, event);
		        	}
	        	} else {
	        		processKey = true;
	        	}
	        	break;
	        	
	        // Each press counts. On the 10th press the opposite of the in-memory state is stored,
	        // with a toast, an analytics event and a pack-adapter refresh. For example, starting
	        // locked, presses 1 to 9 show nothing and press 10 unlocks; another 10 presses lock
	        // again.
	        case KeyEvent.KEYCODE_SEARCH:
	        	
	        	++easterEggTapCount;
	        	
	        	if (easterEggTapCount >= EASTER_EGG_TAPS) {
	        		if (!easterEggUnlocked) {
	        			GameSettings.setEastereggUnlockall(this, AppConfig.getPackageName(), true);
	        			ToastHelper.showResource(this, StringIds.easteregg_unlock, Toast.LENGTH_SHORT, fallbackTypeface);	        			
	        			AnalyticsTracker.trackEvent("Easter Egg", "PACKS", "/EasterEgg/Packs/Unlock");
	        			if (packAdapter != null) {
	        				packAdapter.notifyDataSetChanged();
	        			}
	        		} else {
	        			GameSettings.setEastereggUnlockall(this, AppConfig.getPackageName(), false);
	        			ToastHelper.showResource(this, StringIds.easteregg_lock, Toast.LENGTH_SHORT, fallbackTypeface);	        			
	        			AnalyticsTracker.trackEvent("Easter Egg", "PACKS", "/EasterEgg/Packs/Lock");
	        			if (packAdapter != null) {
	        				packAdapter.notifyDataSetChanged();
	        			}
	        		}
        			// Flipped after the store so that the in-memory flag matches what was just
        			// written.
        			easterEggUnlocked = !easterEggUnlocked;
	        		easterEggTapCount = 0;
	        	}
	        	
	        	processKey = true;
	        	break;
	        	
	        default:
	        	processKey = super.onKeyDown(keyCode, event);
	        	break;
        }
        
        return processKey;
    }

	/**
	 * Calls all three adapters with no null check, so callers depend on initViews and onResume
	 * having created them.
	 */
	private void refreshAdapters() {
		packAdapter.notifyDataSetChanged();
		levelAdapter1.notifyDataSetChanged();
		levelAdapter2.notifyDataSetChanged();
	}
	
	/**
	 * Marks the screen as transitioning first, then looks up the pack for the given position and
	 * switches the header, background and flipper to it.
	 */
	void showPack(final int position) {
		
		transitioning = true;
		
		selectedPack = PackManager.getPack(position);

        if (!AppConfig.isAdsVisible()) {
            if (premiumText != null) {
                premiumText.setText(getText(selectedPack.getTitleRes()) + " - " + selectedPack.getName());
                premiumText.setTextColor(selectedPack.getColor());
            }
        }
		
		// The pack's transition image is cast to TransitionDrawable, so that resource must be a
		// transition drawable or the cast throws ClassCastException. The kept reference is what
		// showOverallRanking later reverses.
		layout.setBackgroundResource(selectedPack.getTransitionImage());
		backgroundTransition = (TransitionDrawable) layout.getBackground();
		backgroundTransition.startTransition(TRANSITION_DURATION);
		
		packFlipper.setOutAnimation(this, ResAnim.up_out);
		packFlipper.setInAnimation(this, ResAnim.down_in);
		// The listener is attached after setInAnimation, because setInAnimation with a resource id
		// loads a fresh Animation object that replaces the previous one.
		packFlipper.getInAnimation().setAnimationListener(new ShowPackAnimationListener(this));
		packFlipper.showNext();
		
		refreshAdapters();
	}
	
	/**
	 * Reverses showPack. It clears selectedPack, sets the header to the overall ranking for pack
	 * -1, runs the background transition back over the same duration and slides the pack flipper
	 * the opposite way.
	 */
	private void showOverallRanking() {
		
		transitioning = true;
		
		selectedPack = null;
		
        if (!AppConfig.isAdsVisible()) {
            if (premiumText != null) {
                premiumText.setText(getText(StringIds.overall_ranking) + " - " + PackManager.getPackName(-1));
                premiumText.setTextColor(getResources().getColor(ColorIds.text_contrast));
            }
        }
		
		// Needs backgroundTransition from an earlier showPack. The back key only reaches this
		// method when selectedPack is non-null, and within this class only showPack sets it.
		backgroundTransition.reverseTransition(TRANSITION_DURATION);
		
		packFlipper.setOutAnimation(this, ResAnim.down_out);
		packFlipper.setInAnimation(this, ResAnim.up_in);
		packFlipper.getInAnimation().setAnimationListener(new ShowOverallAnimationListener(this));
		packFlipper.showNext();

		selectedPack = null;
		
		refreshAdapters();
	}
	
	/**
	 * Resets the index and the indicators without any animation and without touching
	 * transitioning.
	 */
	final void showFirstLevelPage() {
		
		levelPageIndex = 0;
		
		pageIndicator1.setImageResource(Drawable.level_page_selected);
		pageIndicator2.setImageResource(Drawable.level_page_unselected);
	}
	
	/**
	 * Marks the second indicator as selected before the flip starts. For example, from
	 * levelPageIndex 0 this ends at 1, and showPreviousLevelPage brings it back to 0. Both
	 * directions call showNext; only the animations give the direction.
	 */
	final void showNextLevelPage() {
		
		transitioning = true;
		
		pageIndicator1.setImageResource(Drawable.level_page_unselected);
		pageIndicator2.setImageResource(Drawable.level_page_selected);
		
		levelFlipper.setOutAnimation(this, ResAnim.left_out);
		levelFlipper.setInAnimation(this, ResAnim.right_in);
		levelFlipper.getInAnimation().setAnimationListener(new NextLevelPageAnimationListener(this));
		levelFlipper.showNext();
		levelPageIndex++;
		
		refreshAdapters();
	}
	
	final void showPreviousLevelPage() {
		
		transitioning = true;
		
		pageIndicator1.setImageResource(Drawable.level_page_selected);
		pageIndicator2.setImageResource(Drawable.level_page_unselected);
		
		levelFlipper.setOutAnimation(this, ResAnim.right_out);
		levelFlipper.setInAnimation(this, ResAnim.left_in);
		levelFlipper.getInAnimation().setAnimationListener(new PreviousLevelPageAnimationListener(this));
		levelFlipper.showNext();
		levelPageIndex--;
		
		refreshAdapters();
	}
	
	/**
	 * Checks connectivity first. When offline it logs an error event and shows dialog 3; when
	 * online it opens SelectCustom.
	 */
	final void openCustomLevels() {
		
    	if (!NetworkUtils.isOnline(getBaseContext())) {
	        AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectLevel/Custom");
    		showDialog(3);
    	} else {	
    		AnalyticsTracker.trackPageView("/SelectLevel/Custom");
    		startActivity(new Intent(this, SelectCustom.class));
    	}		
	}
	
	/**
	 * Wires every touch source to this activity's onTouch, so swipes on the background, the level
	 * flipper and both grids all reach the GestureDetector created further down; until it exists,
	 * onTouch returns false.
	 */
	private void initViews() {
		
    	if (backgroundImage != null) {
    		backgroundImage.setOnTouchListener(this);
    	}
    	
    	levelFlipper = (ViewFlipper) findViewById(ViewIds.flipper_level);
    	levelFlipper.setOnTouchListener(this);
    	
    	packFlipper = (ViewFlipper) findViewById(ViewIds.flipper_pack);
    	packFlipper.setInAnimation(this, ResAnim.down_in);
    	packFlipper.setOutAnimation(this, ResAnim.up_out);
    		
    	profileButton = (Button) findViewById(ViewIds.button_profile);
		if (fallbackTypeface != null) {
			profileButton.setTypeface(fallbackTypeface);
		}
		profileButton.setOnClickListener(new SelectLevelProfileClickListener(this));
		
    	rankingButton = (Button) findViewById(ViewIds.button_ranking);
		if (fallbackTypeface != null) {
			rankingButton.setTypeface(fallbackTypeface);
		}
		rankingButton.setOnClickListener(new SelectLevelRankingClickListener(this));
		
		awardsButton = (Button) findViewById(ViewIds.button_awards);
		if (fallbackTypeface != null) {
			awardsButton.setTypeface(fallbackTypeface);
		}
		// The awards button gets the not-available listener instead of opening a screen of its
		// own.
		awardsButton.setOnClickListener(new SelectLevelNotAvailableListener(this));
		
		customButton = (Button) findViewById(ViewIds.button_custom);
		if (fallbackTypeface != null) {
			customButton.setTypeface(fallbackTypeface);
		}
		customButton.setOnClickListener(new SelectLevelClickListener(this));
    	
    	packGallery = (FlingGallery) findViewById(ViewIds.pack_gallery);
		// The gallery starts on its first item.
		packGallery.setSelection(0);
		packGallery.setOnItemClickListener(new PackClickListener(this));
		packGallery.setOnItemSelectedListener(new SelectLevelItemSelectedListener(this));

		levelAdapter1 = new LevelAdapter(this, this);
		levelsPage1 = (GridView) findViewById(ViewIds.levels_page1);
		levelsPage1.setAdapter(levelAdapter1);
		levelsPage1.setOnTouchListener(this);
		
		levelAdapter2 = new LevelAdapter(this, this);
		levelsPage2 = (GridView) findViewById(ViewIds.levels_page2);
		levelsPage2.setAdapter(levelAdapter2);
		levelsPage2.setOnTouchListener(this);
    	
		pageIndicator1 = (ImageView) findViewById(ViewIds.level_page_indicator1);
		pageIndicator2 = (ImageView) findViewById(ViewIds.level_page_indicator2);
		
		gestureDetector = new GestureDetector(this, new SelectLevelGestureListener(this));
		
        if (!AppConfig.isAdsVisible()) {
            if (premiumText != null) {
                // The header starts in the overall-ranking state, matching selectedPack being
                // null.
                premiumText.setText(getText(StringIds.overall_ranking) + " - " + PackManager.getPackName(-1));
                premiumText.setTextColor(getResources().getColor(ColorIds.text_contrast));
            }
        }
	}
}
