/*
 * Copies the shared password summary onto the password preference; skipped while that preference
 * is null.
 */
package android.settings;

class PasswordSummaryUpdater implements Runnable {
	final SettingsActivity owner;
	PasswordSummaryUpdater(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		if (SettingsActivity.passwordPref != null) {
			SettingsActivity.passwordPref.setSummary(SettingsActivity.passwordSummary);
		}
	}
}
