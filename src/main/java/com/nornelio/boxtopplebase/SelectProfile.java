/*
 * Shows and edits the player profile: name, password and country. onCreate wires the labels,
 * fields, country spinner and update button. loadProfile then reads the stored player id, name,
 * password hash and country from PlayerManager and fills the form. onResume starts a
 * ProfileLoadTask whenever playerId is still 0. The spinner and the update button hand this
 * activity to their own listener objects.
 */
package com.nornelio.boxtopplebase;

import android.crashreport.CrashHandler;
import android.device.DeviceUtils;
import android.os.Bundle;
import android.tracking.AnalyticsTracker;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.level.PackManager;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopple.ResArray;

public class SelectProfile extends CustomActivityBase {

	// logging
	private static final String TAG = "[SelectProfile]";
	
	// login state
	int playerId = 0;
	String savedUsername = "";
	/**
	 * The stored hash, which loadProfile compares against a device-derived hash to choose the
	 * password hint; it is never shown in the form.
	 */
	String savedPasswordHash = "";
	String enteredPassword = "";
	/**
	 * Name at countryIndex in the countries array; loadProfile sets both together.
	 */
	String countryName = "";
	int countryIndex = 0;
	
	// views
	private Button updateButton = null;
	EditText usernameField = null;
	EditText passwordField = null;
	private Spinner countrySpinner = null;
	private ArrayAdapter countryAdapter = null;
	private TextView statsView = null;
	private TextView usernameLabel = null;
	private TextView passwordLabel = null;
	private TextView countryLabel = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		CrashHandler.install(this, "http://game.example/modules/android/crash.php");

    	setContentView(LayoutIds.profile);
    	
		AnalyticsTracker.trackPageView("/SelectProfile");

		// setup flags
		keepMusicPlaying = true;
		
		// setup views
		setupViews();

		// initialize views
    	initViews();
    	
    	// start loading data
    	loadProfile();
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
		
		// load user name
		if (playerId == 0) {
			// While playerId is 0, every resume starts another sync.
			new ProfileLoadTask(this).execute(new Void[]{null});
		}
	}

	private void releaseViews() {
		
		updateButton = null;
    	usernameField = null;
    	passwordField = null;
    	countrySpinner = null;
    	statsView = null;
    	usernameLabel = null;
    	passwordLabel = null;
    	countryLabel = null;
	}
	
	/**
	 * Overwrites both the state fields and the form, so calling it again after a sync shows the
	 * stored values. The password field is always emptied.
	 */
	final void loadProfile() {
		
		// load profile
		PlayerManager.reset();
		playerId = PlayerManager.getPlayerId(this);
		savedUsername = PlayerManager.getPlayerName(this);
		savedPasswordHash = PlayerManager.getPlayerPassword(this);
		countryIndex = PlayerManager.getPlayerCountryId(this);
		// countryIndex must be a valid index into the countries array, or this lookup throws
		// ArrayIndexOutOfBoundsException.
		countryName = getResources().getStringArray(ResArray.countries)[countryIndex];
		
		// update interface
		usernameField.setText(savedUsername);
		passwordField.setText("");

		// The hint depends on whether the saved hash equals a hash built from the device id: a
		// match gets the not-set hint, and any other value gets the already-set hint.
		if (DeviceUtils.md5Hex(DeviceUtils.md5Hex(DeviceUtils.getDeviceId(this)) + "TOKEN_SALT_PLACEHOLDER").equals(savedPasswordHash)) {
			passwordField.setHint(StringIds.password_not_set);
		} else {
			passwordField.setHint(StringIds.password_already_set);
		}
		
		// Uses the same index as countryName, so the spinner and the stored name agree.
		countrySpinner.setSelection(countryIndex);
		
		// Same formatting as in initViews, repeated so that it runs again whenever the profile is
		// reloaded.
		statsView.setText(Html.fromHtml(String.format(getText(StringIds.profile_ranking).toString(), 
				PackManager.getPackName(-1), 
				PackManager.getPackName(0), 
				PackManager.getPackName(1), 
				PackManager.getPackName(2))));
	}
	
	/**
	 * Must run before loadProfile, which writes into the fields and the spinner found here.
	 */
	private void initViews() {

		if (!AppConfig.isAdsVisible()) {
			if (premiumText != null) {
				premiumText.setText(StringIds.profile_title);
			}
		}
		
		usernameLabel = (TextView) findViewById(ViewIds.username);
		if (fallbackTypeface != null) {
			usernameLabel.setTypeface(fallbackTypeface);
		}

		passwordLabel = (TextView) findViewById(ViewIds.password);
		if (fallbackTypeface != null) {
			passwordLabel.setTypeface(fallbackTypeface);
		}

		countryLabel = (TextView) findViewById(ViewIds.country);
		if (fallbackTypeface != null) {
			countryLabel.setTypeface(fallbackTypeface);
		}
		
		usernameField = (EditText) findViewById(ViewIds.edit_username);
		if (fallbackTypeface != null) {
			usernameField.setTypeface(fallbackTypeface);
		}

		passwordField = (EditText) findViewById(ViewIds.edit_password);
		if (fallbackTypeface != null) {
			passwordField.setTypeface(fallbackTypeface);
		}
		
		// The spinner entries come from the same countries array that loadProfile indexes with
		// countryIndex.
		countryAdapter = ArrayAdapter.createFromResource(this, ResArray.countries, LayoutIds.spinner);
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner = (Spinner) findViewById(ViewIds.edit_country);
		countrySpinner.setAdapter(countryAdapter);
		countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
		
		statsView = (TextView) findViewById(ViewIds.stats);
		if (fallbackTypeface != null) {
			statsView.setTypeface(fallbackTypeface);
		}
		statsView.setText(Html.fromHtml(String.format(getText(StringIds.profile_ranking).toString(), 
				PackManager.getPackName(-1), 
				PackManager.getPackName(0), 
				PackManager.getPackName(1), 
				PackManager.getPackName(2))));
		
		updateButton = (Button) findViewById(ViewIds.button_update);
		if (fallbackTypeface != null) {
			updateButton.setTypeface(fallbackTypeface);
		}
		updateButton.setOnClickListener(new UpdateProfileClickListener(this));
	}
}
