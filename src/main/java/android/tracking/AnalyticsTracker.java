/*
 * Wraps one shared analytics tracker behind static methods that each do nothing while enabled is
 * false. The tracker is fetched lazily by whichever call comes first. Sessions are counted so that
 * nested start and end pairs open and close only one real session.
 */
package android.tracking;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class AnalyticsTracker {
  
  public static boolean enabled = true;
  
  private static GoogleAnalyticsTracker tracker = null;
  /**
   * Number of startSession calls not yet matched by endSession; only the move from 0 to 1 starts
   * the tracker and only the return to 0 stops it.
   */
  private static int sessionDepth = 0;
  
  public static void endSession() {
    if (enabled) {
      if (tracker == null)
        initTracker();
      // Clamped at zero so an extra endSession cannot drive the count negative. The stop below
      // then runs again: two starts and three ends stop the tracker on the second end and again on
      // the third.
      sessionDepth = Math.max(sessionDepth - 1, 0);
      if (sessionDepth == 0)
        tracker.stopSession();
    }
  }
  
  public static void startSession(Context ctx, String id, int period) {
    if (enabled) {
      if (tracker == null)
        initTracker(); 
      if (sessionDepth == 0) {
        // A period of zero or less uses the start overload without a period; any positive value is
        // passed on as given.
        if (period <= 0)
          tracker.start(id, ctx);
        else
          tracker.start(id, period, ctx);
      }
      sessionDepth += 1;
    }
  }
  
  public static void trackPageView(String path) {
    if (enabled) {
      if (tracker == null)
        initTracker();
      tracker.trackPageView(path);
    }
  }
  
  public static void trackEvent(String category, String action) {
    if (enabled) {
      if (tracker == null)
        initTracker();
      tracker.trackEvent(category, action, "", 0);
    }
  }
  
  public static void trackEvent(String category, String action, String label) {
    if (enabled) {
      if (tracker == null)
        initTracker();
      tracker.trackEvent(category, action, label, 0);
    }
  }
  
  public static void trackEvent(String category,
      String action, String label, int value) {
    if (enabled) {
      if (tracker == null)
        initTracker();
      tracker.trackEvent(category, action, label, value);
    }
  }
  
  public static void dispatch() {
    if (enabled) {
      if (tracker == null)
        initTracker();
      tracker.dispatch();
    }
  }
  
  private static void initTracker() { tracker = GoogleAnalyticsTracker.getInstance(); }
  
}
