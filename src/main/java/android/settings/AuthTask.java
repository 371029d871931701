/*
 * Checks an entered password against the hash carried by a name conflict. On a match it saves the
 * conflict's id, secret and hash for the current user, shows the name, applies the conflict's
 * record lines and syncs records. It runs on the thread PasswordDialogListener starts, using
 * fields NameCheckTask filled from an error_5 reply.
 */
package android.settings;

class AuthTask implements Runnable {
	final SettingsActivity owner;
	AuthTask(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		// The password is hashed, joined with a fixed string and tokenSalt, then hashed again; the
		// result must equal expectedHash exactly.
		SettingsActivity.computedHash = android.device.DeviceUtils.md5Hex(android.device.DeviceUtils.md5Hex(SettingsActivity.enteredPassword) + "TOKEN_SALT_PLACEHOLDER" + SettingsActivity.tokenSalt);
		if (SettingsActivity.computedHash.equals(SettingsActivity.expectedHash)) {
			android.gamerecords.ProgressDatabase.updateValues(owner.getBaseContext(), SettingsActivity.userId, SettingsActivity.conflictId, SettingsActivity.userName, SettingsActivity.conflictSecret, SettingsActivity.expectedHash);
			SettingsActivity.nameSummary = SettingsActivity.userName;
			owner.handler.post(owner.nameSummaryUpdater);
			android.session.RemoteSync.applyRecordLines(owner.getBaseContext(), SettingsActivity.conflictId, SettingsActivity.conflictLines);
			android.session.RemoteSync.syncUserRecords(owner.getBaseContext(), SettingsActivity.userKey, false);
			owner.tracker.trackPage("/Settings/Auth/Success");
		} else {
			SettingsActivity.nameSummary = owner.getText(com.app.res.Strings.name_error_password).toString();
			owner.tracker.trackPage("/Settings/Auth/Error");
			owner.handler.post(owner.nameSummaryUpdater);
		}
	}
}
