/*
 * On a click, stores the text typed into passwordInput and starts a fresh thread running the
 * owner's authTask, so each click begins its own check.
 */
package android.settings;

import android.content.DialogInterface;

class PasswordDialogListener implements DialogInterface.OnClickListener {
	final SettingsActivity owner;
	PasswordDialogListener(SettingsActivity owner) {
		this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int id){
		SettingsActivity.enteredPassword = SettingsActivity.passwordInput.getText().toString();
		Thread thread = new Thread(null, owner.authTask, "mAuthTask");
		thread.start();
	}
}
