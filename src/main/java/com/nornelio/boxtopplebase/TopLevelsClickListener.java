/*
 * Handles a view click by telling the given SelectCustom to load page 1.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class TopLevelsClickListener implements View.OnClickListener {
	final SelectCustom custom;
	TopLevelsClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		// The clicked view is ignored; the page number is fixed.
		custom.loadPage(1);
	}
}
