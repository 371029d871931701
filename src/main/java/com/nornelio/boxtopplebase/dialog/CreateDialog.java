/*
 * Shows a dialog with a message, a URL and instructions text. The constructor inflates its layout
 * over a transparent window, applies the optional typeface to all three text views and wires the
 * OK button to CreateOkListener, which cancels it. The texts come from the layout; nothing here
 * sets them.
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

public class CreateDialog extends BaseDialog {
	private TextView messageView = null;	
	private TextView urlView = null;
	private TextView instructionsView = null;
	private Button okButton = null;

	public CreateDialog(Context context, Typeface typeface) {
		super(context, true);
		
		this.setContentView(LayoutIds.dialog_create);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		// A null typeface leaves each view's layout font in place.
		messageView = (TextView)this.findViewById(ViewIds.message);	
		if (typeface != null) messageView.setTypeface(typeface);
		urlView = (TextView)this.findViewById(ViewIds.url);	
		if (typeface != null) urlView.setTypeface(typeface);
		instructionsView = (TextView)this.findViewById(ViewIds.instructions);	
		if (typeface != null) instructionsView.setTypeface(typeface);
		
		okButton = (Button)this.findViewById(ViewIds.ok);
		okButton.setOnClickListener(new CreateOkListener(this));		
	}

}
