package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

class SelectLevelProfileClickListener implements View.OnClickListener {
	final SelectLevel level;
	SelectLevelProfileClickListener(final SelectLevel level) {
		this.level = level;
	}
    public void onClick(final View arg0) {
    	if (!android.d.a_2.b(level.getBaseContext())) {
    		android.n.a_2.a("Error", "CONNECTION", "/SelectLevel/Profile");
           	level.showDialog(3);
    	} else {
    		android.n.a_2.a("/SelectLevel/Profile");
            final Intent myIntent = new Intent(level,com.nornelio.boxtopplebase.SelectProfile.class);
            level.startActivity(myIntent);
    	}
	}
}
