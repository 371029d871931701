/*
 * Asks whether the player enjoys the game, with a no and a yes button. The no button goes to
 * EnjoyNoListener, which turns off the rate reminder and cancels the dialog. The yes button goes
 * to a shared first-button handler, whose effect is decided outside this class.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import android.dialogs.BaseDialog;
import android.dialogs.FirstButtonHandler;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class EnjoyDialog extends BaseDialog {
	/**
	 * Package-visible so that EnjoyNoListener can reach the settings store through it.
	 */
	Context context = null;
	private TextView messageView = null;
	private Button noButton = null;
	private Button yesButton = null;	
	
	public EnjoyDialog(Context context, Typeface typeface) {
		super(context, false);
		
		this.setContentView(LayoutIds.dialog_enjoy);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		this.context = context;
		
		messageView = (TextView)this.findViewById(ViewIds.message);	
		if (typeface != null) messageView.setTypeface(typeface);
		
		noButton = (Button)this.findViewById(ViewIds.no);
		noButton.setOnClickListener(new EnjoyNoListener(this));		
		
		yesButton = (Button)this.findViewById(ViewIds.yes);
		yesButton.setOnClickListener(new FirstButtonHandler(this));		
	}	
	
	
}
