/*
 * Shows ranking pages in a WebView whose start URL onCreate builds from intent extras. The URL is
 * the HttpClient.serverUrl base, then a locale folder, then a page and query. By default that is
 * the home page with the player's session; level_records selects the level-records page and
 * player_records the player page, the latter winning when both are given. Back steps through web
 * history before leaving, and the options menu either closes the activity or opens the player's
 * own page. When offline, a connection dialog is shown while the page is still requested.
 */
package com.nornelio.boxtopplebase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.crashreport.CrashHandler;
import android.device.DeviceUtils;
import android.connectivity.NetworkUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.net.HttpClient;

public class GameRanking extends Activity {
	
	/**
	 * Intent extra keys: base URL, home page, player session, locale, and a level or user id that
	 * selects a records page.
	 */
	public static final String websiteUrlExtra = "appwebsiteUrl";
	public static final String websiteHomeExtra = "appwebsiteHome";
	public static final String websitePlayerExtra = "appwebsitePlayer";
	public static final String playerLocaleExtra = "player_locale";
	public static final String levelRecordsExtra = "level_records";
	public static final String playerRecordsExtra = "player_records";

	private static final String playerPage = "player.php";
	private static final String recordsPage = "records.php";
	private static final String queryStart = "?";
	private static final String queryAnd = "&";
	private static final String userIdParam = "user_id=";
	private static final String levelIdParam = "level_id=";
	private static final String sessionIdParam = "session_id=";

	private static final int connectionDialogId = 1;

	private WebView webView;
	private String websiteUrl = "", websiteHome = "", localePath = "", playerSession = "", pageUrl = "";
	/**
	 * Query part carrying the player session; when the session extra is empty it stays empty and
	 * the home URL ends in "?".
	 */
	String sessionQuery = "";

	private String levelId = "", userId = "";

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playerSession = this.getIntent().getStringExtra(websitePlayerExtra);
		websiteUrl = HttpClient.serverUrl(this.getIntent().getStringExtra(websiteUrlExtra));
		websiteHome = this.getIntent().getStringExtra(websiteHomeExtra);

		// crash reporting
		CrashHandler.install(this, websiteUrl);

		setContentView(LayoutIds.website);

		if (playerSession.length() != 0) {
			sessionQuery = sessionIdParam + playerSession;
		}

		webView = (WebView) findViewById(ViewIds.website);

		// check is we're connected to the internet
		if (!NetworkUtils.isOnline(this)) {
			// The page is still loaded after this dialog is shown.
			showDialog(connectionDialogId);
		}

		// On the records pages, session_id carries this device id, not the player session.
		String deviceId = DeviceUtils.getDeviceId(this);

		// fill in the web-page and parameters
		Intent intent = getIntent();
		// Only pt_BR matches exactly; any locale starting with fi or pl gets that folder, and
		// other locales use the root path, so fi_FI gives fi/.
		if (intent.hasExtra(playerLocaleExtra)) {
			if (intent.getStringExtra(playerLocaleExtra).equals("pt_BR")) {
				localePath = "pt-br/";
			} else if (intent.getStringExtra(playerLocaleExtra).startsWith("fi")) {
				localePath = "fi/";
			} else if (intent.getStringExtra(playerLocaleExtra).startsWith("pl")) {
				localePath = "pl/";
			}
		}
		// Example: locale fi_FI, home page H and session abc give the base URL + fi/ + H +
		// ?session_id=abc.
		pageUrl = websiteUrl + localePath + websiteHome + queryStart + sessionQuery;
		if (intent.hasExtra(levelRecordsExtra)) {
			levelId = intent.getStringExtra(levelRecordsExtra);
			pageUrl = websiteUrl + localePath + recordsPage + queryStart + sessionIdParam + deviceId + queryAnd + levelIdParam + levelId;

		}
		// Checked after level records, so a user id replaces a level records URL.
		if (intent.hasExtra(playerRecordsExtra)) {
			userId = intent.getStringExtra(playerRecordsExtra);
			pageUrl = websiteUrl + localePath + playerPage + queryStart + sessionIdParam + deviceId + queryAnd + userIdParam + userId;

		}

		// set the web page options
		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webView.setWebViewClient(new RankingWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// load the web page
		webView.loadUrl(pageUrl);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case connectionDialogId:

			// show an alert dialog prompting the user that the page could not be loaded
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(Drawable.dialog_alert);
			builder.setMessage(StringIds.connection_message);
			builder.setTitle(StringIds.connection_title);
			builder.setNeutralButton(StringIds.ok, new RankingCloseListener(this));
			dialog = builder.create();

			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MiscResources.website, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;

		// this is for the BACK hard button
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}

		return retVal;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == ViewIds.menu_back) {
			finish();
		} else if (item.getItemId() == ViewIds.menu_player) {
			// The player item opens the player's own page, using the player session both as
			// session_id and as user_id.
			webView.loadUrl(websiteUrl + localePath + playerPage + queryStart + sessionQuery + queryAnd + userIdParam + playerSession);
		}

		return super.onMenuItemSelected(featureId, item);
	}
}
