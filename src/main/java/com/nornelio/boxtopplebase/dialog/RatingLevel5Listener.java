/*
 * Handler for rate button 5. It resets all icons first so only one button is marked, then shows
 * the level-five icon and sets the rating to 5.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import com.nornelio.boxtopplebase.Drawable;

class RatingLevel5Listener implements android.view.View.OnClickListener {
	 final RatingDialog dialog;

	 RatingLevel5Listener(RatingDialog dialog) {
		    this.dialog = dialog;
	 }
	
	 public void onClick(View view) {
		dialog.resetRatingIcons();
	    dialog.rate5Button.setBackgroundResource(Drawable.level_rating5);
	    dialog.rating = 5;
	 }

}
