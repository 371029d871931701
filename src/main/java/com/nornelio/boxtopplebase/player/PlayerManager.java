/*
 * Caches the local player's id, name, user_token and country index in static fields, each read
 * lazily from the first row of the users table when first requested. The send methods forward
 * edits to PlayerSettings; when the server reply does not start with "error", they clear the
 * matching cache so the next getter reads the database again. initPlayer registers a new player
 * only when the users table is empty, and the submit methods pass uploads straight through to
 * PlayerUpload.
 */
package com.nornelio.boxtopplebase.player;

import android.content.Context;
import android.database.Cursor;

import com.nornelio.boxtopple.ResArray;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;

public class PlayerManager {

    private static final String TAG = "[PlayerManager]";
    /**
     * Zero means not loaded. Because getPlayerId also stores 0 when no user exists, the database
     * is queried on every call until a user row appears.
     */
    private static int playerId = 0;
    private static String playerName = "";
    /**
     * Holds the user_token column, as getPlayerPassword reads it.
     */
    private static String playerPassword = "";
    /**
     * Index into the countries resource array. 0 means both "not cached" and a real index, so a
     * player whose country is the first entry is looked up again on each call.
     */
    private static int countryId = 0;
    /**
     * Written only by setToken.
     */
    private static String token = "";

    /**
     * Reads only the first row of users, so when several rows exist, the first one returned is
     * used.
     */
    public static int getPlayerId(Context context){
  	  if (playerId!=0){
  		  return playerId;
  	  }
      Cursor cursor = DatabaseAccess.queryUsersIfOpen(context);
      playerId = 0;
      if (cursor != null){ 
    		  if (cursor.getCount()>0){
    			  cursor.moveToFirst();
    			  playerId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
    		  }
       	cursor.close();
      }
      Logger.logDebug(TAG, "getPlayerID - "+playerId);
      return playerId;
    }

    public static String sendUserName(String serverUrl, int playerId, String userName, String userToken){
        String response = "";

        response = PlayerSettings.uploadName(serverUrl,playerId,userName,userToken);

        // Clearing the cache on success makes getPlayerName read the database again; the new name
        // itself is not kept here.
        if (!response.startsWith("error")) {
            playerName = "";
        }

        return response;
    }

    /**
     * Leaves token as it is, so the token survives a reset.
     */
    public static void reset(){
        playerId = 0;
        playerName = "";
        playerPassword = "";
        countryId = 0;
    }

    /**
     * Does nothing when the users query returns null, so registration also waits until the
     * database is open.
     */
    public static void initPlayer(Context context, String serverUrl, String deviceId){
          Cursor cursor = DatabaseAccess.queryUsersIfOpen(context);
          if (cursor != null){
              if (cursor.getCount()>0){
                  Logger.logDebug(TAG, "initPlayer - player already exists");
              } else {
                  Logger.logDebug(TAG, "initPlayer - create a new player");
                  PlayerCreator.register(context,serverUrl,deviceId);
              }
              cursor.close();
          }
    }

    public static void setToken(String value){
        token = value;
    }

    public static boolean submitRecord(Context context,String serverUrl,int type, int playerId, int levelId,int value, int star, int unlock, int version, String userToken){
        return PlayerUpload.uploadRecord(context, serverUrl, type, playerId, levelId, value, star, unlock, version, userToken);
    }

    public static boolean submitRating(Context context,String serverUrl,int playerId, int levelId, int rating, int version, String userToken){
        return PlayerUpload.uploadCustomRating(context, serverUrl, playerId, levelId, rating, version, userToken);
    }

    public static boolean submitFavorite(Context context,String serverUrl,int playerId, int levelId, int version, String userToken){
        return PlayerUpload.uploadCustomFavorite(context, serverUrl, playerId, levelId, version, userToken);
    }

    public static String getToken(){
        return token;
    }

    public static String getPlayerName(Context context){
        if (playerName.length()>0){
            return playerName;
        }
        Cursor cursor = DatabaseAccess.queryUsersIfOpen(context);
        playerName = "";
        if (cursor != null){
            if (cursor.getCount()>0){
                cursor.moveToFirst();
                playerName = cursor.getString(cursor.getColumnIndexOrThrow("user_login"));
            }
            cursor.close();
        }
        Logger.logDebug(TAG, "getPlayerName - "+playerName);
        return playerName;
    }

    public static String sendPassword(String serverUrl, int playerId, String userPassword,String userToken){
        String response = "";

        response = PlayerSettings.uploadPassword(serverUrl, playerId, userPassword,userToken);

        if (!response.startsWith("error")) {
            playerPassword = "";
        }

        return response;
    }

    public static String getPlayerPassword(Context context){
        if (playerPassword.length()>0){
            return playerPassword;
        }
        Cursor cursor = DatabaseAccess.queryUsersIfOpen(context);
        playerPassword = "";
        if (cursor != null){
            if (cursor.getCount()>0){
                cursor.moveToFirst();
                playerPassword = cursor.getString(cursor.getColumnIndexOrThrow("user_token"));
            }
            cursor.close();
        }
        Logger.logDebug(TAG, "getPlayerPassword - "+((playerPassword!=null&&playerPassword.length()>0)?"******":""));
        return playerPassword;
    }

    public static String sendCountry(String serverUrl, int playerId,String countryName,String userToken){
        String response = "";

        response = PlayerSettings.uploadCountry(serverUrl,playerId,countryName,userToken);

        if (!response.startsWith("error")) {
            countryId = 0;
        }

        return response;
    }

    /**
     * Returns the position of the stored country in the countries array, so a country at index 12
     * gives 12. Unknown, an empty value, or a name not in the list gives 0.
     */
    public static int getPlayerCountryId(Context context){
        if (countryId>0){
            return countryId;
        }
        String[] countries;
        Cursor cursor = DatabaseAccess.queryUsersIfOpen(context);
        String playerCountry = "";
        if (cursor != null){
            if (cursor.getCount()>0){
                cursor.moveToFirst();
                playerCountry = cursor.getString(cursor.getColumnIndexOrThrow("user_country"));
            }
            cursor.close();
        }
        Logger.logDebug(TAG, "getPlayerCountry - "+playerCountry);
        countryId = 0;
        // Unknown returns before the resource lookup and is not cached, so the next call queries
        // the database again.
        if (playerCountry.equals("Unknown")){
            return countryId;
        }
        countries = context.getResources().getStringArray(ResArray.countries);
        if (playerCountry.length()>0){
            for (int i=0;i<countries.length;i++){
                if (playerCountry.equals(countries[i])){
                    countryId=i;
                    Logger.logDebug(TAG, "getPlayerCountryID - "+countryId);
                    break;
                }
            }
        }
        return countryId;
    }

}
