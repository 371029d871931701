/*
 * Collects a rating from 1 to 5. Each of the five rate buttons has its own listener, which first
 * resets every button to the empty icon through resetRatingIcons, then marks its own button and
 * stores its level in rating. The OK button goes to a shared fourth-button handler. getRating
 * returns the last level chosen.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import android.dialogs.BaseDialog;
import android.dialogs.FourthButtonHandler;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class RatingDialog extends BaseDialog {
	/**
	 * Stays 0 until a rate button is pressed, so 0 means no choice. Picking 4 and then 2 leaves 2,
	 * because each pick overwrites the value.
	 */
	int rating = 0;
	private TextView messageView = null;
	Button rate1Button = null;
	Button rate2Button = null;
	Button rate3Button = null;
	Button rate4Button = null;
	Button rate5Button = null;
	private Button okButton = null;

	public RatingDialog(Context context, Typeface typeface) {
		super(context, false);

		this.setContentView(LayoutIds.dialog_rating);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);

		messageView = (TextView)this.findViewById(ViewIds.message);	
		if (typeface != null) messageView.setTypeface(typeface);

		okButton = (Button)this.findViewById(ViewIds.ok);
		okButton.setOnClickListener(new FourthButtonHandler(this));		

		rate1Button = (Button)this.findViewById(ViewIds.rate1);	
		rate1Button.setTypeface(typeface);
		rate1Button.setOnClickListener(new RatingLevel1Listener(this));	

		rate2Button = (Button)this.findViewById(ViewIds.rate2);	
		rate2Button.setTypeface(typeface);
		rate2Button.setOnClickListener(new RatingLevel2Listener(this));	

		rate3Button = (Button)this.findViewById(ViewIds.rate3);	
		rate3Button.setTypeface(typeface);
		rate3Button.setOnClickListener(new RatingLevel3Listener(this));	

		rate4Button = (Button)this.findViewById(ViewIds.rate4);	
		rate4Button.setTypeface(typeface);
		rate4Button.setOnClickListener(new RatingLevel4Listener(this));	

		rate5Button = (Button)this.findViewById(ViewIds.rate5);	
		rate5Button.setTypeface(typeface);
		rate5Button.setOnClickListener(new RatingLevel5Listener(this));

	}

	/**
	 * Every rating listener calls this first, so only the pressed button stays marked. Pressing 3
	 * after 5 leaves only button 3 highlighted.
	 */
	final void resetRatingIcons() {
		rate1Button.setBackgroundResource(Drawable.level_rating0);
		rate2Button.setBackgroundResource(Drawable.level_rating0);
		rate3Button.setBackgroundResource(Drawable.level_rating0);
		rate4Button.setBackgroundResource(Drawable.level_rating0);
		rate5Button.setBackgroundResource(Drawable.level_rating0);
	}

	public int getRating() {
		return rating;
	}

}
