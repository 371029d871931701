/*
 * Tests the application's licence handling and the installed crash handler under Robolectric.
 */
package com.nornelio.boxtopple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.prefs.ObfuscatedPrefs;
import android.view.View;

import com.nornelio.boxtopplebase.SelectTwitter;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.core.AppConfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.crashreport.CrashHandler;

import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void freeBuildShowsAdsEvenWithAnotherDevicesKey() {
		Application app = (Application) RuntimeEnvironment.getApplication();
		assertTrue(AppConfig.isAdsVisible());

		// The key has the right prefix but a different device id, so the comparison in
		// initFreeLicense fails.
		ObfuscatedPrefs.putKey(app, "DFMXQ-NOADS-BBLOX-another-device");
		// Runs the Application's onCreate again after the key is stored, so that the stored key is
		// read.
		app.onCreate();

		SelectTwitter twitter = Robolectric.buildActivity(SelectTwitter.class).setup().get();
		assertTrue(AppConfig.isAdsVisible());
		// The free-build screen must keep its ad container visible with the mismatched key.
		assertEquals(View.VISIBLE, twitter.findViewById(ViewIds.container_ads).getVisibility());
	}

	@Test
	public void crashIsPostedThenHandedOn() throws Exception {
		// Port 0 lets the system choose a free port. The property carries the stub server's
		// address to the code that posts.
		System.setProperty("boxtopple.server", "http://127.0.0.1:" + GameServer.start(0).getAddress().getPort());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		AtomicReference<Throwable> handedOn = new AtomicReference<Throwable>();
		try {
			// The lambda stands in as the pre-existing default handler and captures what is handed
			// on to it.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
			CrashHandler.install(RuntimeEnvironment.getApplication(), "http://game.example/");
			// The second install only replaces the url. Exactly one report is expected, at the
			// second url's path, followed by one hand-on.
			CrashHandler.install(RuntimeEnvironment.getApplication(), "http://game.example/modules/android/crash.php");

			Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
			crashing.start();
			// uncaughtException runs on the crashing thread and waits for the post, so once this
			// join returns the report and the hand-on have both happened.
			crashing.join();

			Map<String, String> report = GameServer.crashReports().get(0);
			assertEquals("/modules/android/crash.php", report.get("_path"));
			assertTrue(report.get("trace"), report.get("trace").contains("java.lang.IllegalStateException: boom"));
			assertEquals("com.nornelio.boxtopple", report.get("package"));
			assertEquals("boom", handedOn.get().getMessage());
		} finally {
			System.clearProperty("boxtopple.server");
			GameServer.stop();
			// Restores the property, the server and the original default handler even if an
			// assertion failed.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
