/*
 * Logs in and syncs in the background, then fills the settings screen with the stored player
 * details. doInBackground does the network work. onPostExecute, which AsyncTask runs on the UI
 * thread, reads the user id first and uses it to look up the token, login, password display and
 * country.
 */
package android.settings;

import android.os.AsyncTask;

class LoadPlayerTask extends AsyncTask<Void, Void, Void> {

	final SettingsActivity owner;
	LoadPlayerTask(SettingsActivity owner) {
		this.owner = owner;
	}
	protected Void doInBackground(Void... params) {

		// Do login together with sync
		android.session.BadgeSync.loginAndSync(owner.getBaseContext(), SettingsActivity.loginUrl, SettingsActivity.userKey, SettingsActivity.nameUrl, false);
		
		return(null);
	}
	protected void onPostExecute(Void result) {
		
		// Show player information
		SettingsActivity.userId = android.session.UserSession.getUserId(owner.getBaseContext());
		SettingsActivity.userToken = android.session.UserFields.getUserToken(owner.getBaseContext(), SettingsActivity.userId);
		SettingsActivity.userName = android.session.UserFields.getUserLogin(owner.getBaseContext(), SettingsActivity.userId);
		SettingsActivity.userPassword = android.session.UserFields.getPasswordDisplay(owner.getBaseContext(), SettingsActivity.userId);
		SettingsActivity.userCountry = android.session.UserFields.getCountryName(owner.getBaseContext(), SettingsActivity.userId);
		// namePref, passwordPref and countryPref must already be set, because unlike the summary
		// updaters these calls have no null check.
		SettingsActivity.namePref.setSummary(SettingsActivity.userName);
		SettingsActivity.passwordPref.setSummary(SettingsActivity.userPassword);
		SettingsActivity.countryPref.setSummary(SettingsActivity.userCountry);
		// Enable the fields
		if (!SettingsActivity.userName.equals(owner.getText(com.app.res.Strings.not_set))) {
			// Reached only when the login differs from the not_set text, so a player without a
			// login keeps the fields disabled.
			SettingsActivity.namePref.setEnabled(true);
			SettingsActivity.passwordPref.setEnabled(true);
			SettingsActivity.countryPref.setEnabled(true);
			SettingsActivity.onlineCategory.setTitle(owner.getBaseContext().getResources().getString(com.app.res.Strings.online_player_information));
		}
	}
}
