package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.view.View;

import com.nornelio.boxtopplebase.player.PlayerManager;

import java.util.Locale;

class SelectLevelRankingClickListener implements View.OnClickListener {
	final SelectLevel level;
	SelectLevelRankingClickListener(final SelectLevel level) {
		this.level = level;
	}
    public void onClick(final View arg0) {
    	if (!android.d.a_2.b(level.getBaseContext())) {
    		android.n.a_2.a("Error", "CONNECTION", "/SelectLevel/Ranking");
           	level.showDialog(3);
    	} else {
    		android.n.a_2.a("/SelectLevel/Ranking");
            final Intent myIntent = new Intent(level,com.nornelio.boxtopplebase.GameRanking.class);
            myIntent.putExtra("appwebsiteUrl", "http://game.example/");
            myIntent.putExtra("appwebsiteHome", "index.php");
            myIntent.putExtra("appwebsitePlayer", PlayerManager.getPlayerId(level.getBaseContext())+"");
            myIntent.putExtra("player_locale", Locale.getDefault().toString());
            level.startActivity(myIntent);
    	}
	}
}
