package com.nornelio.boxtopplebase;

import android.view.View;

class CustomModeListener3 implements View.OnClickListener {
	final SelectCustom custom;
	CustomModeListener3(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(3);
	}
}
