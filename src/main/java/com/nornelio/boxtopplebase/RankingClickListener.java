/*
 * Opens the online ranking from the main screen. When the device is offline, it tracks a
 * connection error and shows dialog 3, the same dialog UpdateProfileClickListener uses when
 * offline. Otherwise it starts GameRanking with the site address, the home page, the player id and
 * the current locale as extras.
 */
package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

import com.nornelio.boxtopplebase.player.PlayerManager;

import java.util.Locale;
import android.connectivity.NetworkUtils;
import android.tracking.AnalyticsTracker;

class RankingClickListener implements View.OnClickListener
{
    RankingClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        if (!NetworkUtils.isOnline(this.main.getBaseContext()))
        {
            AnalyticsTracker.trackEvent("Error", "CONNECTION", "/SelectMain/Ranking");
            this.main.showDialog(3);
            return;
        }
        else
        {
            AnalyticsTracker.trackPageView("/SelectMain/Ranking");
            Intent localIntent = new Intent(this.main, GameRanking.class);
            localIntent.putExtra("appwebsiteUrl", "http://game.example/");
            localIntent.putExtra("appwebsiteHome", "index.php");
            // The player id is passed as a string, and the locale is sent in its toString form,
            // such as "en_US".
            localIntent.putExtra("appwebsitePlayer", "" + PlayerManager.getPlayerId(this.main.getBaseContext()));
            localIntent.putExtra("player_locale", Locale.getDefault().toString());
            this.main.startActivity(localIntent);
            return;
        }
    }

    final SelectMain main;
}
