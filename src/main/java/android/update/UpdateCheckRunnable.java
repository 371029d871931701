/*
 * Runs the update check off the main thread for UpdateService. It fetches the version file from
 * the server and, if a newer version code is found, launches UpdateActivity. When the check was
 * forced it posts feedback toasts to the service's handler. It reads the service's fields and
 * static state, and clears forceCheck after a successful parse.
 */
package android.update;

import android.content.Intent;

import app.net.HttpClient;
import android.prefs.GameSettings;

class UpdateCheckRunnable implements Runnable {
  
  final UpdateService service;
  
  UpdateCheckRunnable(UpdateService service) { this.service = service; }
  
  @Override
  public void run() {
    String versionUrl = service.serverUrl + UpdateService.UPDATE_PATH;
    String res = HttpClient.fetch(versionUrl, "");
    
    // An empty response counts as a failure. The error toast appears only for forced checks, and
    // no check time is stored.
    if (res.compareTo("") == 0) {
      if (UpdateService.forceCheck)
        service.handler.post(service.errorRunnable);
    } else {
      // Expects "code##name##url". For "12##1.3##u" with currentVersionCode 11, 12 > 11, so
      // UpdateActivity is started showing "1.3". Any other piece count is ignored, with nothing
      // stored.
      String[] parsedInfo = res.split(UpdateService.SEPARATOR);
      if (parsedInfo.length == 3) { // should be 3 pieces
        String remoteVerCode = parsedInfo[0];
        String remoteVerName = parsedInfo[1];
        String remoteUrl = parsedInfo[2];
        int remoteCode;
        try {
          remoteCode = Integer.valueOf(remoteVerCode);
        } catch (NumberFormatException e) {
          // A non-numeric code aborts without clearing forceCheck or recording the check.
          return;
        }
        if (remoteCode >
            UpdateService.currentVersionCode) {
          Intent intent = new Intent(service, UpdateActivity.class);
          // Required because the activity is started from a service context, which has no task of
          // its own.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra(
              UpdateActivity.UPDATE_URL_KEY, service.serverUrl);
          intent.putExtra(
              UpdateActivity.UPDATE_URI_KEY, service.marketUrl);
          intent.putExtra(
              UpdateActivity.NEW_VERSION_KEY, remoteVerName);
          intent.putExtra(UpdateActivity.OLD_VERSION_KEY,
              UpdateService.currentVersionName);
          service.startActivity(intent);
        }
        else if (UpdateService.forceCheck)
          service.handler.post(service.noUpdateRunnable);
        
        // Reached only after a well-formed response. Clearing forceCheck means later runs use the
        // throttle again, and the third piece is saved as the last-check record.
        UpdateService.forceCheck = false;
        GameSettings.setLastUpdateCheck(service.getBaseContext(),
            service.packageName, remoteUrl);
      }
    }
  }
  
}
