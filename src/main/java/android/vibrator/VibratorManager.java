/*
 * Static gate over the system vibrator. initVibrators fetches the vibrator and reads the enabled
 * flag from game settings. vibrate then plays a pattern once, and does nothing before
 * initialization or while the flag is false.
 */
package android.vibrator;

import android.content.Context;
import com.nornelio.boxtopplebase.core.Logger;
import android.os.Vibrator;
import android.prefs.GameSettings;

public class VibratorManager {
  
  private static final String TAG = "[VibratorManager]";
  
  private static Vibrator vibrator = null;
  /**
   * Initialization replaces this default with the stored setting; setEnabled can change it
   * afterwards.
   */
  private static boolean enabled = true;
  
  public static void initVibrators(Context ctx, String packageName) {
    Logger.logDebug(TAG, "initVibrators("+packageName+")");    
    vibrator = (Vibrator)ctx.getSystemService(Context.VIBRATOR_SERVICE);    
    enabled = GameSettings.isGameVibrate(ctx, packageName);
  }
  
  public static void setEnabled(boolean enable) { enabled = enable; }
  public static boolean isEnabled() { return enabled; }
  
  public static void vibrate(long[] pattern) {
    // A repeat index of -1 makes the vibrator play the pattern once without looping.
    vibrateRepeat(pattern, -1);
  }
  
  private static void vibrateRepeat(long[] pattern, int repeat) {
    if (enabled && vibrator != null) {
      vibrator.vibrate(pattern, repeat);
    }
  }
  
}
