/*
 * Keeps the level packs and their levels as static state shared across the app: an ordered list of
 * packs, read by position, and a map from level id to Level. loadPacks builds both and then lays
 * saved records and leaderboard stats from the database over them; refreshPacks repeats only that
 * second step. updateRecord merges a new result into a level, keeps the better values, adjusts the
 * owning pack's totals and writes the result back to the database. Callers must run checkPacks or
 * loadPacks before any lookup, because every accessor reads the static collections directly.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.widget.Toast;

import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.player.PlayerManager;
import com.nornelio.boxtopplebase.views.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public abstract class PackManager {
	private static final String TAG = "[PackManager]";

    /**
     * Order matters here: a level's getPack() value is used as an index into this list, and
     * isUnlocked treats each pack as gated by the pack before it.
     */
    private static ArrayList packs 			= new ArrayList();
	/**
	 * Keyed by level id across all packs, so if two packs share an id, the Level loaded later
	 * replaces the earlier one.
	 */
	private static HashMap packsById 		= new HashMap();
    /**
     * Rank text for the player, filled from the stats row with id 100000 (100000 - 100001 gives
     * -1) and returned by getPackName(-1).
     */
    private static String  userRank 		= "";

    /**
     * Picks one of all loaded levels with equal chance; with nothing loaded, nextInt(0) throws
     * IllegalArgumentException.
     */
    public static Level getRandomLevel(){

        Random generator = new Random();

        return (Level) packsById.values().toArray()[generator.nextInt(packsById.size())];
    }

	public static Pack getPack(int pack){
		
		// Only the upper bound is checked, so a negative index reaches ArrayList.get and throws.
		if (pack>=packs.size()){
			return null;
		}
		
		return (Pack) packs.get(pack);
		
	}
		
	/**
	 * Rewrites English ordinal suffixes for two locales: pt-BR turns "1st" into "1º", and Polish
	 * drops the suffix, so "3rd" becomes "3". Any other locale gets the text back unchanged.
	 */
	public static String localizeOrdinal(String value){
	    if ((Locale.getDefault().getLanguage().equals("pt"))&&
	        (Locale.getDefault().getCountry().equals("BR"))){
	        value = value.replace("st","\u00BA").replace("nd","\u00BA");
	        value = value.replace("rd","\u00BA").replace("th","\u00BA");
	    } else if (Locale.getDefault().getLanguage().equals("pl")){
	        value = value.replace("st","").replace("nd","");
	        value = value.replace("rd","").replace("th","");
	    }
	    return value;
	}
		
	/**
	 * Loads only when the list is empty, so repeat calls do no work and keep any progress already
	 * merged into memory.
	 */
	public static void checkPacks(Context context){
		Logger.logVerbose(TAG,"checkPacks - start");
	    if (packs.size()==0){
	    	loadPacks(context);
	    }
	    Logger.logVerbose(TAG,"checkPacks - finish");
	}

    /**
     * Writes straight to the custom-record store for the current player and leaves the in-memory
     * levels untouched.
     */
    public static void savePlayerRecord(Context context,int record_id,int best_record,int best_star,int unlocked){

        DatabaseAccess.saveCustomRecordIfOpen(context,PlayerManager.getPlayerId(context), record_id, best_record,best_star,unlocked);

    }

	/**
	 * Keeps the better of the stored and new values. For example, with a stored record of 40 and a
	 * new record of 55, it adds 15 to the pack's points and stores 55; a new record of 30 is
	 * raised back to 40 before saving. Throws NullPointerException if record_id is not a loaded
	 * level.
	 */
	public static void updateRecord(Context context,Typeface typeface,int record_id,int best_record,int best_star,int unlocked){
		int pack_id = ((Level) packsById.get(record_id)).getPack();
		boolean updated = false;
		boolean wasLocked = false;
		
		if (best_record<=((Level) packsById.get(record_id)).getRecord()){
			best_record = ((Level) packsById.get(record_id)).getRecord();
		} else {
			updated = true;
			((Pack) packs.get(pack_id)).addPoints(best_record-(((Level) packsById.get(record_id)).getRecord()));
			((Level) packsById.get(record_id)).setRecord(best_record);
		}
		
		if (best_star<=((Level) packsById.get(record_id)).getStars()){
			best_star = ((Level) packsById.get(record_id)).getStars();
		} else {
			updated = true;
			((Pack) packs.get(pack_id)).addStars(best_star-(((Level) packsById.get(record_id)).getStars()));
			((Level) packsById.get(record_id)).setStars(best_star);
		}		
		
		// The locked state is read before any unlock further down, so the pack-unlocked toast can
		// only fire when the level actually changes from locked to open.
		if (((Level) packsById.get(record_id)).isLocked()){
			wasLocked=true;
		}
		
		// Nothing is saved when neither value improved and the level is already open.
		if (updated||wasLocked){
			if (unlocked==1){
				if (wasLocked){
					// The toast shows only when the level being unlocked is the last one in its
					// pack and that pack is not the final pack, meaning the next pack opens.
					if ((((Pack) packs.get(pack_id)).getLevel(((Pack) packs.get(pack_id)).getLevelCount()-1).getId()==record_id)
							&&(pack_id<(packs.size()-1))){
										ToastHelper.showResource(context,StringIds.pack_unlocked,Toast.LENGTH_SHORT,typeface);
			        }
				}					
				((Level) packsById.get(record_id)).unlock();
			}
			DatabaseAccess.saveRecordIfOpen(context,PlayerManager.getPlayerId(context), record_id, best_record,best_star,unlocked);
		}
		
	}
	
	public static int getPackCount(){
		return packs.size();
	}
	
	public static Level getLevel(int level_id){
		return (Level) packsById.get(level_id);
	}
	
	/**
	 * Rebuilds everything from scratch, so any progress held only in memory is discarded. Records
	 * are loaded after the id map is filled because loadRecords looks levels up by id.
	 */
	public static void loadPacks(Context context){
		Logger.logVerbose(TAG,"loadPacks - start");
		packs.clear();
		
		packs.add(new BluePack(context));
		packs.add(new PurplePack(context));
		packs.add(new OrangePack(context));
		packs.add(new GreenPack(context));

        packsById.clear();

		for (int i=0;i<packs.size();i++){
			for (int j=0;j<((Pack) packs.get(i)).getLevelCount();j++){
				Logger.logVerbose(TAG,"loadPacks - id = "+((Pack) packs.get(i)).getLevel(j).getId());
				packsById.put(((Pack) packs.get(i)).getLevel(j).getId(), ((Pack) packs.get(i)).getLevel(j));
			}
		}
		loadRecords(context);
		loadStats(context);
		
		Logger.logVerbose(TAG,"loadPacks - finish");
	}
	
	public static void setUserRank(String rank){
		userRank = rank;	
	}
	
	public static void refreshPacks(Context context){
		Logger.logVerbose(TAG,"refreshPacks - start");
		loadRecords(context);
		loadStats(context);
		Logger.logVerbose(TAG,"refreshPacks - finish");		
	}
	
	public static boolean isUnlocked(int pack){
		// Pack 0 and the final pack are always open. Any other pack opens once the last level of
		// the previous pack is unlocked; a negative index throws.
		if ((pack==0)||(pack==(packs.size()-1)))
		{
			return true;
		}
		return !((Pack) packs.get(pack-1)).getLevel(((Pack) packs.get(pack-1)).getLevelCount()-1).isLocked();
	}
	
	/**
	 * Index -1 stands for the player's rank rather than a pack and returns "N/A" until a rank is
	 * known. An index at or beyond the pack count returns an empty string.
	 */
	public static String getPackName(int pack){
		if (pack<packs.size()){
			if (pack==-1){
				if (userRank.length()==0){
				  return "N/A";
				}
				return localizeOrdinal(userRank);
			}
			return ((Pack) packs.get(pack)).getName();
		}
		return "";
	}
	
	private static void loadRecords(Context context){
		Logger.logVerbose(TAG,"loadRecords - start");

		// Totals are zeroed first because the loop below adds every saved record to its pack;
		// without this step, refreshPacks would count records twice.
		for (int j=0;j<packs.size();j++){
		    ((Pack) packs.get(j)).setStars(0);
		    ((Pack) packs.get(j)).setPoints(0);
		}
			
		Cursor cursor;
		cursor=DatabaseAccess.queryRecordsIfOpen(context);
		
        if (cursor != null) 
        { 
               if (cursor.moveToFirst()) 
                { 
                    do { 
							int record_id   = cursor.getInt(cursor.getColumnIndexOrThrow("level_id"));
							int best_record = cursor.getInt(cursor.getColumnIndexOrThrow("record_value"));
							int best_star   = cursor.getInt(cursor.getColumnIndexOrThrow("record_star"));
							int unlocked    = cursor.getInt(cursor.getColumnIndexOrThrow("record_unlock"));
							
							// Every saved level id must exist in the map; an unknown id leaves
							// level null, and the next call throws.
							Level level = ((Level) packsById.get(record_id));
							
							level.setRecord(best_record);
							level.setStars(best_star);
							
							// A saved unlock flag can only open a level: a 0 never locks a level
							// that is already open.
							if (unlocked==1){
								level.unlock();
							}
							
							((Pack) packs.get(level.getPack())).addPoints(best_record);
							((Pack) packs.get(level.getPack())).addStars(best_star);
							
                        } while (cursor.moveToNext()); 
                } 
            cursor.close(); 
       } 
       
       Logger.logVerbose(TAG,"loadRecords - finish");
	}
	
	private static void loadStats(Context context){
		Logger.logVerbose(TAG,"loadStats - start");

       	Cursor cursor;     
       	cursor=DatabaseAccess.queryStatsIfOpen(context);

       	
        if (cursor != null) 
        { 
               if (cursor.moveToFirst()) 
                { 			                	
				   do { 
						   int rowId     = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
						   int itemValue = cursor.getInt(cursor.getColumnIndexOrThrow("stats_winner_score"));
						   String stats_winner_name = cursor.getString(cursor.getColumnIndexOrThrow("stats_user_rank"));
							// Ids below 100000 are level stats. From 100000 up, the id minus
							// 100001 picks a pack whose name is replaced by the stored text, so
							// row 100002 renames pack 1, while exactly 100000 gives -1 and sets
							// userRank.
							if (rowId<100000){
								Level level = ((Level) packsById.get(rowId));
								if (level!=null){
    								  level.setScore(itemValue);
									  level.setRawName(stats_winner_name);
								}		
							} else {	
								if ((rowId-100001)<packs.size()){
									if (rowId-100001==-1){
										userRank = stats_winner_name;
									} else {												
										((Pack) packs.get(rowId-100001)).setName(stats_winner_name);
									}
								} 
							}
					} while (cursor.moveToNext()); 
                }
           
           cursor.close(); 
       } 
        
       Logger.logVerbose(TAG,"loadStats - finish");
        
	}

}
