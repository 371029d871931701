/*
 * Background loop that runs once a minute while an activity is resumed. When online, it
 * initializes the player if needed, uploads pending records, customs, favorites, ratings and
 * status, then refreshes stats. While no activity is resumed it counts idle rounds and stops
 * itself after MAX_IDLE_ROUNDS. PlayerThread.start must then be called again for updates to
 * resume.
 */
package com.nornelio.boxtopplebase.player;

import android.connectivity.NetworkUtils;
import com.nornelio.boxtopplebase.GameControl;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.core.Logger;

class PlayerUpdateTask implements Runnable {
	
	@Override
	public void run() {
		try {
			while (PlayerThread.running) {
				
				if (CustomActivityBase.resumed) {
					
					if (NetworkUtils.isOnline(PlayerThread.appContext)) {
						Logger.logDebug("[PlayerThread]", "mUpdatePlayer - updating records");
						
						// A playerId of 0 means not yet initialized; once initPlayer stores a
						// non-zero id, this setup is skipped.
						if (PlayerThread.playerId == 0) {
							PlayerThread.playerId = PlayerSync.initPlayer(PlayerThread.appContext, "http://scores.example/modules/android/player.php", "http://scores.example/modules/android/records.php", "http://scores.example/modules/android/name2.php");
						}
						
						// Uploads are skipped while a game is running unless updates during play
						// were allowed in start.
						if (!GameControl.running || PlayerThread.allowUpdateWhilePlaying) {
							PlayerThread.recordsUpdated = PlayerSync.uploadRecords(PlayerThread.appContext, "http://scores.example/modules/android/upload.php", 5);
							PlayerSync.uploadCustoms(PlayerThread.appContext, "http://scores.example/modules/android/upload.php", 5);
							PlayerSync.uploadCustomFavorites(PlayerThread.appContext, "http://scores.example/modules/android/custom.php", 5);
							PlayerSync.uploadCustomRatings(PlayerThread.appContext, "http://scores.example/modules/android/custom.php", 5);
							PlayerSync.syncPlayerStatus(PlayerThread.appContext, "http://scores.example/modules/android/status.php", 0);
							
							// Forces a stats refresh every second round even when no records were
							// sent. Example: the counter goes 0, then 1, then 2; reaching 2 resets
							// it to 0. recordsUpdated is then set true so the refresh is
							// requested.
							++PlayerThread.refreshCounter;
							if (PlayerThread.recordsUpdated || PlayerThread.refreshCounter >= PlayerThread.MAX_REFRESH_ROUNDS) {
								Logger.logDebug("[PlayerThread]", "mUpdatePlayer - refreshing player stats");
								PlayerThread.refreshCounter = 0;
								PlayerThread.recordsUpdated = true;
							}
							
							PlayerStats.updateStatsForPlayer(PlayerThread.appContext, "http://scores.example/modules/android/records.php", PlayerThread.recordsUpdated);
						}
						else {
							Logger.logWarning("[PlayerThread]", "mUpdatePlayer - skip, user playing");
						}
					}
					else {
						Logger.logWarning("[PlayerThread]", "mUpdatePlayer - no internet connection");
					}
					
					Thread.sleep(PlayerThread.SLEEP_INTERVAL_MS);
				}
				else {
					Logger.logWarning("[PlayerThread]", "mUpdatePlayer - not in the game");
					Thread.sleep(PlayerThread.SLEEP_INTERVAL_MS);
					
					// idleCount is only reset when the thread stops, so idle rounds add up across
					// separate inactive periods.
					if (++PlayerThread.idleCount >= PlayerThread.MAX_IDLE_ROUNDS) {
						Logger.logWarning("[PlayerThread]", "mUpdatePlayer - stopping the thread");
						PlayerThread.running = false;
						PlayerThread.idleCount = 0;
					}
				}
			}
			
		} catch(InterruptedException e) {}
	}
	
}
