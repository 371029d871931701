/*
 * Drives the level-selection screen as player 7. Before each test, player 7 has level 101 finished
 * with 500 points and 2 stars, and those records are cleared after the test. Taps and flings reach
 * the screen as raw touch events sent through swipe. Pack and page flips are run to their end with
 * Screens.flipEnds before a flipper is read again. The tests cover pack tiles, locks, the game
 * intent's extras, the order of back presses, buttons online and offline, a search-key toggle, the
 * toast's size, and two Pack and PackManager calculations.
 */
package com.nornelio.boxtopplebase;

import static com.nornelio.boxtopplebase.Screens.app;
import static com.nornelio.boxtopplebase.Screens.start;
import static com.nornelio.boxtopplebase.Screens.started;
import static com.nornelio.boxtopplebase.Screens.startedClass;
import static com.nornelio.boxtopplebase.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.prefs.GameSettings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.dialog.ConnectionDialog;
import com.nornelio.boxtopplebase.level.Level;
import com.nornelio.boxtopplebase.level.Pack;
import com.nornelio.boxtopplebase.level.PackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {

	@Before
	public void playerWithOneLevelDone() {
		Screens.player("player7");
		// level 01-01 done with 500 points and 2 stars, which unlocks 01-02; then the splash's loading
		DatabaseAccess.saveRecordIfOpen(app(), 7, 101, 500, 2, 1);
		PackManager.loadPacks(app());
	}

	@After
	public void clearRecords() {
		// Replacing player 7 with itself and clearing its data leaves the next test without the
		// level 101 record, since the database outlives a test.
		DatabaseAccess.replaceUserAndClearDataIfOpen(app(), 7, 7, "player7", "Unknown", "token");
	}

	/** A finger down at the view's centre, moved by dx, lifted; swift enough to fling when dx is large. */
	private static void swipe(View view, float dx) {
		int[] at = new int[2];
		// Window coordinates are used because the events go to the root view, which routes them by
		// position to whatever lies under the point.
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View root = view.getRootView();
		// All three events share downTime t. With dx 200 the up lands 20 ms after the down, 10,000
		// px per second, far above Android's minimum fling velocity, while dx 0 sends no move and
		// makes a tap.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
		// A view posts a tap's click instead of running it at once, so the looper must run before
		// the click takes effect; 100 ms also lets short delayed work run.
		Screens.idle(100);
	}

	private static ViewGroup packs(SelectLevel level) {
		return (ViewGroup) level.findViewById(ViewIds.pack_gallery);
	}

	private static ViewGroup openBluePack(SelectLevel level) {
		// A zero swipe is a tap on the first pack tile.
		swipe(packs(level).getChildAt(0), 0);
		Screens.flipEnds((ViewFlipper) level.findViewById(ViewIds.flipper_pack));
		return (ViewGroup) level.findViewById(ViewIds.levels_page1);
	}

	@Test
	public void packsShowTitlePointsStarsAndLock() {
		ViewGroup packs = packs(start(SelectLevel.class));
		View blue = packs.getChildAt(0);
		assertEquals("Blue", text(blue, ViewIds.pack_title));
		// The 500 points and 2 stars come from the single level 101 record saved before the test.
		assertEquals("500", text(blue, ViewIds.pack_score));
		assertEquals("2/108", text(blue, ViewIds.pack_stars));
		assertEquals(View.GONE, blue.findViewById(ViewIds.pack_locked).getVisibility());
		View purple = packs.getChildAt(1);
		assertEquals("Purple", text(purple, ViewIds.pack_title));
		assertEquals(View.VISIBLE, purple.findViewById(ViewIds.pack_locked).getVisibility());
	}

	@Test
	public void onlyAnUnlockedLevelOpensTheGameWithItsPackAndLevel() {
		ViewGroup page = openBluePack(start(SelectLevel.class));
		assertEquals(18, page.getChildCount());
		View third = page.getChildAt(2);
		assertEquals("03", text(third, ViewIds.level_number));
		// Only 01-01 is done, which opens 01-02, so 03 is still locked and a tap on it starts
		// nothing.
		assertEquals(View.VISIBLE, third.findViewById(ViewIds.level_locked).getVisibility());
		third.findViewById(ViewIds.level_thumb).performClick();
		assertNull(started());

		View second = page.getChildAt(1);
		assertEquals(View.GONE, second.findViewById(ViewIds.level_locked).getVisibility());
		second.findViewById(ViewIds.level_thumb).performClick();
		Intent game = started();
		assertEquals(GameControl.class.getName(), game.getComponent().getClassName());
		// Pack and level are zero-based indexes: the Blue pack is 0, and its second level, 02, is
		// 1.
		assertEquals(0, game.getIntExtra("pack", -1));
		assertEquals(1, game.getIntExtra("level", -1));
	}

	@Test
	public void flingsTurnTheLevelPages() {
		SelectLevel level = start(SelectLevel.class);
		openBluePack(level);
		ViewFlipper pages = (ViewFlipper) level.findViewById(ViewIds.flipper_level);
		// A leftward fling of 200 px turns to the next page, whose first tile reads 19: the 18
		// tiles of page one, plus one.
		swipe(pages, -200);
		Screens.flipEnds(pages);
		assertEquals(1, pages.getDisplayedChild());
		assertEquals("19", text(((ViewGroup) pages.getCurrentView()).getChildAt(0), ViewIds.level_number));
		// ViewAnimator changes the displayed child as soon as a flip starts, so no flipEnds is
		// needed before reading it here.
		swipe(pages, 200);
		assertEquals(0, pages.getDisplayedChild());
		assertEquals("01", text(((ViewGroup) pages.getCurrentView()).getChildAt(0), ViewIds.level_number));
	}

	@Test
	public void backReturnsToThePacksThenLeaves() {
		SelectLevel level = start(SelectLevel.class);
		openBluePack(level);
		ViewFlipper flipper = (ViewFlipper) level.findViewById(ViewIds.flipper_pack);
		Screens.key(level, KeyEvent.KEYCODE_BACK);
		assertEquals(0, flipper.getDisplayedChild());
		assertFalse(level.isFinishing());
		Screens.flipEnds(flipper);
		Screens.key(level, KeyEvent.KEYCODE_BACK);
		assertTrue(level.isFinishing());
	}

	@Test
	public void buttonsOpenTheirScreensOrTheConnectionDialog() {
		ActivityController<SelectLevel> screen = Robolectric.buildActivity(SelectLevel.class).setup();
		SelectLevel level = screen.get();
		// With the default name player7, the custom button is hidden and the profile button asks
		// for a profile to be set up.
		assertEquals(View.GONE, level.findViewById(ViewIds.button_custom).getVisibility());
		assertEquals("Set up your profile", text(level.findViewById(android.R.id.content), ViewIds.button_profile));
		level.findViewById(ViewIds.button_awards).performClick();
		assertEquals("Not available yet!", Screens.toast());

		Screens.player("Ann");
		// pause() then resume() lets the screen pick up the new name, after which the custom
		// button shows.
		screen.pause().resume();
		assertEquals(View.VISIBLE, level.findViewById(ViewIds.button_custom).getVisibility());
		level.findViewById(ViewIds.button_profile).performClick();
		// Each startedClass() consumes the intent it reads, so every check sees only the click
		// just made.
		assertEquals(SelectProfile.class.getName(), startedClass());
		level.findViewById(ViewIds.button_ranking).performClick();
		assertEquals(GameRanking.class.getName(), startedClass());
		level.findViewById(ViewIds.button_custom).performClick();
		assertEquals(SelectCustom.class.getName(), startedClass());

		Screens.online(false);
		for (int button : new int[] {ViewIds.button_profile, ViewIds.button_ranking, ViewIds.button_custom}) {
			// Resetting before each click makes sure the dialog found is the one this click
			// opened.
			ShadowDialog.reset();
			level.findViewById(button).performClick();
			assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectionDialog);
		}
		assertNull(started());
	}

	@Test
	public void tenSearchPressesUnlockAllPacksAndTenMoreLockThem() {
		SelectLevel level = start(SelectLevel.class);
		for (int i = 0; i < 10; i++) {
			Screens.key(level, KeyEvent.KEYCODE_SEARCH);
		}
		Screens.idle(100);
		assertEquals("All packs unlocked!", Screens.toast());
		// The unlock is kept as a stored setting, not only on screen.
		assertTrue(GameSettings.isEastereggUnlockall(app(), "com.nornelio.boxtopple"));
		assertEquals(View.GONE, packs(level).getChildAt(1).findViewById(ViewIds.pack_locked).getVisibility());

		for (int i = 0; i < 10; i++) {
			Screens.key(level, KeyEvent.KEYCODE_SEARCH);
		}
		Screens.idle(100);
		assertEquals("All packs locked again.", Screens.toast());
		assertEquals(View.VISIBLE, packs(level).getChildAt(1).findViewById(ViewIds.pack_locked).getVisibility());
	}

	@Test
	public void backInAPackThenHomePausesTheMusic() {
		ActivityController<SelectLevel> screen = Robolectric.buildActivity(SelectLevel.class).setup();
		openBluePack(screen.get());
		Screens.key(screen.get(), KeyEvent.KEYCODE_BACK);
		// Back from the pack leaves the screen on the packs; the track is set after that, so only
		// pause can have turned it to -1.
		ReflectionHelpers.setStaticField(MusicManager.class, "currentTrack", 1); // the game track playing
		screen.pause();
		assertEquals(-1, (int) ReflectionHelpers.getStaticField(MusicManager.class, "currentTrack"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void toastTextHasTheSizeOfItsDimension() {
		start(SelectLevel.class).findViewById(ViewIds.button_awards).performClick();
		TextView toast = (TextView) ShadowToast.getLatestToast().getView();
		// Under xhdpi the density is 2, so getDimension returns pixels at twice the dp or sp value
		// (16sp becomes 32 px). The toast's text size is compared in the same pixels, within half
		// a pixel for rounding.
		assertEquals(app().getResources().getDimension(DimenIds.font_size_toast), toast.getTextSize(), 0.5f);
	}

	@Test
	public void aPackOf21LevelsShows10OnItsSecondPageAnd1OnItsThird() {
		// The double-brace body is an anonymous subclass whose initializer fills the inherited
		// levels list with 21 levels, ids 1001 to 1021.
		Pack pack = new Pack(app(), 9, 0, 0, 0, 0, -1, ColorIds.pack_blue) {{
			for (int i = 1; i <= 21; i++) levels.add(new Level(9, 0, 1000 + i, 0));
		}};
		// Pages are zero-based: with 10 per page, page 1 holds levels 11 to 20 and page 2 only
		// level 21.
		assertEquals(10, pack.getLevelsOnPage(1, 10));
		assertEquals(1, pack.getLevelsOnPage(2, 10));
	}

	@Test
	public void aRandomLevelIsOneOfThePacksLevels() {
		// Repeated because each call picks at random; every one of the twenty draws must give a
		// level.
		for (int i = 0; i < 20; i++) {
			assertNotNull(PackManager.getRandomLevel());
		}
	}
}
