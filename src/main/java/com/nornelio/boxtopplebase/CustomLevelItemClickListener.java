/*
 * Item-click listener for SelectCustom that keeps the activity reference but ignores every click.
 * Levels are launched through the thumb button's listener instead.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.widget.AdapterView;

class CustomLevelItemClickListener implements AdapterView.OnItemClickListener{

	final SelectCustom custom;
	CustomLevelItemClickListener(final SelectCustom custom) {
		this.custom = custom;
	}

	public void onItemClick(final AdapterView adapt, final View vv, final int pos, final long idk){
	}
}
