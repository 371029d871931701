/*
 * Static helpers the screen tests share, all working on Robolectric's single application and its
 * shadows rather than on objects of their own. start and idle drive activities and the paused main
 * looper, while started, startedClass, text and toast read results back. key, addStore, online,
 * player and flipEnds set up input and device state. What one of them sets, such as the store or
 * the network, stays in place for the rest of the test that set it.
 */
package com.nornelio.boxtopplebase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.player.PlayerManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: the app's context, starting screens, the device around them. */
final class Screens {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts a screen as the app does (an intent with no extras) and lets its looper run. */
	static <T extends Activity> T start(Class<T> screen) {
		// setup() takes the activity through create, start, post-create and resume and makes it
		// visible; idle(0) then runs whatever those steps left due on the main looper.
		T activity = Robolectric.buildActivity(screen).setup().get();
		idle(0);
		return activity;
	}

	static void idle(long ms) {
		// Advances the paused main looper's clock by ms and runs every task due by then; with 0,
		// only tasks that are already due run, and nothing delayed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The next screen the app started, or null. */
	static Intent started() {
		// Robolectric removes the intent it hands out, so each call gives the one after it, and a
		// null means no screen was opened since the last call.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String startedClass() {
		// Throws NullPointerException when nothing was started, and consumes the intent just as
		// started() does.
		return started().getComponent().getClassName();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String toast() {
		// Throws NullPointerException when no toast was shown; the cast holds only for a toast
		// whose view is itself a TextView.
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	/** A key pressed and released, through the activity's own dispatch. */
	static void key(Activity activity, int code) {
		// Activity's default back handling starts tracking on the key-down and acts on the key-up,
		// so both events are sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** A store app that answers market links, as on a device with a store. */
	static void addStore() {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), store);
	}

	static void online(boolean on) {
		// A null active network info is how ConnectivityManager reports that there is no
		// connection.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
				? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED) : null);
	}

	/** The registered player (id 7) under this name; the database outlives a test. */
	static void player(String name) {
		DatabaseAccess.insertUserIfOpen(app(), "7", name, "Unknown", "token");
		DatabaseAccess.updateUserLoginIfOpen(app(), 7, name);
		PlayerManager.reset();
	}

	/** Robolectric's ViewFlipper swaps children without animating: run the flip's in-animation to its end. */
	static void flipEnds(ViewFlipper flipper) {
		Animation in = flipper.getInAnimation();
		Transformation t = new Transformation();
		in.getTransformation(SystemClock.uptimeMillis(), t);
		// The first sample starts the animation at the current time and the second, one duration
		// later, brings it to its end; getInAnimation() must not be null.
		in.getTransformation(SystemClock.uptimeMillis() + in.getDuration(), t);
	}
}
