/*
 * Drives the custom-levels screen through its buttons and the back key. It checks the page the
 * screen records in currentPage, the flipper child it shows, and the intents, toasts and dialogs
 * that follow. A store app is registered before each test, so the screen always starts on a device
 * that has one. The last test sets fields of the screen and of MusicManager directly instead of
 * reaching that state through taps.
 */
package com.nornelio.boxtopplebase;

import static com.nornelio.boxtopplebase.Screens.start;
import static com.nornelio.boxtopplebase.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.nornelio.boxtopplebase.dialog.CreateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectCustomTest {

	@Before
	public void deviceWithAStore() {
		Screens.addStore();
	}

	@Test
	public void eachTabLoadsItsListAndBackReturnsToTheTabs() throws Exception {
		SelectCustom custom = start(SelectCustom.class);
		ViewFlipper flipper = (ViewFlipper) custom.findViewById(ViewIds.flipper_custom);
		GridView list = (GridView) custom.findViewById(ViewIds.levels_list);
		int[] tabs = {ViewIds.button_top, ViewIds.button_random, ViewIds.button_favorite, ViewIds.button_mine};
		for (int tab = 0; tab < tabs.length; tab++) {
			// Clearing the adapter lets the wait below see this tab's list arrive, rather than
			// find the previous tab's list still set.
			list.setAdapter(null);
			custom.findViewById(tabs[tab]).performClick();
			// Tab index plus one is the page: the third tab, index 2, makes currentPage 3, while 0
			// is the tab page.
			assertEquals(tab + 1, custom.currentPage);
			assertEquals(1, flipper.getDisplayedChild());
			// no server here: the list comes back empty and the screen says so
			for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
				// Up to 500 rounds of 20 ms, about ten seconds, each sleeping and then running the
				// main looper, since a single idle does not set the list.
				Thread.sleep(20);
				Screens.idle(0);
			}
			assertEquals(0, list.getAdapter().getCount());
			assertEquals("The custom levels are not available.", Screens.toast());

			Screens.key(custom, KeyEvent.KEYCODE_BACK);
			assertEquals(0, custom.currentPage);
			assertEquals(0, flipper.getDisplayedChild());
		}
		assertFalse(custom.isFinishing());
		// The last tab's back already returned to the tabs, so this extra back leaves the screen.
		Screens.key(custom, KeyEvent.KEYCODE_BACK);
		assertTrue(custom.isFinishing());
	}

	@Test
	public void createSendsADefaultPlayerToTheProfileAndANamedOneToTheCreateDialog() {
		Screens.player("player7");
		SelectCustom custom = start(SelectCustom.class);
		custom.findViewById(ViewIds.button_create).performClick();
		assertEquals(SelectProfile.class.getName(), Screens.startedClass());
		assertEquals("Set up your profile first.", Screens.toast());

		Screens.player("Ann");
		custom.findViewById(ViewIds.button_create).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CreateDialog);
		// The profile intent was already taken by startedClass(), so null means this second click
		// opened no screen.
		assertEquals(null, started());
	}

	@Test
	public void premiumOpensThePremiumStorePage() {
		start(SelectCustom.class).findViewById(ViewIds.button_premium).performClick();
		assertEquals("market://details?id=com.nornelio.boxtopple.premium", started().getDataString());
	}

	@Test
	public void backOnTheGridThenHomePausesTheMusic() {
		ActivityController<SelectCustom> screen = Robolectric.buildActivity(SelectCustom.class).setup();
		// Sets the grid page directly, which skips a tab click and its list load.
		screen.get().currentPage = 1; // the level grid
		Screens.key(screen.get(), KeyEvent.KEYCODE_BACK);
		// The track is set only after back, so pause alone must be what turns it to -1.
		ReflectionHelpers.setStaticField(MusicManager.class, "currentTrack", 1); // the game track playing
		screen.pause();
		assertEquals(-1, (int) ReflectionHelpers.getStaticField(MusicManager.class, "currentTrack"));
	}
}
