/*
 * Sends the chosen country to the server and reacts to the reply. Codes error_1 to error_3 each
 * set a matching summary message and page event before the summary updater is posted to the
 * handler. Any other reply is saved locally as a success.
 */
package android.settings;

class CountryTask implements Runnable {
	final SettingsActivity owner;
	CountryTask(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		String countryResponse = android.session.UserFields.updateCountry(SettingsActivity.countryUrl, SettingsActivity.userId, SettingsActivity.userCountry, SettingsActivity.userToken);
		// An empty reply or an unlisted error code also lands here; no message is set, so the
		// updater reposts whatever countrySummary already held.
		if (countryResponse.startsWith("error") || countryResponse.length() == 0) {
			// Set error messages
			if (countryResponse.equals("error_1")) {
				SettingsActivity.countrySummary = owner.getText(com.app.res.Strings.country_error_invalid).toString();
				owner.tracker.trackPage("/Settings/Country/Error/Invalid");
			}
			if (countryResponse.equals("error_2")) {
				SettingsActivity.countrySummary = owner.getText(com.app.res.Strings.country_error_player).toString();
				owner.tracker.trackPage("/Settings/Country/Error/NotFound");
			}
			if (countryResponse.equals("error_3")) {
				SettingsActivity.countrySummary = owner.getText(com.app.res.Strings.country_error_auth).toString();
				owner.tracker.trackPage("/Settings/Country/Error/Auth");
			}
			owner.handler.post(owner.countrySummaryUpdater);
		}
		else {
			// Save country, if success
			android.gamerecords.ProgressDatabase.saveCountry(owner.getBaseContext(), SettingsActivity.userId, SettingsActivity.userCountry);
			owner.tracker.trackPage("/Settings/Country/Success");
		}
		// Dialog 3 is removed on both paths.
		owner.removeDialog(3);
	}
}
