/*
 * Drives the main menu screen: its physics demo scene, the buttons that open other screens, store
 * pages or dialogs, the settings menu, and the prompt that asks on some starts whether the player
 * enjoys the game. Private fields of the demo view and its model are read with ReflectionHelpers.
 * Settings are written through GameSettings under PKG before a start to steer the screen. The
 * network and store helpers from Screens decide whether a link opens or a ConnectionDialog appears
 * instead.
 */
package com.nornelio.boxtopplebase;

import static com.nornelio.boxtopplebase.Screens.app;
import static com.nornelio.boxtopplebase.Screens.start;
import static com.nornelio.boxtopplebase.Screens.started;
import static com.nornelio.boxtopplebase.Screens.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.prefs.GameSettings;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.dialog.AboutDialog;
import com.nornelio.boxtopplebase.dialog.ConnectionDialog;
import com.nornelio.boxtopplebase.dialog.EnjoyDialog;
import com.nornelio.boxtopplebase.dialog.MenuDialog;
import com.nornelio.boxtopplebase.dialog.RateDialog;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectMainTest {

	private static final String PKG = "com.nornelio.boxtopple";

	/**
	 * Sums every body's y position; any change between two reads shows the world has been stepped.
	 */
	private static float heights(GameModel model) {
		float y = 0;
		for (Iterator i = model.getBodies(); i.hasNext();) {
			y += ((Body) i.next()).getPosition().y;
		}
		return y;
	}

	@Test
	public void demoSceneRuns() {
		SelectMain main = start(SelectMain.class);
		GameModel scene = ReflectionHelpers.getField(main.findViewById(ViewIds.box2d), "model");
		float before = heights(scene);
		// Half a second of looper time lets the demo run; the sum must then differ by more than
		// 0.01.
		Screens.idle(500);
		assertNotEquals(before, heights(scene), 0.01f);
	}

	@Test
	public void leavingTheMenuFreesTheDemoWorld() {
		ActivityController<SelectMain> screen = Robolectric.buildActivity(SelectMain.class).setup();
		GameModel scene = ReflectionHelpers.getField(screen.get().findViewById(ViewIds.box2d), "model");
		// The model is held from before the screen is destroyed, so its world field can still be
		// read afterwards.
		screen.pause().stop().destroy();
		assertNull(ReflectionHelpers.getField(scene, "world"));
	}

	@Test
	public void playAndSeasonMessageOpenTheirScreens() {
		SelectMain main = start(SelectMain.class);
		main.findViewById(ViewIds.button_play).performClick();
		assertEquals(SelectLevel.class.getName(), startedClass());
		main.findViewById(ViewIds.season_message).performClick();
		Intent ranking = started();
		assertEquals(GameRanking.class.getName(), ranking.getComponent().getClassName());
		// The ranking screen is sent to its home page, index.php.
		assertEquals("index.php", ranking.getStringExtra("appwebsiteHome"));

		Screens.online(false);
		// Offline, the same click shows the connection dialog; the earlier ranking intent was
		// consumed, so null means nothing new started.
		main.findViewById(ViewIds.season_message).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectionDialog);
		assertNull(started());
	}

	@Test
	public void twitterOpensTheOfferUnlessAdsAreOff() {
		start(SelectMain.class).findViewById(ViewIds.button_twitter).performClick();
		assertEquals(SelectTwitter.class.getName(), startedClass());
		AppConfig.upgradeLicense();
		assertEquals(View.GONE, start(SelectMain.class).findViewById(ViewIds.button_twitter).getVisibility());
	}

	@Test
	public void settingsMenuTurnsTheSoundOffAndOpensAbout() {
		// Sound is switched on first, so the menu button's toggle must turn it off.
		SoundManager.setEnabled(true);
		SelectMain main = start(SelectMain.class);
		main.findViewById(ViewIds.button_settings).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof MenuDialog);
		assertEquals(View.GONE, menu.findViewById(ViewIds.button_play).getVisibility());

		menu.findViewById(ViewIds.button_sound).performClick();
		assertFalse(SoundManager.isEnabled());
		// The stored setting goes off as well as the in-memory one.
		assertFalse(GameSettings.isGameSound(app(), PKG));
		assertEquals("Sound off", Screens.toast());

		// A second settings press gives a new menu, whose info button opens the about dialog.
		main.findViewById(ViewIds.button_settings).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_info).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof AboutDialog);
		assertEquals("v1.0", Screens.text(about.getWindow().getDecorView(), ViewIds.about_version));
	}

	@Test
	public void premiumOpensThePremiumStorePageOnlyWithAStore() {
		// Without a store app the premium button is hidden; each start() makes a new screen, which
		// sees the store added in between.
		assertEquals(View.GONE, start(SelectMain.class).findViewById(ViewIds.button_premium).getVisibility());
		Screens.addStore();
		View premium = start(SelectMain.class).findViewById(ViewIds.button_premium);
		assertEquals(View.VISIBLE, premium.getVisibility());
		premium.performClick();
		assertEquals("market://details?id=com.nornelio.boxtopple.premium", started().getDataString());

		Screens.online(false);
		premium.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectionDialog);
		assertNull(started());
	}

	@Test
	public void everyFifthStartOnlineAsksForEnjoymentAndNoIsFinal() {
		Screens.addStore();
		// A start count of four gives no prompt, and five gives none while offline;
		// getShownDialogs counts every dialog of the test, so 0 covers both starts.
		GameSettings.setCountStarts(app(), PKG, 4);
		start(SelectMain.class);
		GameSettings.setCountStarts(app(), PKG, 5);
		Screens.online(false);
		start(SelectMain.class);
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		Screens.online(true);
		start(SelectMain.class);
		Dialog enjoy = ShadowDialog.getLatestDialog();
		assertTrue(enjoy instanceof EnjoyDialog);
		enjoy.findViewById(ViewIds.no).performClick();
		assertFalse(enjoy.isShowing());
		// After no, even a count of ten, a multiple of five, shows nothing new: the one dialog
		// shown is still the first enjoy prompt.
		GameSettings.setCountStarts(app(), PKG, 10);
		start(SelectMain.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void enjoyYesLeadsToRatingInTheStoreOrLater() {
		Screens.addStore();
		GameSettings.setCountStarts(app(), PKG, 5);
		start(SelectMain.class);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.yes).performClick();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate instanceof RateDialog);
		rate.findViewById(ViewIds.yes).performClick();
		// Yes to enjoy and then yes to rate open the store page of the game's own package.
		assertEquals("market://details?id=" + PKG, started().getDataString());

		// With remember-to-rate set, yes to enjoy again leads to the rate dialog, whose no just
		// closes it.
		GameSettings.setRememberToRate(app(), PKG, true);
		start(SelectMain.class);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.yes).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.no).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The first store intent was consumed at the earlier check, so null means the second round
		// opened nothing.
		assertNull(started());
	}
}
