/*
 * Shows a site page in a WebView, building the first address from intent extras: a base URL, an
 * optional locale folder, and either a home page, a level records page or a player page. A custom
 * WebViewClient intercepts every navigation. It hands market links to another app and reloads
 * links on the site's own host with the session parameter appended. The back key walks the WebView
 * history, and the options menu can close the activity or open the player's page. A dialog that
 * closes the activity appears when no connection is found.
 */
package android.website;

import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.MiscResources;
import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.ViewIds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.connectivity.NetworkUtils;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.crashreport.CrashHandler;
import android.misc.MiscUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AppWebsite extends Activity {

	// Available extras
	public static final String EXTRA_PLAYER = "appwebsitePlayer";
	/**
	 * Extra keys read in onCreate; LEVEL_RECORDS and EXTRA_PLAYER_RECORDS choose the starting
	 * page.
	 */
	public static final String EXTRA_URL = "appwebsiteUrl";
	public static final String EXTRA_HOME = "appwebsiteHome";
	public static final String LEVEL_RECORDS = "level_records";
	public static final String EXTRA_PLAYER_RECORDS = "player_records";
	public static final String EXTRA_LOCALE = "player_locale";

	// Internal constants
	private static final int DIALOG_CONNECTION = 1;

	// Variables
	private WebView mWebView;
	private String mUrl = "";
	private String mHome = "";
	private String mLocale = "";
	private String mPlayer = "";

	// URL pieces
	private static final String PAGE_RECORDS = "records.php";
	/**
	 * Pieces are joined by plain concatenation with no separator added, so the base URL needs its
	 * own trailing slash for page names to form a path.
	 */
	private static final String PAGE_PLAYER = "player.php";
	private static final String PARAM_LEVEL = "level_id=";
	private static final String PARAM_USER = "user_id=";
	private static final String PARAM_SESSION = "session_id=";
	private static final String PARAM_SEPARATOR = "&";
	private static final String PARAM_START = "?";

	/**
	 * currentSession holds "session_id=" plus the player extra and stays empty when that extra is
	 * empty; link handling and the player menu append it to site addresses.
	 */
	private String currentURL = "";
	private String currentSession = "";
	private String currentLevel = "";
	private String currentPlayer = "";

	/**
	 * Toast message shortcut
	 * 
	 * @param text
	 *            the text
	 */
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Called when the activity starts up, do a lot of setup in here
	 * @param savedValues Activity state in case of resume
	 * */
	@Override
	public void onCreate(Bundle savedValues) {
		super.onCreate(savedValues);

		// Retrieve parameters from intent
		mPlayer = this.getIntent().getStringExtra(EXTRA_PLAYER);
		mUrl = this.getIntent().getStringExtra(EXTRA_URL);
		mHome = this.getIntent().getStringExtra(EXTRA_HOME);

		// Attach crash report handler
		CrashHandler.install(this, mUrl);

		// Load UI
		setContentView(LayoutIds.website);

		// Adjust session if there is one
		if (mPlayer.length() != 0)
			currentSession = PARAM_SESSION + mPlayer;

		mWebView = (WebView) findViewById(ViewIds.website);

		// The page is still loaded below when offline; the dialog only gives the user a way to
		// close the activity.
		if (!NetworkUtils.isOnline(this)) {
			showDialog(DIALOG_CONNECTION);
		}

		// The level and player record pages send this device ID as session_id instead of the
		// player extra.
		String uuid = MiscUtils.getAndroidID(this);

		Intent intent = getIntent();
		// Only "pt_BR" maps to a locale folder; any other value leaves mLocale empty, so the
		// default pages load.
		if (intent.hasExtra(EXTRA_LOCALE)) {
			if (intent.getStringExtra(EXTRA_LOCALE).equals("pt_BR"))
				mLocale = "pt-br/";
		}
		// With base B, home index.php and player p1 this gives B + "index.php?session_id=p1"; with
		// an empty player the address ends in a bare "?".
		currentURL = mUrl + mLocale + mHome + PARAM_START + currentSession;
		// Each branch below replaces the home address, so when both extras are present the player
		// page wins. Level 7 gives B + "records.php?session_id=" + device ID + "&level_id=7".
		if (intent.hasExtra(LEVEL_RECORDS)) {
			currentLevel = intent.getStringExtra(LEVEL_RECORDS);
			currentURL = mUrl + mLocale + PAGE_RECORDS + PARAM_START
					+ PARAM_SESSION + uuid + PARAM_SEPARATOR + PARAM_LEVEL
					+ currentLevel;
		}
		if (intent.hasExtra(EXTRA_PLAYER_RECORDS)) {
			currentPlayer = intent.getStringExtra(EXTRA_PLAYER_RECORDS);
			currentURL = mUrl + mLocale + PAGE_PLAYER + PARAM_START
					+ PARAM_SESSION + uuid + PARAM_SEPARATOR + PARAM_USER
					+ currentPlayer;
		}

		final WebSettings webSettings = mWebView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);

		// Without this client, links would get neither the session parameter nor the market
		// handoff.
		mWebView.setWebViewClient(new SiteWebViewClient());
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.loadUrl(currentURL);
	}

	// Called for popup creation
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_CONNECTION:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(Drawable.dialog_alert);
			builder.setMessage(StringIds.connection_message);
			builder.setTitle(StringIds.connection_title);
			builder.setNeutralButton(StringIds.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});

			dialog = builder.create();
			break;
		}

		return dialog;
	}

	/**
	 * Called when the menu will be shown
	 * 
	 * @param menu
	 *            the menu
	 * @return true, if on create options menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MiscResources.website, menu);

		return true;
	}

	private class SiteWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Boolean load = true;
			if (url.contains("market://")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					showToast("The Android Market was not found, please update through the site!");
				}
				load = false;

			}
			if (load == true) {
				// Off-site URLs load unchanged. Site URLs get the session added with "&" if they
				// already carry a query, otherwise with "?".
				if (!isSiteUrl(url))
					view.loadUrl(url);
				else if (url.contains(PARAM_START))
					view.loadUrl(url + PARAM_SEPARATOR + currentSession);
				else
					view.loadUrl(url + PARAM_START + currentSession);
			}
			// Returning true means the WebView never navigates on its own; every load goes through
			// the loadUrl calls above.
			return true;
		}
	}

	private boolean isSiteUrl(String url) {
		// Hosts are compared case-insensitively; a base URL with no host makes every link count as
		// off-site.
		String siteHost = Uri.parse(mUrl).getHost();
		String urlHost = Uri.parse(url).getHost();
		return siteHost != null && siteHost.equalsIgnoreCase(urlHost);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history while there is any; after that, default handling
		// applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called when a menu item is pressed
	 * 
	 * @param featureId
	 *            Id of the feature/module (not used)
	 * @param item
	 *            The item selected
	 * @return true, if it should stop propagating, false it it should continue
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == ViewIds.menu_back) {
			finish();
		} else if (item.getItemId() == ViewIds.menu_player) {

			// Unlike the record pages, this one passes currentSession, which may be empty, and
			// uses the player extra as user_id.
			mWebView.loadUrl(mUrl + mLocale + PAGE_PLAYER + PARAM_START
					+ currentSession + PARAM_SEPARATOR + PARAM_USER + mPlayer);

		}

		// Each item, including the one that finishes the activity, is still passed on to the
		// superclass.
		return super.onMenuItemSelected(featureId, item);
	}
}
