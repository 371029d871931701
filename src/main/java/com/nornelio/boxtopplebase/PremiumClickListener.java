package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumClickListener implements View.OnClickListener {
	final SelectCustom custom;
	PremiumClickListener(final SelectCustom custom) {
		this.custom = custom;
	}
    public void onClick(final View arg0) {
    	if (!android.d.a_2.b(custom.getBaseContext())) {
    		android.n.a_2.a("Error", "CONNECTION", "/SelectCustom/Premium");
           	custom.showDialog(3);
    	} else {
    		android.n.a_2.a("/SelectCustom/Premium");
            final Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app.premium"));
            custom.startActivity(myIntent);
    	}
	}
}
