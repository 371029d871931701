/*
 * Sends changes made on SelectProfile to the game server and reports the outcome of each one.
 * onPreExecute shows a progress dialog and copies the lower-cased username and raw password from
 * the input fields into the profile. syncProfile then runs in the background, sending a name
 * change first and then country and password changes, and stores each server reply and success
 * flag in fields. showResults runs on the UI thread: it closes the dialog, shows one toast per
 * outcome and reloads the profile. Replies start empty and flags start false, so a step that never
 * ran produces no toast.
 */
package com.nornelio.boxtopplebase;

import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.level.PackManager;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.player.PlayerStats;
import com.nornelio.boxtopplebase.player.PlayerSync;
import com.nornelio.boxtopplebase.views.ToastHelper;
import android.device.DeviceUtils;
import android.prefs.GameSettings;
import android.tracking.AnalyticsTracker;

class UpdateProfileTask extends AsyncTask<Void, Void, Void>
{
    UpdateProfileTask(UpdateProfileClickListener owner)
    {
        super();
        this.usernameResult = "";
        this.passwordResult = "";
        this.countryResult = "";
        this.usernameOk = false;
        this.synced = false;
        this.passwordOk = false;
        this.countryOk = false;

        this.owner = owner;
    }

    protected Void syncProfile(Void[] params)
    {
        // The name is sent only when it differs from the stored one, so an unchanged name leaves
        // usernameResult empty.
        if (!PlayerManager.getPlayerName(this.owner.profile.getBaseContext()).equals(this.owner.profile.savedUsername))
        {
            this.usernameResult = PlayerManager.sendUserName("https://game.example/modules/android/name2.php", this.owner.profile.playerId, this.owner.profile.savedUsername, this.owner.profile.savedPasswordHash);
            if (this.usernameResult.startsWith("success"))
            {
                // The local login name is updated only after the server accepts it.
                DatabaseAccess.updateUserLoginIfOpen(this.owner.profile.getBaseContext(), this.owner.profile.playerId, this.owner.profile.savedUsername);

                this.usernameOk = true;
            }
            else if (this.usernameResult.startsWith("error_5"))
            {
                String playerId = this.usernameResult.split("##")[1];

                String country = this.usernameResult.split("##")[2];

                String playerInfo = this.usernameResult.split("##")[3];

                String newHash = this.usernameResult.split("##")[4].split("<br>")[0];

                // lines[0] is the header part, so record parsing starts at index 1.
                String[] lines = this.usernameResult.split("<br>");

                String tokenSalt = "TOKEN_SALT_PLACEHOLDER";

                // The entered password is run through md5Hex, tokenSalt is appended, and the
                // result is run through md5Hex again. A match with the server's hash means the
                // entered password belongs to the existing account, and the device takes that
                // account over.
                String hash = DeviceUtils.md5Hex(DeviceUtils.md5Hex(this.owner.profile.enteredPassword) + tokenSalt);

                if (hash.equals(newHash))
                {
                    // Replaces the local user with the server's player id, name, country and hash,
                    // and clears the old local data.
                    DatabaseAccess.replaceUserAndClearDataIfOpen(this.owner.profile.getBaseContext(), this.owner.profile.playerId, Integer.valueOf(playerId).intValue(), this.owner.profile.savedUsername, country, newHash);

                    GameSettings.setPlayerInfo(this.owner.profile.getBaseContext(), AppConfig.getPackageName(), playerInfo);

                    new BackupManager(this.owner.profile.getBaseContext()).dataChanged();

                    for (int i = 1; i < lines.length; i++)
                    {
                        // The "||" separator is escaped because split takes a regular expression.
                        // Only lines with exactly 5 fields are saved, and only the first four are
                        // stored, each parsed as an integer.
                        String[] recordsArray = lines[i].split("\\|\\|");

                        if (recordsArray.length == 5)
                            DatabaseAccess.saveDownloadedRecordIfOpen(this.owner.profile.getBaseContext(), Integer.valueOf(playerId).intValue(), Integer.valueOf(recordsArray[0]).intValue(), Integer.valueOf(recordsArray[1]).intValue(), Integer.valueOf(recordsArray[2]).intValue(), Integer.valueOf(recordsArray[3]).intValue());
                    }

                    // Both flags are set even though the reply starts with "error", so showResults
                    // reports a successful name change for a takeover.
                    this.usernameOk = true;
                    this.synced = true;

                    // After a takeover, status, stats and packs are refreshed for the new player
                    // id.
                    PlayerSync.syncPlayerStatus(this.owner.profile.getBaseContext(), "http://game.example/modules/android/status.php", Integer.valueOf(playerId).intValue());

                    PlayerStats.updateStats(this.owner.profile.getBaseContext(), "http://game.example/modules/android/records.php", playerId, true);

                    PackManager.loadPacks(this.owner.profile.getBaseContext());
                }
            }

        }

        // Any error reply, including a successful error_5 takeover, skips the country and password
        // steps. An empty reply from an unchanged name lets them run.
        if (!this.usernameResult.startsWith("error"))
        {
            // The country is sent only when the stored country id differs from the index chosen in
            // the spinner.
            if (PlayerManager.getPlayerCountryId(this.owner.profile.getBaseContext()) != this.owner.profile.countryIndex)
            {
                // Spaces are replaced before sending, so "New Zealand" is sent as "New_Zealand".
                this.countryResult = PlayerManager.sendCountry("https://game.example/modules/android/country.php", this.owner.profile.playerId, this.owner.profile.countryName.replace(" ", "_"), this.owner.profile.savedPasswordHash);

                if (this.countryResult.startsWith("success"))
                {
                    DatabaseAccess.updateUserCountryIfOpen(this.owner.profile.getBaseContext(), this.owner.profile.playerId, this.owner.profile.countryName);

                    this.countryOk = true;
                }
            }
            // An empty password field means no password change is requested.
            if (this.owner.profile.enteredPassword.length() > 0)
            {
                this.passwordResult = PlayerManager.sendPassword("https://game.example/modules/android/password.php", this.owner.profile.playerId, this.owner.profile.enteredPassword, this.owner.profile.savedPasswordHash);
                if (this.passwordResult.startsWith("success"))
                {
                    // A successful reply carries the new token after "##". It replaces
                    // savedPasswordHash both in the profile and in the database, so later sends
                    // from this code use it.
                    this.owner.profile.savedPasswordHash = this.passwordResult.split("##")[1];

                    DatabaseAccess.updateUserTokenIfOpen(this.owner.profile.getBaseContext(), this.owner.profile.playerId, this.owner.profile.savedPasswordHash);

                    this.passwordOk = true;
                }
            }

        }

        return null;
    }

