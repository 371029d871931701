package android.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.connectivity.NetworkUtils;
import android.prefs.GameSettings;
import app.util.ThrottledRequest;

/**
 * Static fields carry the request to UpdateCheckTask, which reads them after the fetch (the context
 * it keeps from its creation). A second call before the task ends overwrites them.
 */
public class UpdateChecker {
  
  private static final int CHECK_INTERVAL_DAYS = 1;

  static Context context = null;
  static String appId = "";
  static String versionUrl = "";
  static boolean manualCheck = false;
  static int currentVersionCode = 0;
  static String latestUrl = "";
  static int latestVersionCode = 0;
    
  public static void checkForUpdate(Context ctx, String app,
      String versionPath, boolean isManual) {
    
    context = ctx;
    appId = app;
    versionUrl = versionPath;
    manualCheck = isManual;

    if (NetworkUtils.isOnline(ctx)) {
      // A manual check skips the throttle based on the last stored check
      ThrottledRequest throttle = new ThrottledRequest(
          GameSettings.getLastUpdateCheck(ctx, app));
      if (throttle.isDue(CHECK_INTERVAL_DAYS) || isManual) {
        PackageManager manager = ctx.getPackageManager();
        try {
          PackageInfo info = manager.getPackageInfo(
              ctx.getPackageName(), 0);
          // Keeps its previous value, initially 0, if the lookup fails, so any positive remote
          // code counts as newer.
          currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) { /* */ }
        
        // The fetch runs off the UI thread. The result is reported in UpdateCheckTask.onResult.
        new UpdateCheckTask().execute((Void) null);
      }
    }
    
  }
  
}
