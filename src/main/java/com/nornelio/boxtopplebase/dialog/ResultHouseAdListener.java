/*
 * Opens a fixed store details page when the house ad is tapped, after two checks. With no network,
 * it records a connection error event and shows a short toast in the given typeface. With a
 * network but no store, it only records an event. When a store is available, it records which kind
 * of store was found and starts a view intent for the same details URI in either case.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import android.device.DeviceUtils;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;
import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.views.ToastHelper;

class ResultHouseAdListener implements android.view.View.OnClickListener {
	final ResultDialog dialog;
	private final Typeface typeface;

	ResultHouseAdListener(ResultDialog dialog, Typeface typeface) {
		this.dialog = dialog;
		this.typeface = typeface;
	}

	public void onClick(View view) {
	    // The typeface kept by this listener is used only for the offline toast.
	    if (NetworkUtils.isOnline(dialog.getContext()) == true) {
    	    if (DeviceUtils.isMarketAvailable(dialog.getContext()) == true) {
	    		Intent intent;
	    		if (DeviceUtils.isPlayStoreInstalled(dialog.getContext()) == true) {
	    			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nornelio.piggyjump")); 
	        		AnalyticsTracker.trackEvent("AdMob", "HOUSEAD_MARKET");
	    		}
	    		else {
	    			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nornelio.piggyjump")); 
	        		AnalyticsTracker.trackEvent("AdMob", "HOUSEAD_OTHER");	    			
	    		}
				dialog.getContext().startActivity(intent);
    	    }
    	    else {
        		AnalyticsTracker.trackEvent("AdMob", "MARKET_NOT_INSTALLED");    	    	
    	    }
	    }
	    else {
    		AnalyticsTracker.trackEvent("Error", "CONNECTION", "/AdMob/HouseAd");
  	        ToastHelper.showResource(dialog.getContext(), StringIds.connection_message, android.widget.Toast.LENGTH_SHORT, this.typeface);	   	    	
	    }
	}
  
}
