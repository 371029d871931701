package com.nornelio.boxtopplebase;

import android.view.View;

class CustomModeListener2 implements View.OnClickListener {
	final SelectCustom custom;
	CustomModeListener2(final SelectCustom custom) {
		this.custom = custom;
	}
	public void onClick(final View v) {
		custom.loadPage(2);
	}
}
