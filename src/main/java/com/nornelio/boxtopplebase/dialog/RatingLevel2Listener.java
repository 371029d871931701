/*
 * Handler for rate button 2. It resets all icons first so only one button is marked, then shows
 * the level-two icon and sets the rating to 2.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import com.nornelio.boxtopplebase.Drawable;

class RatingLevel2Listener implements android.view.View.OnClickListener {
	 final RatingDialog dialog;

	 RatingLevel2Listener(RatingDialog dialog) {
		    this.dialog = dialog;
	 }
	
	 public void onClick(View view) {
		dialog.resetRatingIcons();
	    dialog.rate2Button.setBackgroundResource(Drawable.level_rating2);
	    dialog.rating = 2;
	 }

}
