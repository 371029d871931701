/*
 * Click handler for the about dialog's OK button; clicking cancels the dialog it was built with.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

class AboutOkListener implements android.view.View.OnClickListener {
	final AboutDialog dialog;

	AboutOkListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.cancel();
	}
  
}
