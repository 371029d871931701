/*
 * Replaces ShadowActivity's showDialog, dismissDialog and removeDialog with calls straight into
 * the real Activity code, so dialogs go through the framework's own managed-dialog path. Each
 * override forwards through the Real reflector interface on realActivity.
 */
package com.nornelio.boxtopplebase;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's own managed dialogs (robolectric.properties): ShadowActivity calls onCreateDialog(int)
 * and onPrepareDialog only once, Android calls onCreateDialog(int, Bundle) and prepares each show.
 */
@Implements(Activity.class)
public class ManagedDialogsShadow extends ShadowActivity {

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		return reflector(Real.class, realActivity).showDialog(id, args);
	}

	@Implementation
	protected void dismissDialog(int id) {
		reflector(Real.class, realActivity).dismissDialog(id);
	}

	@Implementation
	protected void removeDialog(int id) {
		reflector(Real.class, realActivity).removeDialog(id);
	}

	@ForType(Activity.class)
	interface Real {
		@Direct boolean showDialog(int id, Bundle args);
		@Direct void dismissDialog(int id);
		@Direct void removeDialog(int id);
	}
}
