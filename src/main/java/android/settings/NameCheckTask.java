/*
 * Sends a new login name to the server and turns the reply into a name summary. Codes error_1 to
 * error_4 set messages. An error_5 reply carries a name conflict, whose fields are stored for
 * AuthTask, and its dialog is posted. A non-error reply saves the name locally, and dialog 1 is
 * removed on every path.
 */
package android.settings;

class NameCheckTask implements Runnable {
	final SettingsActivity owner;
	NameCheckTask(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		String nameResponse = android.session.UserFields.updateLogin(SettingsActivity.nameUrl, SettingsActivity.userId, SettingsActivity.userName, SettingsActivity.userToken);
		// Save and send back name, if success
		if (nameResponse.startsWith("error") || nameResponse.length() == 0) {
			// Set error messages
			if (nameResponse.equals("error_1")) {
				SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_invalid).toString();
				owner.tracker.trackPage("/Settings/Name/Error/Invalid");
			}
			if (nameResponse.equals("error_2")) {
				SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_notfound).toString();
				owner.tracker.trackPage("/Settings/Name/Error/NotFound");
			}
			if (nameResponse.equals("error_3")) {
				SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_auth).toString();
				owner.tracker.trackPage("/Settings/Name/Error/Auth");
			}
			if (nameResponse.equals("error_4")) {
				SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_invalid_name).toString();
				owner.tracker.trackPage("/Settings/Name/Error/Invalid");
			}
			// Matched by prefix because data follows the code. For
			// error_5##42##abc##f00<br>A<br>B, conflictId is 42, conflictSecret abc and
			// expectedHash f00, and conflictLines holds error_5##42##abc##f00, A and B, with the
			// header kept as the first entry. A reply with fewer than four ## parts throws.
			if (nameResponse.startsWith("error_5")) {
				SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_exists).toString();
				SettingsActivity.conflictId = nameResponse.split("##")[1];
				SettingsActivity.conflictSecret = nameResponse.split("##")[2];
				SettingsActivity.expectedHash = nameResponse.split("##")[3].split("<br>")[0];
				SettingsActivity.conflictLines = nameResponse.split("<br>");
				owner.handler.post(owner.showConflictDialog);
				owner.tracker.trackPage("/Settings/Name/Error/AlreadyExists");
			}
			owner.handler.post(owner.nameSummaryUpdater);
		}
		else {
			android.gamerecords.ProgressDatabase.saveLogin(owner.getBaseContext(), SettingsActivity.userId, SettingsActivity.userName);
			owner.tracker.trackPage("/Settings/Name/Success");
		}
		owner.removeDialog(1);
	}
}
