/*
 * Prepares the player profile in the background before SelectProfile shows it. onPreExecute opens
 * a progress dialog, and doInBackground runs syncData, which creates player info if none is stored
 * and sets up PlayerSync with three server endpoints. onPostExecute then runs finishSync, which
 * closes the dialog and calls profile.loadProfile, so the profile is loaded only after the sync
 * work is done.
 */
package com.nornelio.boxtopplebase;

import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.os.AsyncTask;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.player.PlayerSync;
import android.device.DeviceUtils;
import android.prefs.GameSettings;

class ProfileLoadTask extends AsyncTask<Void, Void, Void>
{
    ProfileLoadTask(SelectProfile profile)
    {
        super();

        this.profile = profile;
    }

    protected Void syncData(Void... params)
    {
        // On first run no player info is stored, so the device id becomes it. BackupManager is
        // then told the data changed so the new value can be included in a backup.
        if (GameSettings.getPlayerInfo(this.profile.getBaseContext(), AppConfig.getPackageName()).length() == 0)
        {
            String uniqueId = DeviceUtils.getDeviceId(this.profile.getBaseContext());

            GameSettings.setPlayerInfo(this.profile.getBaseContext(), AppConfig.getPackageName(), uniqueId);

            new BackupManager(profile.getBaseContext()).dataChanged();
        }

        PlayerSync.initPlayer(this.profile.getBaseContext(), "http://game.example/modules/android/player.php", "http://game.example/modules/android/records.php", "http://game.example/modules/android/name2.php");

        return null;
    }

    protected void finishSync(Void result)
    {
        try
        {
            // Dismissing can throw, for example if the window is already gone. The catch swallows
            // that, and the finally block still runs loadProfile even after the catch returns.
            if (this.progress.isShowing())
                this.progress.dismiss();
        }
        catch (Exception e)
        {
            return;
        }
        finally
        {
            profile.loadProfile();
        }
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return syncData(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        finishSync(result);
    }

    @Override
    protected void onPreExecute()
    {
        this.progress = ProgressDialog.show(this.profile, null, this.profile.getText(StringIds.please_wait), true);
    }

    private ProgressDialog progress;
    private final SelectProfile profile;
};
