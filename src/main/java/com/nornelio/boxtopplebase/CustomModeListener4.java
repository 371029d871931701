package com.nornelio.boxtopplebase;

import android.view.View;

class CustomModeListener4 implements View.OnClickListener {
	final SelectCustom custom;
	CustomModeListener4(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(4);
	}
}
