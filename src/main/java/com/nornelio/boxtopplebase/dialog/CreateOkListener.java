/*
 * Click handler for the create dialog's OK button; clicking cancels the dialog it holds.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

class CreateOkListener implements android.view.View.OnClickListener {
	final CreateDialog dialog;

	CreateOkListener(CreateDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.cancel();
	}
  
}
