/*
 * When online, opens GameRanking from SelectLevel, passing the ranking site's base URL and home
 * page, the player id and the device locale as extras. When offline, it logs a connection error
 * and shows dialog 3.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

import com.nornelio.boxtopplebase.player.PlayerManager;

import java.util.Locale;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class SelectLevelRankingClickListener implements View.OnClickListener {
	final SelectLevel level;
	SelectLevelRankingClickListener(final SelectLevel level) {
		this.level = level;
	}
    public void onClick(final View arg0) {
    	if (!NetworkUtils.isOnline(level.getBaseContext())) {
    		AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectLevel/Ranking");
           	level.showDialog(3);
    	} else {
    		AnalyticsTracker.trackPageView("/SelectLevel/Ranking");
            final Intent myIntent = new Intent(level,com.nornelio.boxtopplebase.GameRanking.class);
            myIntent.putExtra("appwebsiteUrl", "http://game.example/");
            myIntent.putExtra("appwebsiteHome", "index.php");
            // Appending "" turns the player id into a String extra, whatever its type.
            myIntent.putExtra("appwebsitePlayer", PlayerManager.getPlayerId(level.getBaseContext())+"");
            // Locale.toString gives strings such as "en_US", or just a language code like "fr".
            myIntent.putExtra("player_locale", Locale.getDefault().toString());
            level.startActivity(myIntent);
    	}
	}
}
