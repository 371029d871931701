/*
 * Handler for rate button 3. It resets all icons first so only one button is marked, then shows
 * the level-three icon and sets the rating to 3.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

import com.nornelio.boxtopplebase.Drawable;

class RatingLevel3Listener implements android.view.View.OnClickListener {
	 final RatingDialog dialog;

	 RatingLevel3Listener(RatingDialog dialog) {
		    this.dialog = dialog;
	 }
	
	 public void onClick(View view) {
		dialog.resetRatingIcons();
	    dialog.rate3Button.setBackgroundResource(Drawable.level_rating3);
	    dialog.rating = 3;
	 }

}
