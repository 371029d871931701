/*
 * Builds the about screen. The constructor inflates the about layout over a transparent window
 * background and puts the optional typeface on each of the five text views. It then fills the
 * version view from the installed package's version name and hands the OK button to
 * AboutOkListener, which cancels the dialog. All setup happens in the constructor, so the dialog
 * is ready to show once built.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import android.dialogs.BaseDialog;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class AboutDialog extends BaseDialog {
	private TextView nameView = null;
	private TextView versionView = null;
	private TextView siteView = null;
	private TextView emailView = null;
	private TextView soundView = null;
	private Button okButton = null;

	public AboutDialog(Context context, Typeface typeface) {
		super(context, true);
		
		this.setContentView(LayoutIds.dialog_about);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		// Each text view gets the typeface only when one is given; with null the layout's own font
		// stays.
		nameView = (TextView)this.findViewById(ViewIds.about_name);		
		if (typeface != null) nameView.setTypeface(typeface);
		versionView = (TextView)this.findViewById(ViewIds.about_version);		
		if (typeface != null) versionView.setTypeface(typeface);
		siteView = (TextView)this.findViewById(ViewIds.about_site);		
		if (typeface != null) siteView.setTypeface(typeface);
		emailView = (TextView)this.findViewById(ViewIds.about_email);		
		if (typeface != null) emailView.setTypeface(typeface);
		soundView = (TextView)this.findViewById(ViewIds.about_sound);
		if (typeface != null) soundView.setTypeface(typeface);
		
        // The lookup is for this app's own package name, flags 0. A version name of 2.1 shows as
        // v2.1; if the lookup throws, the version view keeps its layout text.
        try {
            final PackageInfo info =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    versionView.setText("v" + info.versionName);
        } catch (final PackageManager.NameNotFoundException e) {
            // does not happen
        }

		okButton = (Button)this.findViewById(ViewIds.ok);
		okButton.setOnClickListener(new AboutOkListener(this));		
	}
}
