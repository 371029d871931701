package com.nornelio.boxtopple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.prefs.ObfuscatedPrefs;
import android.view.View;

import com.nornelio.boxtopplebase.SelectTwitter;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.crashreport.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void freeBuildShowsAdsEvenWithAnotherDevicesKey() {
		Application app = (Application) RuntimeEnvironment.getApplication();
		assertTrue(AppConfig.isAdsVisible());

		ObfuscatedPrefs.putKey(app, "DFMXQ-NOADS-BBLOX-another-device");
		app.onCreate();

		SelectTwitter twitter = Robolectric.buildActivity(SelectTwitter.class).setup().get();
		assertTrue(AppConfig.isAdsVisible());
		assertEquals(View.VISIBLE, twitter.findViewById(ViewIds.container_ads).getVisibility());
	}

	@Test
	public void crashIsPostedThenHandedOn() throws Exception {
		AtomicReference<String> posted = new AtomicReference<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/crash.php", exchange -> {
			posted.set(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		AtomicReference<Throwable> handedOn = new AtomicReference<Throwable>();
		try {
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
			CrashHandler.install(RuntimeEnvironment.getApplication(), "http://game.example/");
			CrashHandler.install(RuntimeEnvironment.getApplication(),
					"http://127.0.0.1:" + server.getAddress().getPort() + "/crash.php");

			Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
			crashing.start();
			crashing.join();

			assertTrue(posted.get(), posted.get().contains("java.lang.IllegalStateException: boom"));
			assertTrue(posted.get().contains("package=com.nornelio.boxtopple"));
			assertEquals("boom", handedOn.get().getMessage());
		} finally {
			server.stop(0);
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