    protected void showResults(Void result)
    {
        Logger.logDebug("[SelectProfile]", "username=" + this.usernameOk + " password=" + this.passwordOk + " country=" + this.countryOk);

        if (this.progress.isShowing())
            this.progress.dismiss();

        // Only the exact codes error_1 to error_4 and the prefix error_5 produce a toast. Any
        // other failed reply shows nothing for the name.
        if (!this.usernameOk)
        {
            if (this.usernameResult.equals("error_1"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.name_error_invalid, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Name/Invalid");
            }
            else if (this.usernameResult.equals("error_2"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.name_error_notfound, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Name/NotFound");
            }
            else if (this.usernameResult.equals("error_3"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.name_error_auth, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Name/Auth");
            }
            else if (this.usernameResult.equals("error_4"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.name_error_invalid_name, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Name/InvalidName");
            }
            else if (this.usernameResult.startsWith("error_5"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.name_error_exists, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Name/AlreadyExist");
            }

        }
        else
        {
            ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.username_success, Toast.LENGTH_SHORT, SelectProfile.font);

            AnalyticsTracker.trackPageView("/SelectProfile/Update/Username");
        }
        if (!this.passwordOk)
        {
            if (this.passwordResult.equals("error_1"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.password_error_invalid, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Password/Invalid");
            }
            else if (this.passwordResult.equals("error_2"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.password_error_player, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Password/NotFound");

            }
            else if (this.passwordResult.equals("error_3"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.password_error_auth, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Password/Auth");
            }

        }
        else
        {
            ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.password_success, Toast.LENGTH_SHORT, SelectProfile.font);

            AnalyticsTracker.trackPageView("/SelectProfile/Update/Password");

            // The password field is cleared only after a successful change, so a failed attempt
            // keeps what was typed.
            this.owner.profile.passwordField.setText("");
        }

        if (!this.countryOk)
        {
            if (this.countryResult.equals("error_1"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.country_error_invalid, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Country/Invalid");
            }
            else if (this.countryResult.equals("error_2"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.country_error_player, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Country/NotFound");

            }
            else if (this.countryResult.equals("error_3"))
            {
                ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.country_error_auth, Toast.LENGTH_SHORT, SelectProfile.font);

                AnalyticsTracker.trackEvent("Error", "PROFILE", "/SelectProfile/Country/Auth");
            }
        }
        else
        {
            ToastHelper.showResource(this.owner.profile.getBaseContext(), StringIds.country_success, Toast.LENGTH_SHORT, SelectProfile.font);

            AnalyticsTracker.trackPageView("/SelectProfile/Update/Country");
        }
        // Reloads the profile so the screen reflects whatever the server accepted.
        this.owner.profile.loadProfile();
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return syncProfile(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        showResults(result);
    }

    @Override
    protected void onPreExecute()
    {
        // onPreExecute runs on the UI thread, so the input fields are read here, before the
        // background step. Lower-casing the name means the comparison in syncProfile is against
        // the lower-case form.
        this.progress = ProgressDialog.show(this.owner.profile, null, this.owner.profile.getText(StringIds.please_wait), true);

        this.owner.profile.savedUsername = this.owner.profile.usernameField.getText().toString().toLowerCase();
        this.owner.profile.enteredPassword = this.owner.profile.passwordField.getText().toString();
    }

    private ProgressDialog progress;
    private final UpdateProfileClickListener owner;
    private String usernameResult;
    private String passwordResult;
    private String countryResult;
    private boolean usernameOk;
    private boolean synced;
    private boolean passwordOk;
    private boolean countryOk;
};
