// Stand-in for the analytics SDK's tracker, which can't be had here: it sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

    private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return instance;
    }

    public void start(String accountId, Context context) {
    }

    public void start(String accountId, int dispatchPeriod, Context context) {
    }

    public void trackEvent(String category, String action, String label, int value) {
    }

    public void trackPageView(String path) {
    }

    /**
     * Always false here; the SDK's dispatch returns true when sending of the stored events starts.
     */
    public boolean dispatch() {
        return false;
    }

    public void stopSession() {
    }
}
