/*
 * Shows a connection message dialog. The constructor inflates its layout over a transparent
 * window, puts the optional typeface on the message view and hands the OK button to
 * ConnectionOkListener, which cancels the dialog.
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

public class ConnectionDialog extends BaseDialog {
	private TextView messageView = null;	
	private Button okButton = null;

	public ConnectionDialog(Context context, Typeface typeface) {
		super(context, true);
		
		this.setContentView(LayoutIds.dialog_connection);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		// With a null typeface the message keeps the layout's font.
		messageView = (TextView)this.findViewById(ViewIds.message);	
		if (typeface != null) messageView.setTypeface(typeface);
		
		okButton = (Button)this.findViewById(ViewIds.ok);
		okButton.setOnClickListener(new ConnectionOkListener(this));		
	}

}
