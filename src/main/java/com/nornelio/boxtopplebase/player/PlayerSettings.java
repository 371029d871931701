/*
 * Reads single player fields from the local users table and posts profile changes to a server as
 * form strings made of user id, token and the changed value. The getters treat an id of "0" or an
 * empty id as no player and return the localized not-set text (or an empty token). They also map
 * marker values, an Unknown country or the device-derived default token, to the same not-set text.
 * The upload methods return the raw response so callers can check it for an error prefix.
 */
package com.nornelio.boxtopplebase.player;

import android.app.backup.BackupManager;
import android.content.ContentValues;
import android.content.Context;

import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;

import android.device.DeviceUtils;
import android.prefs.GameSettings;
import app.net.HttpClient;

public class PlayerSettings {
	
	private final static String TAG = "[PlayerSettings]";	
	private final static String USER_ID_KEY       = "user_id";
	private final static String USER_LOGIN_KEY    = "user_login";
	private final static String USER_PASSWORD_KEY = "user_password";
	private final static String USER_COUNTRY_KEY  = "user_country";
	private final static String USER_TOKEN_KEY = "user_token";
	
	/**
	 * Long.valueOf throws NumberFormatException for a non-numeric id.
	 */
	public static String getPlayerToken(Context context,String playerId){
		if (playerId.equals("0")||playerId.length()==0){
			return "";
		}
		ContentValues result;
		result=DatabaseAccess.loadUserIfOpen(context, Long.valueOf(playerId).longValue());
		Logger.logDebug(TAG, "getPlayerToken = "+(result.getAsString(USER_TOKEN_KEY)!=null?"******":"null"));
		return result.getAsString(USER_TOKEN_KEY);
	}

    public static String uploadName(String serverUrl, int playerId,String userName, String userToken){
        String response = "";
        // Spaces become underscores before encoding, which matches the underscore-to-space
        // conversion applied when logins come back from the server.
        userName = HttpClient.encode(userName.replace(" ", "_"));
        String data = USER_ID_KEY+"="+playerId+"&"+USER_TOKEN_KEY+"="+userToken+"&"+USER_LOGIN_KEY+"="+userName;

        response = HttpClient.fetch (serverUrl,data);

        return response;
    }

	public static String getPlayerName(Context context,String playerId){
		if (playerId.equals("0")||playerId.length()==0){
			return context.getText(StringIds.not_set).toString();
		}
		ContentValues result;
		result=DatabaseAccess.loadUserIfOpen(context, Long.valueOf(playerId).longValue());
		Logger.logDebug(TAG, "getPlayerName = "+result.getAsString(USER_LOGIN_KEY));
		return result.getAsString(USER_LOGIN_KEY);
	}

    public static String uploadPassword(String serverUrl, int playerId,String userPassword, String userToken){
        String response = "";
        // Only the password is encoded; the user id and token are joined into the string as they
        // are.
        userPassword = HttpClient.encode(userPassword);
        String data = USER_ID_KEY+"="+playerId+"&"+USER_TOKEN_KEY+"="+userToken+"&"+USER_PASSWORD_KEY+"="+userPassword;

        response = HttpClient.fetch (serverUrl,data);

        return response;
    }
	
	public static String getPlayerPassword(Context context,String playerId){
		String result;
		if (playerId.equals("0")||playerId.length()==0){
			return context.getText(StringIds.not_set).toString();
		}
		ContentValues userRecord;
		userRecord=DatabaseAccess.loadUserIfOpen(context, Long.valueOf(playerId).longValue());
	    // On first use, the unique id is stored in game settings and the backup manager is told
	    // the data changed. Later calls therefore reuse the same id and produce the same default
	    // token.
	    String uniqueId = GameSettings.getPlayerInfo(context,AppConfig.getPackageName());
   	    if (uniqueId.length()==0){
   		   uniqueId = DeviceUtils.getDeviceId(context);
   		   GameSettings.setPlayerInfo(context,AppConfig.getPackageName(),uniqueId);
   		   new BackupManager(context).dataChanged();
   	    }
   	    String token = userRecord.getAsString(USER_TOKEN_KEY);
   	    // The default token is derived from the device id; a matching token means no password was set
   	    String targetToken = DeviceUtils.md5Hex(DeviceUtils.md5Hex(uniqueId)+"TOKEN_SALT_PLACEHOLDER");
		// Only set or not set is exposed: any token other than the default shows as masked text,
		// never as the token itself.
		if (token.equals(targetToken)){
			Logger.logDebug(TAG, "getPlayerPassword = not set");
			result = context.getText(StringIds.not_set).toString();
		} else {
			Logger.logDebug(TAG, "getPlayerPassword = ******");
			result = "******";
		}
		return result;
	}

    public static String uploadCountry(String serverUrl, int playerId,String countryName, String userToken){
        String response = "";
        // The country is sent with underscores in place of spaces but, unlike the name, is not
        // URL-encoded.
        countryName = countryName.replace(" ", "_");
        String data = USER_ID_KEY+"="+playerId+"&"+USER_TOKEN_KEY+"="+userToken+"&"+USER_COUNTRY_KEY+"="+countryName;

        response = HttpClient.fetch (serverUrl,data);

        return response;
    }

	public static String getPlayerCountry(Context context,String playerId){
		String result;
		if (playerId.equals("0")||playerId.length()==0){
			return context.getText(StringIds.not_set).toString();
		}
		ContentValues userRecord;
		userRecord=DatabaseAccess.loadUserIfOpen(context, Long.valueOf(playerId).longValue());
		result=userRecord.getAsString(USER_COUNTRY_KEY);
		// Unknown is the stored marker for a country that was never set, and it is shown as the
		// not-set text.
		if (result.equals("Unknown")){
			Logger.logDebug(TAG, "getPlayerCountry = not set");
			result = context.getText(StringIds.not_set).toString();
		} else {
			Logger.logDebug(TAG, "getPlayerCountry = "+result);
		}
		return result;
	}
}
