/*
 * Sends a new password to the server. Codes error_1 to error_3 set a matching summary and page
 * event before the updater is posted; an empty reply or any other code reposts the previous
 * summary. On success the server's new token replaces userToken and is saved. Dialog 2 is removed
 * on every path.
 */
package android.settings;

class PasswordTask implements Runnable {
	final SettingsActivity owner;
	PasswordTask(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		// Check on the server for new password
		String passwordResponse = android.session.UserFields.updatePassword(SettingsActivity.passwordUrl, SettingsActivity.userId, SettingsActivity.userPassword, SettingsActivity.userToken);
		if (passwordResponse.startsWith("error") || passwordResponse.length() == 0) {
			// Set error messages
			if (passwordResponse.equals("error_1")) {
				SettingsActivity.passwordSummary = owner.getText(com.app.res.Strings.password_error_invalid).toString();
				owner.tracker.trackPage("/Settings/Password/Error/Invalid");
			}
			if (passwordResponse.equals("error_2")) {
				SettingsActivity.passwordSummary = owner.getText(com.app.res.Strings.password_error_player).toString();
				owner.tracker.trackPage("/Settings/Password/Error/NotFound");
			}
			if (passwordResponse.equals("error_3")) {
				SettingsActivity.passwordSummary = owner.getText(com.app.res.Strings.password_error_auth).toString();
				owner.tracker.trackPage("/Settings/Password/Error/Auth");
			}
			owner.handler.post(owner.passwordSummaryUpdater);
		}
		else {
			// Keep the new token returned by the server
			SettingsActivity.userToken = passwordResponse.split("##")[1];
			android.gamerecords.ProgressDatabase.saveToken(owner.getBaseContext(), SettingsActivity.userId, SettingsActivity.userToken);
			owner.tracker.trackPage("/Settings/Password/Success");
		}
		owner.removeDialog(2);
	}
}
