/*
 * Whenever an item is selected in the attached AdapterView, SelectLevel goes back to its first
 * level page through showFirstLevelPage. Clearing the selection changes nothing.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.widget.AdapterView;

class SelectLevelItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final SelectLevel level;

	SelectLevelItemSelectedListener(final SelectLevel level) {
		this.level = level;
	}

	public void onItemSelected(final AdapterView parent, final View v, final int position, final long id) {
		level.showFirstLevelPage();
	}

	public void onNothingSelected(final AdapterView parent) {
	}
}
