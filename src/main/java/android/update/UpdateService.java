/*
 * Starts an update check when the service is started. Its intent must carry the package name and
 * server URL extras. If the device is online and the throttle is due, or a check is forced, it
 * records the installed version in static fields and runs UpdateCheckRunnable on a new thread.
 * That runnable reads those fields and this service's handler and runnables.
 */
package android.update;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.crashreport.CrashHandler;
import android.os.Handler;
import android.os.IBinder;

import android.connectivity.NetworkUtils;
import android.prefs.GameSettings;
import app.util.ThrottledRequest;

public class UpdateService extends Service {
  
  public static final String PACKAGE_EXTRA = "updatePackage";
  public static final String URL_EXTRA = "updateUrl";
  public static final String MARKET_URL_PREFIX = "market://details?id=";
  
  static final String UPDATE_PATH = "modules/android/update.php";
  static final String SEPARATOR = "##";
  
  private static final int DEFAULT_ID = 1;
  
  /**
   * Static so it persists across service starts. It bypasses the throttle and enables feedback
   * toasts until UpdateCheckRunnable clears it.
   */
  static boolean forceCheck = false;
  static String currentVersionName = "";
  /**
   * Defaults to 1. It keeps its last value if the package lookup fails.
   */
  static int currentVersionCode = DEFAULT_ID;
  
  public static void setForceCheck(boolean enabled) { forceCheck = enabled; }
  
  String packageName = "";
  String serverUrl = "";
  String marketUrl = "";
  
  private final IBinder binder = new UpdateBinder(this);
  
  /**
   * Created with the service, so runnables posted here run on that thread rather than the check
   * thread.
   */
  final Handler handler = new Handler();
  
  Runnable checkRunnable = new UpdateCheckRunnable(this);
  
  final Runnable errorRunnable = new UpdateErrorRunnable(this);
  
  final Runnable noUpdateRunnable = new UpdateNoneRunnable(this);
  
  @Override
  public IBinder onBind(Intent intent) { return binder; }
  
  @Override
  public void onStart(Intent intent, int startID) {
    super.onStart(intent, startID);
    packageName = intent.getStringExtra(PACKAGE_EXTRA);
    serverUrl = intent.getStringExtra(URL_EXTRA);
    marketUrl = MARKET_URL_PREFIX + packageName;
    CrashHandler.install(this, serverUrl);      
    
    if (NetworkUtils.isOnline(getBaseContext())) {
      ThrottledRequest throttle = new ThrottledRequest(
          GameSettings.getLastUpdateCheck(this, packageName));
      // DEFAULT_ID, 1, is also the value passed to isDue here.
      if (throttle.isDue(DEFAULT_ID) || forceCheck) {
        PackageManager manager = getPackageManager();
        try {
          PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
          currentVersionCode = info.versionCode;
          currentVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) { /* */ }
        
        Thread t = new Thread(null, checkRunnable, "UpdateServiceTask");
        t.start();
      }
    }
      
    // Called on every start, whether or not a check began; the check thread is not waited for.
    stopSelf();
  }

}
