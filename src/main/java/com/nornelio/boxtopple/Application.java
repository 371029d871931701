/*
 * Sets up the app when its process starts: registers the free license with the shared
 * configuration, then installs crash reporting.
 */
package com.nornelio.boxtopple;

import com.nornelio.boxtopplebase.core.AppConfig;

import android.crashreport.CrashHandler;

public class Application extends android.app.Application {
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        AppConfig.initFreeLicense(this);
        CrashHandler.install(this, "http://game.example/");
    }
    
}
