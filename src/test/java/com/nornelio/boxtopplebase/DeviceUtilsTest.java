/*
 * Checks the view and device helpers of android.device and android.misc under Robolectric.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.device.DeviceUtils;
import android.graphics.drawable.ColorDrawable;
import android.misc.MiscUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view and device helpers of android/device and android/misc. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void landscapeTurnedNinetyDegreesIsLandscape() {
		// The landscape qualifier plus a 90 degree display rotation must give LANDSCAPE from both
		// orientation helpers, which are expected to agree.
		RuntimeEnvironment.setQualifiers("+land");
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		shadowOf(wm.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, DeviceUtils.getScreenOrientation(app, wm));
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, MiscUtils.getScreenOrientation(app, wm));
	}

	@Test
	public void hoverExitIsDescribed() {
		// ACTION_HOVER_EXIT has the action value 10, which describeMotionEvent prints as
		// ACTION_10? followed by pointer 0 at 1,2.
		MotionEvent exit = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 1, 2, 0);
		assertEquals("ACTION_10?[#0(pid 0)=1,2]", DeviceUtils.describeMotionEvent(exit));
	}

	@Test
	public void releasingAColoredGroupReleasesItsChildren() {
		FrameLayout group = new FrameLayout(app);
		// The group is given a colored background because the test covers releasing a colored
		// group. Afterwards the group must have no children and the child must have lost its click
		// listener.
		group.setBackground(new ColorDrawable(0xff000000));
		View child = new View(app);
		child.setOnClickListener(v -> { });
		group.addView(child);
		DeviceUtils.releaseView(group);
		assertEquals(0, group.getChildCount());
		assertFalse(child.hasOnClickListeners());
	}
}
