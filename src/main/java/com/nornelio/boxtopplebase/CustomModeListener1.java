package com.nornelio.boxtopplebase;

import android.view.View;

class CustomModeListener1 implements View.OnClickListener {
	final SelectCustom custom;
	CustomModeListener1(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(1);
	}
}
