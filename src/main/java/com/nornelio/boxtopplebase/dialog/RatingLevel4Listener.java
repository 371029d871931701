/*
 * Handler for rate button 4. It resets all icons first so only one button is marked, then shows
 * the level-four icon and sets the rating to 4.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import com.nornelio.boxtopplebase.Drawable;

class RatingLevel4Listener implements android.view.View.OnClickListener {
	 final RatingDialog dialog;

	 RatingLevel4Listener(RatingDialog dialog) {
		    this.dialog = dialog;
	 }
	
	 public void onClick(View view) {
		dialog.resetRatingIcons();
	    dialog.rate4Button.setBackgroundResource(Drawable.level_rating4);
	    dialog.rating = 4;
	 }

}
