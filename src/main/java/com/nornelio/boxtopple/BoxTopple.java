/*
 * Activity that runs the shared splash screen's startup first, then installs crash reporting with
 * its own report address and writes a verbose log entry saying this is the free version.
 */
package com.nornelio.boxtopple;

import android.os.Bundle;

import com.nornelio.boxtopplebase.SplashActivity;
import com.nornelio.boxtopplebase.core.Logger;

import android.crashreport.CrashHandler;

public class BoxTopple extends SplashActivity {
    private static final String LOG_TAG = "[BoxTopple]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        CrashHandler.install(this, "http://game.example/modules/android/crash.php");
        
        Logger.logVerbose(LOG_TAG, "free version");
    }

}
