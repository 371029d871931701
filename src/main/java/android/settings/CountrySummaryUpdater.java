/*
 * Copies the shared country summary onto the country preference; skipped while that preference is
 * null.
 */
package android.settings;

class CountrySummaryUpdater implements Runnable {
	final SettingsActivity owner;
	CountrySummaryUpdater(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		if (SettingsActivity.countryPref != null) {
			SettingsActivity.countryPref.setSummary(SettingsActivity.countrySummary);
		}
	}
}
