/*
 * Downloads leaderboard stats and applies them both to the database and to the live pack state.
 * Each "<br>" line of the reply must split on "##" into seven fields: item key, rank text, winner
 * score, winner id, winner login, winner country and record id. Lines with a score of "-" are
 * skipped; the rest are saved through DatabaseAccess and then copied into PackManager using the
 * same key scheme as PackManager.loadStats.
 */
package com.nornelio.boxtopplebase.player;

import android.content.Context;

import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.level.Level;
import com.nornelio.boxtopplebase.level.PackManager;

import app.net.HttpClient;

public class PlayerStats {
	private static final String TAG = "[PlayerStats]";
	private static final String USER_ID_KEY = "user_id";
	
	public static void updateStats(Context context,String serverUrl, String playerId,boolean isForPlayer){
		String response = "";
		
		// Only requests for a player post the user id; otherwise the body sent is empty.
		if (isForPlayer){
			response = HttpClient.fetch (serverUrl,USER_ID_KEY+"="+playerId);
		} else { 
		    response = HttpClient.fetch (serverUrl, "");
		}
		
		if (response.startsWith("error")){
			Logger.logWarning(TAG,"updateStats - http error: "+response);
		} else {
			if (response.length()>0){
			   int itemKey;
			   String[] data;
			   String[] line;
			   data = response.split("<br>");
			   for (int i=0;i<data.length;i++){
					   String winnerId;
					   String winnerLogin;
					   String winnerScore;
					   String winnerCountry;
					   String recordId;
					   String userRank;
					   line         = data[i].split("##");
					   if ((context!=null)&&(line.length==7)){
						   // Numeric fields are parsed without checks, so a non-numeric key,
						   // score, id or country throws NumberFormatException, and the remaining
						   // lines are not processed.
						   itemKey      = Integer.valueOf(line[0]).intValue();
					       userRank     = line[1];
					       winnerScore  = line[2];
					       winnerId     = line[3];
					       winnerLogin  = line[4].replace("_"," ");
					       winnerCountry= line[5];
					       recordId     = line[6];
					       if (!winnerScore.equals("-")){
							   Logger.logDebug(TAG,"updateStats - "+
							                       "level="+itemKey+" rank="+userRank+
							                       " record_id="+recordId+
							                       " wscore="+winnerScore+
							                       " wid="+winnerId+
							                       " wlogin="+winnerLogin+
							                       " wcountry="+winnerCountry);
							   DatabaseAccess.saveStatsIfOpen(context,itemKey,
									                               userRank,
					                        					   recordId,
					                        					   Long.valueOf(winnerScore).longValue(),
					                        					   Long.valueOf(winnerId).longValue(),
					                        					   winnerLogin,
					                        					   Long.valueOf(winnerCountry).longValue(),
					                        					   isForPlayer);
							   
							   // Keys below 100000 address levels. 100000 sets the player's
							   // overall rank (key - 100001 = -1), and keys from 100001 up rename
							   // pack key - 100001, so 100003 renames pack 2.
							   if (itemKey<100000){
								   Level level = PackManager.getLevel(itemKey);
								   if (level!=null){
									   level.setScore(Integer.valueOf(winnerScore));
									   // A "-" rank replaces the level name only when the name is
									   // already "-", so a real rank is never overwritten by the
									   // placeholder.
									   if (userRank.equals("-")){
										   if (level.getName().equals("-")){
											   level.setRawName(userRank);
										   }
									   } else {
										   level.setRawName(userRank);
									   }
								   }
							   } else {
								   // getPack returns null only past the end of the list, and this
								   // bound check keeps the call inside the list.
								   if ((itemKey-100001)<PackManager.getPackCount()){
									   if (itemKey-100001==-1){
										   PackManager.setUserRank(userRank);
									   } else { 
										   PackManager.getPack(itemKey-100001).setName(userRank);
									   }
								   }
							   }
					       }
					   } else {   
						   Logger.logWarning(TAG,"updateStats - length error: "+
								             data[i]);						   
					   }	
					   
			   }
			} else {
			   Logger.logWarning(TAG,"updateStats - no stats available");	
			}

		}
	}

	/**
	 * Converts the cached numeric id to text; if no user row exists, the request posts 0.
	 */
	public static void updateStatsForPlayer(Context context,String serverUrl,boolean isForPlayer){
		updateStats(context,serverUrl,""+PlayerManager.getPlayerId(context),isForPlayer);
	}
}
