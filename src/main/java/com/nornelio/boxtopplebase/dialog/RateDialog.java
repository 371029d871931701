/*
 * Asks the player to rate the app, with no and yes buttons. The constructor keeps the context,
 * applies the optional typeface to the message, and wires no to RateNoListener and yes to
 * RateYesListener. Both listeners turn off the rate reminder before cancelling.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import android.dialogs.BaseDialog;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class RateDialog extends BaseDialog {
	Context context = null;
	private TextView messageView = null;
	private Button noButton = null;
	private Button yesButton = null;	
	
	public RateDialog(Context context, Typeface typeface) {
		super(context, false);
		
		this.setContentView(LayoutIds.dialog_rate);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		// Both listeners read this context to reach the settings, and the yes listener also starts
		// the store activity with it.
		this.context = context;
		messageView = (TextView)this.findViewById(ViewIds.message);	
		if (typeface != null) messageView.setTypeface(typeface);
		
		noButton = (Button)this.findViewById(ViewIds.no);
		noButton.setOnClickListener(new RateNoListener(this));		
		
		yesButton = (Button)this.findViewById(ViewIds.yes);
		yesButton.setOnClickListener(new RateYesListener(this));		
	}	
}
