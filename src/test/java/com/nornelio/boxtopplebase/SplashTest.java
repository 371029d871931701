/*
 * Starts the splash activity on a fresh install and waits for it to open the main menu. It then
 * checks the first-start setup: the installation id and a start count of 1 stored in preferences,
 * and packs loaded anew, four of them. It also checks that default settings were added and that
 * the sound setting stored beforehand was kept and applied.
 */
package com.nornelio.boxtopplebase;

import static com.nornelio.boxtopplebase.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.device.InstallationId;
import android.os.Vibrator;
import android.vibrator.VibratorManager;

import com.nornelio.boxtopple.BoxTopple;
import com.nornelio.boxtopplebase.level.Pack;
import com.nornelio.boxtopplebase.level.PackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void firstStartSetsUpThenOpensTheMainMenu() throws Exception {
		SharedPreferences prefs = app().getSharedPreferences("com.nornelio.boxtopple_preferences", Context.MODE_PRIVATE);
		// Sound off is stored before the start while the in-memory switch is on, so a disabled
		// SoundManager afterwards shows the stored value was read and applied.
		prefs.edit().putBoolean("game_sound", false).commit();
		SoundManager.setEnabled(true);
		Pack before = PackManager.getPack(0);

		Robolectric.buildActivity(BoxTopple.class).setup();
		Intent next = null;
		// Up to 200 rounds of 50 ms, about ten seconds, sleeping and running the looper until an
		// intent appears.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			Screens.idle(0);
			next = Screens.started();
		}

		assertNotNull("the splash did not open the main menu", next);
		assertEquals(SelectMain.class.getName(), next.getComponent().getClassName());
		assertEquals(InstallationId.getInstallationId(app()), prefs.getString("installation_id", ""));
		assertEquals(1, prefs.getInt("count_starts", 0));
		// A different pack object at index 0 than before the start shows the packs were loaded
		// again.
		assertNotSame(before, PackManager.getPack(0));
		assertEquals(4, PackManager.getPackCount());
		// settings: defaults filled in, the stored sound setting kept and applied
		assertTrue(prefs.getBoolean("game_vibrate", false));
		assertFalse(SoundManager.isEnabled());
		VibratorManager.vibrate(new long[] {0, 10});
		assertTrue(shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
