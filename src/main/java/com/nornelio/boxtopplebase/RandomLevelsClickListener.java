/*
 * A click listener that makes its SelectCustom screen load page 2, whichever view was clicked.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class RandomLevelsClickListener implements View.OnClickListener {
	final SelectCustom custom;
	RandomLevelsClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(2);
	}
}
