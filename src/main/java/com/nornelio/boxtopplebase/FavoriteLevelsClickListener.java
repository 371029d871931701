/*
 * A click listener that makes its SelectCustom screen load page 3, whichever view was clicked.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class FavoriteLevelsClickListener implements View.OnClickListener {
	final SelectCustom custom;
	FavoriteLevelsClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(3);
	}
}
