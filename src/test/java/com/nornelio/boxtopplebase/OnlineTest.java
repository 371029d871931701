/*
 * Runs the online screens against a local GameServer on a free port, with the app reaching it
 * through the "boxtopple.server" system property. AsyncTasks run as soon as they are submitted,
 * and idle() delivers their results on the main looper, so each step is: act, idle, then check
 * toasts, views or the server's recorded requests and data. The database connection, the cached
 * player and the PlayerThread upload loop are all static. They are reset before and after every
 * test so no test sees another's player or records.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import android.prefs.GameSettings;
import android.update.UpdateChecker;
import app.net.RawHttpClient;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.database.DatabaseAdapter;
import com.nornelio.boxtopplebase.level.PackManager;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.player.PlayerThread;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.GameServer;

/** The online jobs against the stand-in of the game's server (stubs/server), the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private String server;

	@Before
	public void startServer() throws Exception {
		fresh(true);
		// Port 0 lets the system choose a free port, read back from the bound address to build the
		// URL.
		server = "http://127.0.0.1:" + GameServer.start(0).getAddress().getPort();
		// Set before any screen or pack loading runs, so every request in the test goes to this
		// server.
		System.setProperty("boxtopple.server", server);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // tasks run at once; idle() delivers their results
		// Packs are loaded only after the old connection is closed, so they come from this test's
		// database.
		PackManager.loadPacks(app);
	}

	@After
	public void stopServer() throws Exception {
		// Cleared with running set to false, so nothing keeps the next test from starting its own
		// thread.
		fresh(false);
		System.clearProperty("boxtopple.server");
		GameServer.stop();
	}

	/** Static state as in a new process: no open database, no cached player, no upload thread. */
	private static void fresh(boolean held) throws InterruptedException {
		// The upload thread is stopped first, then the database is closed and the cached player
		// dropped.
		thread(held);
		SQLiteDatabase db = ReflectionHelpers.getStaticField(DatabaseAdapter.class, "database");
		if (db != null) db.close(); // the app opens its own again
		PlayerManager.reset();
	}

	/** Ends the background upload thread of an earlier screen; held, no screen starts another. */
	private static void thread(boolean held) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("PlayerThread")) {
				// Interrupt wakes the thread from its sleep, and join waits until it has ended.
				t.interrupt();
				t.join();
			}
		// With running set to true no screen starts a new thread; playerId is reset to 0 either
		// way.
		ReflectionHelpers.setStaticField(PlayerThread.class, "running", held);
		ReflectionHelpers.setStaticField(PlayerThread.class, "playerId", 0);
	}

	/** The thread's first round, started by the screen's resume; waits until it sleeps. */
	private static void round(ActivityController<?> screen) throws Exception {
		thread(false);
		// With running now false, the resume starts a fresh PlayerThread for one round.
		screen.pause().resume();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("PlayerThread"))
				for (int i = 0; i < 500 && t.getState() != Thread.State.TIMED_WAITING; i++) Thread.sleep(20);
		// Then results the round posted to the main looper are delivered.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean shown(int text) {
		String s = app.getString(text);
		// Toasts with a TextView view are matched by their text; otherwise the check falls back to
		// ShadowToast.showedToast.
		for (Toast t : shadowOf(app).getShownToasts())
			if (t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().equals(s)) return true;
		return ShadowToast.showedToast(s);
	}

	private void update(SelectProfile profile, String name, String password, int country) {
		// Clears earlier toasts so the checks after this update see only its own messages.
		ShadowToast.reset();
		profile.usernameField.setText(name);
		profile.passwordField.setText(password);
		((Spinner) profile.findViewById(ViewIds.edit_country)).setSelection(country);
		// Idling first lets the spinner's selection callbacks run before the update click.
		idle();
		profile.findViewById(ViewIds.button_update).performClick();
		idle();
	}

	@Test
	public void profileRegistersUpdatesAndLogsIn() {
		GameServer.setIpCountry("127.0.0.1", "United Kingdom");
		// bob becomes server player 1 with a record of 900 on level 104, so the new profile
		// registers as player2.
		int bob = GameServer.addPlayer("bob", "secret", "Japan", new int[]{104, 900, 3, 1});
		SelectProfile profile = Robolectric.buildActivity(SelectProfile.class).setup().get();
		idle();
		assertEquals("player2", profile.usernameField.getText().toString());
		assertEquals("United Kingdom", ((Spinner) profile.findViewById(ViewIds.edit_country)).getSelectedItem());
		assertEquals(app.getString(StringIds.password_not_set), profile.passwordField.getHint().toString());

		// "x!" is rejected as an invalid name.
		update(profile, "x!", "", 14);
		assertTrue(shown(StringIds.name_error_invalid_name));
		update(profile, "Alice", "pass1", 13);
		assertTrue(shown(StringIds.username_success) && shown(StringIds.password_success) && shown(StringIds.country_success));
		// The server keeps the lowercased name, the country name and the password token, joined by
		// "##".
		assertEquals("alice##Spain##" + GameServer.token("pass1"), GameServer.player(2));
		assertEquals(app.getString(StringIds.password_already_set), profile.passwordField.getHint().toString());

		// Taking an existing name with the wrong password fails; with the right one the app logs
		// in as bob and loads his records.
		update(profile, "bob", "wrong", 13);
		assertTrue(shown(StringIds.name_error_exists));
		update(profile, "bob", "secret", 13);
		assertTrue(shown(StringIds.username_success));
		assertEquals("bob", profile.usernameField.getText().toString());
		assertEquals(bob, PlayerManager.getPlayerId(app));
		assertEquals(900, PackManager.getLevel(104).getRecord());
	}

	@Test
	public void profileReadsASpacedCountryAndSendsAPasswordWithSigns() {
		// The server's country has two spaces but must still select the spinner's "United
		// Kingdom".
		GameServer.setIpCountry("127.0.0.1", "United  Kingdom");
		SelectProfile profile = Robolectric.buildActivity(SelectProfile.class).setup().get();
		idle();
		assertEquals("United Kingdom", ((Spinner) profile.findViewById(ViewIds.edit_country)).getSelectedItem());
		// A password with &, space, + and % must reach the server intact, checked by its token;
		// this profile is player 1.
		update(profile, "Alice", "a&b +%1", 13);
		assertEquals("alice##Spain##" + GameServer.token("a&b +%1"), GameServer.player(1));
	}

	@Test
	public void wonRecordIsUploadedAndItsStatsShow() throws Exception {
		ActivityController<SelectLevel> select = Robolectric.buildActivity(SelectLevel.class).setup();
		// The first round registers the player; the second uploads the record saved between them.
		round(select); // registers the player
		PackManager.updateRecord(app, null, 104, 700, 3, 1); // what the game's result saves for a won level
		round(select);
		// The server holds exactly this one uploaded record line for player 1.
		assertEquals("<br>104||700||3||1||0", GameServer.recordLines(1));

		// A fresh resume reloads the pack ranking from the server.
		select.pause().resume();
		idle();
		assertEquals("1st", ((TextView) select.get().findViewById(ViewIds.pack_ranking)).getText().toString());
		// Position 3 of pack 0 is level 104, so its record and ranking come from the upload.
		GameControl game = Robolectric.buildActivity(GameControl.class,
				new Intent(app, GameControl.class).putExtra("pack", 0).putExtra("level", 3)).setup().get();
		assertEquals("1st", ((TextView) game.findViewById(ViewIds.level_ranking)).getText().toString());
		assertEquals("700", ((TextView) game.findViewById(ViewIds.level_record)).getText().toString());
	}

	private static int tab(SelectCustom custom, int button) {
		// When a sub-page is open, back returns to the tab page first; the count is read after the
		// list loads.
		if (custom.currentPage != 0) custom.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		custom.findViewById(button).performClick();
		idle();
		return custom.levelsGrid.getAdapter().getCount();
	}

	@Test
	public void customLevelsListPlayAndTakeVotes() throws Exception {
		ResolveInfo store = new ResolveInfo(); // the tabs show on a device with the store
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), store);
		Robolectric.buildActivity(SelectProfile.class).setup(); // registers player 1
		idle();
		GameServer.addCustomLevel("Mine", 1, "player1", false, "<level name=\"Mine\" width=\"480\" height=\"320\" star1=\"1\" star2=\"2\" star3=\"3\"></level>");
		ActivityController<SelectCustom> screen = Robolectric.buildActivity(SelectCustom.class).setup();
		SelectCustom custom = screen.get();
		// The counts follow the server's lists: no favourites yet and the single level of player 1
		// under Mine.
		assertEquals(0, tab(custom, ViewIds.button_favorite));
		assertEquals(1, tab(custom, ViewIds.button_mine));
		assertEquals(3, tab(custom, ViewIds.button_random));
		assertEquals(3, tab(custom, ViewIds.button_top));

		// The first item's view is built straight from the adapter, and its thumbnail click starts
		// the game.
		View item = custom.levelsGrid.getAdapter().getView(0, null, custom.levelsGrid);
		item.findViewById(ViewIds.level_thumb).performClick();
		GameControl game = Robolectric.buildActivity(GameControl.class, shadowOf(custom).getNextStartedActivity()).setup().get();
		assertEquals("First Topple", ((TextView) game.findViewById(ViewIds.level_name)).getText().toString());
		// the game's rating dialog saves as below (Robolectric's showDialog skips GameControl's
		// onCreateDialog(int, Bundle)); no view of the app saves a favourite
		DatabaseAccess.saveRatingIfOpen(app, 1, 5001, 4);
		DatabaseAccess.saveFavoriteIfOpen(app, 1, 5001);
		// One round of the upload thread sends the rating and the favourite for level 5001.
		round(screen);
		assertEquals("[1] {1=4}", GameServer.votes(5001));
		// The favourite now appears in the favourites tab.
		assertEquals(1, tab(custom, ViewIds.button_favorite));
		tab(custom, ViewIds.button_top);
		// The top list shows the uploaded rating of 4.
		assertEquals("4.0", ((TextView) custom.levelsGrid.getAdapter().getView(0, null, custom.levelsGrid)
				.findViewById(ViewIds.level_rating)).getText().toString());
	}

	@Test
	public void updateCheckToastsANewerVersionAtMostOnceADay() {
		// The server offers the app's own version, so the check finds nothing to toast.
		GameServer.setUpdate(1, "1.0"); // the app's own version
		Robolectric.buildActivity(SelectMain.class).setup();
		idle();
		assertFalse(shown(StringIds.update_available));
		GameServer.setUpdate(2, "2.0");
		// The second start on the same day makes no request at all: the server sees only one
		// update request in total.
		Robolectric.buildActivity(SelectMain.class).setup();
		idle();
		assertFalse(shown(StringIds.update_available));
		assertEquals(1, GameServer.requests().stream().filter(r -> r.startsWith("/modules/android/update.php")).count());
		// The last check is moved 86400 seconds, one day, into the past, so the next start checks
		// again and toasts.
		GameSettings.setLastUpdateCheck(app, AppConfig.getPackageName(), "" + (System.currentTimeMillis() / 1000 - 86400));
		Robolectric.buildActivity(SelectMain.class).setup();
		idle();
		assertTrue(shown(StringIds.update_available));
	}

	@Test
	public void overlappingUpdateChecksEachToastTheirResult() {
		List<Runnable> tasks = new ArrayList<>();
		// Tasks are queued instead of run, so both checks are in flight before either one
		// finishes.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		GameServer.setUpdate(2, "2.0");
		UpdateChecker.checkForUpdate(app, AppConfig.getPackageName(), "http://game.example/modules/android/update.php", true);
		UpdateChecker.checkForUpdate(app, AppConfig.getPackageName(), "http://game.example/modules/android/update.php", true);
		// Each check's result is delivered in turn, and each one shows its own toast.
		tasks.get(0).run();
		idle();
		tasks.get(1).run();
		idle();
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void twitterVerifyAsksTheServerAndShowsNotFollowing() {
		SelectTwitter twitter = Robolectric.buildActivity(SelectTwitter.class).setup().get();
		// The request carries the handle lowercased and without the "@".
		twitter.twitterHandleField.setText("@Someone");
		twitter.findViewById(ViewIds.button_verify).performClick();
		idle();
		assertTrue(shown(StringIds.twitter_error_follow));
		assertTrue(GameServer.requests().contains("/1/friendships/show.json?source_screen_name=examplegame&target_screen_name=someone"));
		// A handle that does not follow leaves the ads visible.
		assertTrue(AppConfig.isAdsVisible());

		ShadowToast.reset();
		// A blank handle gives only the blank error, without the follow error.
		twitter.twitterHandleField.setText("");
		twitter.findViewById(ViewIds.button_verify).performClick();
		idle();
		assertTrue(shown(StringIds.twitter_error_blank));
		assertFalse(shown(StringIds.twitter_error_follow));
	}

	@Test
	public void rankingLoadsItsPagesFromTheServerAndClosesOffline() {
		Robolectric.buildActivity(SelectProfile.class).setup(); // registers player 1
		idle();
		SelectLevel select = Robolectric.buildActivity(SelectLevel.class).setup().get();
		select.findViewById(ViewIds.button_ranking).performClick();
		Intent intent = shadowOf(select).getNextStartedActivity();
		GameRanking ranking = Robolectric.buildActivity(GameRanking.class, intent).setup().get();
		WebView web = ranking.findViewById(ViewIds.website);
		// The page must load from the configured server; the assertion message shows the actual
		// URL.
		assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server + "/game.example/"));
		// The same URL is fetched directly to check which page the server returns.
		assertTrue(RawHttpClient.fetch(shadowOf(web).getLastLoadedUrl(), "").contains("<h1>Overall</h1>"));
		shadowOf(ranking).clickMenuItem(ViewIds.menu_player);
		assertTrue(RawHttpClient.fetch(shadowOf(web).getLastLoadedUrl(), "").contains("<h1>player1</h1>"));
		shadowOf(ranking).clickMenuItem(ViewIds.menu_back);
		assertTrue(ranking.isFinishing());

		// With no active network the screen shows a connection alert, and its neutral button
		// closes the screen.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ranking = Robolectric.buildActivity(GameRanking.class, intent).setup().get();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(StringIds.connection_message), shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(ranking.isFinishing());
	}
}
