/*
 * Handler for rate button 1. It clears all five rating icons, marks button 1 with the level-one
 * icon and sets the dialog's rating to 1.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import com.nornelio.boxtopplebase.Drawable;

class RatingLevel1Listener implements android.view.View.OnClickListener {
	final RatingDialog dialog;

	RatingLevel1Listener(RatingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.resetRatingIcons();
		dialog.rate1Button.setBackgroundResource(Drawable.level_rating1);
		dialog.rating = 1;
	}

}
