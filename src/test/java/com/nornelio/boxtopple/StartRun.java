/*
 * Drives the app's start as a Robolectric test and writes screenshots.
 */
package com.nornelio.boxtopple;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nornelio.boxtopplebase.SelectMain;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -q -Prun test): the launcher through the app's Application and manifest, the
 * splash, then the main menu; each screen reached is saved as a picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(BoxTopple.class).setup().get();
		save(splash, "1-splash");

		// the splash's loader starts the main menu after its delay
		Intent next = null;
		// Polls up to 100 times with 50 ms sleeps, about five seconds, draining the main looper
		// each time until the splash records a started activity.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("the splash did not start the main menu", next);

		// The main menu is built from the captured intent, so it receives the extras the splash
		// put in it.
		Activity main = Robolectric.buildActivity(SelectMain.class, next).setup().get();
		// Advances the main looper by two seconds so that delayed work runs before the capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		save(main, "2-main");
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size; createBitmap rejects a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved: target/screens/" + name + ".png");
	}
}
