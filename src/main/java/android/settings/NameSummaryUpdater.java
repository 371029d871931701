/*
 * Copies the shared name summary onto the name preference; skipped while that preference is null.
 */
package android.settings;

class NameSummaryUpdater implements Runnable {
	final SettingsActivity owner;
	NameSummaryUpdater(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		if (SettingsActivity.namePref != null) {
			SettingsActivity.namePref.setSummary(SettingsActivity.nameSummary);
		}
	}
}
