/*
 * Guards the button that creates a custom level. If the device is offline, it logs a connection
 * error and shows dialog 3. If online, it sends the player to SelectProfile when either the stored
 * password matches a value derived from the device id or the player name starts with "player".
 * Otherwise it shows dialog 8.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.views.ToastHelper;
import android.connectivity.NetworkUtils;
import android.device.DeviceUtils;
import android.tracking.AnalyticsTracker;

class CreateCustomClickListener implements View.OnClickListener {
    final SelectCustom custom;

    CreateCustomClickListener(final SelectCustom custom) {
        this.custom = custom;
    }

    public void onClick(final View v) {
    	if (!NetworkUtils.isOnline(custom.getBaseContext())) {
    		AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectCustom/Create");
           	custom.showDialog(3);
    	} else {
	        // The stored password must be the one derived from this device's id, unless it is a default "player" profile
    		String playerName = PlayerManager.getPlayerName(custom.getBaseContext());
    		String playerPass = PlayerManager.getPlayerPassword(custom.getBaseContext());
    		
	        // The device id is hashed with MD5, a fixed suffix is appended, and the result is
	        // hashed again. The final hex string is compared with the stored password, so any
	        // other stored password fails this test.
	        boolean sameDevice = DeviceUtils.md5Hex(DeviceUtils.md5Hex(DeviceUtils.getDeviceId(custom.getBaseContext())) + "TOKEN_SALT_PLACEHOLDER").equals(playerPass);
	        boolean defaultPlayer = playerName.startsWith("player");
	        // Either condition alone is enough. The long setup toast is shown before SelectProfile
	        // starts.
	        if (sameDevice || defaultPlayer) {
	    		AnalyticsTracker.trackPageView("/SelectCustom/Create/Profile");
	            ToastHelper.showResource(custom.getBaseContext(), StringIds.custom_setup_profile, Toast.LENGTH_LONG, SelectCustom.fallbackTypeface);
	            final Intent myIntent = new Intent(custom,com.nornelio.boxtopplebase.SelectProfile.class);
	            custom.startActivity(myIntent);
	        } else {
	        	custom.showDialog(8);
	        }
    	}
    }
}
