/*
 * Click handler for the connection dialog's OK button; clicking cancels the dialog passed in at
 * construction.
 */
package com.nornelio.boxtopplebase.dialog;

import android.view.View;

class ConnectionOkListener implements android.view.View.OnClickListener {
	final ConnectionDialog dialog;

	ConnectionOkListener(ConnectionDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.cancel();
	}
  
}
