/*
 * Starts GameControl for one custom level when its thumb button is clicked. The level's id, score,
 * record, ranking, name, featured flag and extra data are read from the adapter's shared list at
 * click time and passed as intent extras.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

import com.nornelio.boxtopplebase.level.CustomLevel;

class CustomLevelClickListener implements View.OnClickListener {
	private final int position;
	final CustomLevelAdapter adapter;

	public CustomLevelClickListener(final CustomLevelAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(final View v) {
		// The bounds check covers a list that has shrunk since the row was bound. An out-of-range
		// position does nothing.
		if (position >= 0 && position < adapter.levels.size()) {
			final Intent myIntent = new Intent(adapter.custom.getBaseContext(), GameControl.class);
			myIntent.putExtra("level", ((CustomLevel)adapter.levels.get(position)).getId());
			myIntent.putExtra("score", ((CustomLevel)adapter.levels.get(position)).getScore());
			myIntent.putExtra("record", ((CustomLevel)adapter.levels.get(position)).getRecord());
			myIntent.putExtra("ranking", ((CustomLevel)adapter.levels.get(position)).getRanking());
			myIntent.putExtra("name", ((CustomLevel)adapter.levels.get(position)).getName());
			// The featured flag is sent under the "published" key.
			myIntent.putExtra("published", ((CustomLevel)adapter.levels.get(position)).isFeatured());
			myIntent.putExtra("custom", ((CustomLevel)adapter.levels.get(position)).getExtraData());
			adapter.custom.startActivity(myIntent);
		}
	}
}
