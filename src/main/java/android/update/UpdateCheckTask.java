/*
 * Fetches the version file on a background thread, then on the main thread shows a toast when a
 * newer version exists. It also shows one on a manual check that finds no newer version. It reads
 * its inputs from, and writes its results to, the static fields of UpdateChecker.
 */
package android.update;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.net.HttpClient;
import android.prefs.GameSettings;
import com.nornelio.boxtopplebase.StringIds;

class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {
  
  /**
   * Captured when the task is created, so it stays valid after onResult clears
   * UpdateChecker.context.
   */
  final Context context = UpdateChecker.context;
  
  protected Boolean fetchUpdateInfo(Void... args) {
    String res = HttpClient.fetch(UpdateChecker.versionUrl, "");
    
    if (res == null)
      return false;
    else if (res.compareTo("") == 0)
      return false;
    else {
      // For "5##1.2##u" the code is set to 5 and the latest URL to "u", then the check is
      // recorded. Any other piece count fails without storing anything.
      String[] parsedInfo = res.split("##");
      if (parsedInfo.length == 3) { // should be 3 pieces
        try {
          UpdateChecker.latestVersionCode = Integer.valueOf(parsedInfo[0]);
        } catch (NumberFormatException e) {
          // On a bad code, latestUrl and the last-check record stay unchanged.
          return false;
        }
        UpdateChecker.latestUrl = parsedInfo[2];
        GameSettings.setLastUpdateCheck(
            context, UpdateChecker.appId,
            UpdateChecker.latestUrl);
        return true;
      }
      else
        return false;
    }
  }
  
  protected void onResult(Boolean succeed) {
    if (succeed) {
      if (UpdateChecker.currentVersionCode <
          UpdateChecker.latestVersionCode)
        Toast.makeText(context,
            StringIds.update_available, Toast.LENGTH_LONG).show();
      // The "no update" toast is limited to manual checks, so automatic checks stay silent when up
      // to date.
      if (UpdateChecker.currentVersionCode >=
          UpdateChecker.latestVersionCode &&
          UpdateChecker.manualCheck)
        Toast.makeText(context,
            StringIds.update_none, Toast.LENGTH_LONG).show();
    }
    
    // Releases the static reference to the caller's context once the result has been handled.
    UpdateChecker.context = null;
  }
  
  @Override
  protected Boolean doInBackground(Void... args) {
    return fetchUpdateInfo(args);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    onResult(result);
  }
  
}
