/*
 * Adds the state every game screen shares to the analytics base. onCreate fills the static
 * typefaces once per process and reads the screen size for each activity. onResume and onPause
 * switch the static resumed flag around starting the upload thread. Subclasses call setupViews
 * after setContentView, which also hides the ad container when ads are off, and call clearViews
 * when destroyed. Dialogs are built by id through the framework's managed dialog calls, with the
 * menu leading on to about and enjoy leading on to rate.
 */
package com.nornelio.boxtopplebase.core;

import android.app.Dialog;
import android.device.DeviceUtils;
import android.dialogs.FifthButtonListener;
import android.dialogs.FirstButtonListener;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.nornelio.boxtopplebase.SoundToggleListener;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.dialog.AboutDialog;
import com.nornelio.boxtopplebase.dialog.ConnectionDialog;
import com.nornelio.boxtopplebase.dialog.CreateDialog;
import com.nornelio.boxtopplebase.dialog.EnjoyDialog;
import com.nornelio.boxtopplebase.dialog.MenuDialog;
import com.nornelio.boxtopplebase.dialog.RateDialog;
import com.nornelio.boxtopplebase.player.PlayerThread;
import com.nornelio.boxtopplebase.views.BackgroundView;

/**
 * Base of every screen but the splash: typefaces, screen size, the views every layout shares, the
 * dialogs shown by number (1 menu, 3 connection, 4 about, 5 enjoy, 6 rate, 8 create) and the
 * background upload thread, which runs while a screen is resumed.
 */
public class CustomActivityBase extends GameActivityBase {

	/* Dialog ids */
	private static final int DIALOG_MENU = 1;
	private static final int DIALOG_CONNECTION = 3;
	private static final int DIALOG_ABOUT = 4;
	private static final int DIALOG_ENJOY = 5;
	private static final int DIALOG_RATE = 6;
	private static final int DIALOG_CREATE = 8;

	/* Typefaces: the system ones, no font file ships with the game */
	public static Typeface fallbackTypeface = null;
	public static Typeface gameTypeface = null;
	public static Typeface font = null;

	/* True while a screen is in front; the upload thread works only then */
	public static boolean resumed = false;

	/* Shared views */
	public TextView premiumText = null;
	protected View layout = null;
	protected ImageView backgroundImage = null;
	protected BackgroundView backgroundView = null;
	private View adContainer = null;

	protected boolean keepMusicPlaying = false;
	protected int screenWidth = 0;
	protected int screenHeight = 0;
	protected Handler handler = null;
	protected AdView adView = null;
	protected boolean adsLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The typefaces are static, so checking fallbackTypeface alone decides for all three. They
		// are assigned together, and after the first screen the values are reused.
		if (fallbackTypeface == null) {
			fallbackTypeface = Typeface.DEFAULT;
			gameTypeface = Typeface.DEFAULT_BOLD;
			font = Typeface.SANS_SERIF;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		// These are pixel sizes of the default display as seen when this activity is created; they
		// are not updated later if the screen rotates.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set before PlayerThread.start, so the thread starts with resumed already
		// true. Because the flag is static, the last screen to resume or pause decides its value.
		resumed = true;
		PlayerThread.start(getApplicationContext(), true);
	}

	@Override
	protected void onPause() {
		// The flag is cleared before super.onPause, while the activity is still fully in its
		// paused callback.
		resumed = false;
		super.onPause();
	}

	/* Looks up the shared views; call after each setContentView */
	protected void setupViews() {
		layout = findViewById(ViewIds.layout);
		// The casts assume each id names a view of that class in the layout. A layout without an
		// id yields null here, and only adContainer is null-checked later.
		backgroundImage = (ImageView) findViewById(ViewIds.background);
		backgroundView = (BackgroundView) findViewById(ViewIds.backgroundview);
		premiumText = (TextView) findViewById(ViewIds.premium);
		adContainer = findViewById(ViewIds.container_ads);

		// Ads are hidden each time a layout is set up, so a screen opened after upgradeLicense
		// starts without them.
		if (!AppConfig.isAdsVisible()) {
			hideAds();
		}
	}

	public void hideAds() {
		if (adContainer != null) {
			adContainer.setVisibility(View.GONE);
		}
	}

	/* Releases the views of the layout; call from each onDestroy */
	protected void clearViews() {
		// releaseView gets the root before the field is cleared. For a colored group it removes
		// the children and drops their click listeners.
		DeviceUtils.releaseView(layout);
		layout = null;
		backgroundImage = null;
		backgroundView = null;
		premiumText = null;
		adContainer = null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The framework calls this once per id and then reuses the dialog; onPrepareDialog runs
		// before every showing.
		switch (id) {
		case DIALOG_MENU:
			MenuDialog menuDialog = new MenuDialog(this, fallbackTypeface);
			menuDialog.setThirdButtonListener(new SoundToggleListener(this));
			menuDialog.setFifthButtonListener(new FifthButtonListener() {
				public void onButtonClick() {
					// Dialogs are reached through each other by id: the menu's fifth button opens
					// about, and enjoy's first button opens rate.
					showDialog(DIALOG_ABOUT);
				}
			});
			return menuDialog;
		case DIALOG_CONNECTION:
			return new ConnectionDialog(this, fallbackTypeface);
		case DIALOG_ABOUT:
			return new AboutDialog(this, fallbackTypeface);
		case DIALOG_ENJOY:
			EnjoyDialog enjoyDialog = new EnjoyDialog(this, fallbackTypeface);
			enjoyDialog.setFirstButtonListener(new FirstButtonListener() {
				public void onButtonClick() {
					showDialog(DIALOG_RATE);
				}
			});
			return enjoyDialog;
		case DIALOG_RATE:
			return new RateDialog(this, fallbackTypeface);
		case DIALOG_CREATE:
			return new CreateDialog(this, fallbackTypeface);
		default:
			// Ids not listed here go to Activity, which creates no dialog for them.
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (id == DIALOG_MENU) {
			// the screens' menu: sound and info only
			((MenuDialog) dialog).updateButtons(this, true, false, false, false, false, true, true);
		}
		super.onPrepareDialog(id, dialog);
	}
}
