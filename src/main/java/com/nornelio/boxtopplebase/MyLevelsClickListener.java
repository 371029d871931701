/*
 * A click listener that makes its SelectCustom screen load page 4 on every click.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class MyLevelsClickListener implements View.OnClickListener {
	final SelectCustom custom;
	MyLevelsClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(4);
	}
}
