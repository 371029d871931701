/*
 * Registers a new player with a server using the device id and stores the returned account and
 * records locally. register posts the device id, and createPlayer parses the reply: five
 * "##"-separated fields, then record lines split on "<br>". It inserts the user row, saves each
 * record, and refreshes PackManager so the loaded levels show the downloaded progress. When the
 * server reports the country as Unknown, guessCountry looks it up from the device's public IP and,
 * if it matches a known country name, sends it back to the server.
 */
package com.nornelio.boxtopplebase.player;

import android.content.Context;

import com.nornelio.boxtopple.ResArray;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.level.PackManager;

import android.device.DeviceUtils;
import app.net.HttpClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerCreator {
    private static final String TAG = "[PlayerCreate] ";
	private final static String USER_ANDROID_KEY = "user_android";
	private final static String USER_IP_CHECK_URL = "http://api.hostip.info/";	
	
	// Looks up the device's public IP and asks hostip.info for the matching country
	private static String guessCountry(Context context){
		String country;
		Matcher matcher;
		
		String content   = HttpClient.fetch(USER_IP_CHECK_URL, "ip="+DeviceUtils.resolveString("http://ip-service.example/modules/android/ip.php"));
		String countryRegex = "<countryName>(.*?)</countryName>";		
		
		Pattern pattern = Pattern.compile(countryRegex);
	    matcher = pattern.matcher(content);
	    // If the regex finds no match, the whole response is kept as the candidate, and it
	    // survives only if it equals a country name after recasing.
	    country = content;
	    	   
	    if (matcher.find()){
	    	country = matcher.group(1);
	    	country = country.trim();
	    }
	    
	    if ((country==null)||country.length()==0){
	    	return "";
	    }		
	    
	    // Converts each word to title case, so "UNITED STATES" becomes "United States" and can
	    // match entries in the countries resource array. Empty chunks left by doubled spaces are
	    // skipped.
	    String[] chunks = country.split(" ");
	    
	    country = "";
	    
	    for (int z=0;z<chunks.length;z++){
		   	 if (chunks[z].length()>0) country += " "+Character.toUpperCase(chunks[z].charAt(0))+chunks[z].substring(1,chunks[z].length()).toLowerCase();
		}
	    
	    country=country.trim();
	    
    	Logger.logWarning(TAG,"guess country "+country);
    	
    	String[] countries = context.getResources().getStringArray(ResArray.countries);
    	
    	// Only names found in the country list are accepted; anything else returns an empty
    	// string, which the caller treats as Unknown.
    	if (country.length()>0){
    		for (int i=0;i<countries.length;i++){
    			if (country.equals(countries[i])){
    				Logger.logDebug(TAG,"country found "+country);
    				return country;
    			}
    		}	    	
    	}
		return "";
	}	 
		
	private static void createPlayer(Context context, String body){
         String data;
         String[] playerRecords;
         String[] playerData;

         // A reply starting with "error" is dropped without a log entry, and no user row is
         // written.
         if (!body.startsWith("error")){
           // Splitting the whole body on "##" must give exactly five pieces: id, login, country,
           // token, and a fifth piece holding the rest of the body. Underscores in the country
           // stand for spaces.
           playerData = body.split("##");
           if ((context!=null)&&(playerData.length==5)){
              String user_token = playerData[3];
              String user_id    = playerData[0];
              String user_login = playerData[1];
              String user_country = playerData[2].replace("_", " ");

              
              // A successful guess is sent to the server with spaces turned back into underscores;
              // a failed guess keeps Unknown locally.
              if (user_country.equals("Unknown")){
            	  user_country = PlayerCreator.guessCountry(context);
                  Logger.logError(TAG, "processPlayer - user country guess: "+user_country);
                  if (user_country.length()==0){
                	  user_country = "Unknown";
                  } else {
                      PlayerManager.sendCountry("http://game-server.example/modules/android/country.php",Integer.valueOf(user_id),user_country.replace(" ","_"),user_token);           
                  } 	  
              }
              
              // Runs before the user insert, so it takes effect even if that insert then fails.
              DatabaseAccess.reassignRecordUserIfOpen(context,user_id);
              
              long newUser = DatabaseAccess.insertUserIfOpen(context, user_id, user_login, user_country,user_token);
              
              if (newUser>0){
            	  Logger.logInfo(TAG,"createPlayer - new player "+newUser);
              } else {
            	  Logger.logError(TAG,"createPlayer - new player error");
              }
          
              playerRecords = body.split("<br>");	 
            
              // Index 0 holds the player header, so records start at 1. Each record needs exactly
              // five "||" fields, of which the first four are saved as integers; a non-numeric
              // field throws NumberFormatException.
              for (int i=1;i<playerRecords.length;i++){
            	    Logger.logDebug(TAG,"createPlayer - record: "+playerRecords[i]);
            	    data = playerRecords[i];
                   	String[] recordDetail = data.split("\\|\\|");
                   	
                   	if (recordDetail.length==5){	                  		
                   	  DatabaseAccess.saveDownloadedRecordIfOpen(context,
                   			          Integer.valueOf(user_id), 
                   			          Integer.valueOf(recordDetail[0]), 
                   			          Integer.valueOf(recordDetail[1]),
                   			          Integer.valueOf(recordDetail[2]),
                   			          Integer.valueOf(recordDetail[3]));
                       	                   	
                    } else {
                    	Logger.logWarning(TAG,"createPlayer - wrong records length");
                    }
                }
                
                // Reloads records and stats into the pack state, and only after a well-formed
                // player reply.
                PackManager.refreshPacks(context);
            } else {
           	    Logger.logWarning(TAG,"createPlayer - wrong player length");
            }
        }      	  
     }

	
	/**
	 * Posts only the device id and passes the reply on unchanged, including error replies, which
	 * createPlayer discards.
	 */
	public static void register(Context context,String serverUrl, String deviceID){		
		String response = "";
		
	    response = HttpClient.fetch (serverUrl, USER_ANDROID_KEY+"="+deviceID);
	    
	    createPlayer(context,response);

	}
}
