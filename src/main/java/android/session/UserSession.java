/*
 * Reads the signed-in user from the first row of the local user table and forwards badge, score
 * and purchase calls to ScoreUploader and PurchaseSync. The upload methods only turn their numbers
 * into strings and pass every argument on in the same order. Each getter opens a cursor, reads the
 * first row and closes it, giving "0", "" or 0 when there is no row.
 */
package android.session;

import android.content.Context;
import android.database.Cursor;
import android.gamerecords.ProgressDatabase;

import com.game.app.R;

public class UserSession {

	public static String getUserId(Context context){
		Cursor entry = ProgressDatabase.getAllEntries(context);
		// "0" is the no-user value that the UserFields getters test for.
		String userId = "0";

	    if (entry != null && entry.getCount() > 0) {			
	    	entry.moveToFirst();
	    	userId = entry.getString(entry.getColumnIndexOrThrow("_id"));
	    }
	    if( entry != null )
	    	entry.close();
	    
	    return userId;
	}

	public static void syncPurchases(Context context, String serverUrl, String paypalCode) {

	    Cursor entry = ProgressDatabase.getAllEntries(context);
	    
		// Registration is sent only when there is no local user row yet; when a row exists,
		// nothing is sent.
		if(entry != null && entry.getCount() > 0){
			entry.close();
		}else {
			// The third argument is sent as the user_android value, and loginAndSync passes the
			// device id here.
			PurchaseSync.submitUserPurchase(context, serverUrl, paypalCode);
		}
	}

	public static void sendPaypalTransaction(Context context, String serverUrl, String userId, String transaction) {
		PurchaseSync.submitPaypalTransaction(context, serverUrl, userId, transaction);
	}

	public static boolean uploadBadge(Context context, String userId, String levelId, int badge, long upload, int version, String phone){
		
		// Parameters are matched by position, not by name: the second reaches ScoreUploader as the
		// server address, the third as the user id, badge as the level id and upload as the score.
		return ScoreUploader.submitBadge(context, userId, levelId, String.valueOf(badge), String.valueOf(upload), String.valueOf(version), phone);

	}

	public static boolean uploadRecord(Context context, String userId, String levelId, int repeat, long score, long upload, int version, String phone){
		
		// The pass-through is positional in the same way: repeat becomes the level id, score the
		// score and upload the record seed.
		return ScoreUploader.submitRecord(context, userId, levelId, String.valueOf(repeat), String.valueOf(score), String.valueOf(upload), String.valueOf(version), phone);

	}

	public static String getUserLogin(Context context) {
		Cursor entry = ProgressDatabase.getAllEntries(context);		
		String login = "";

	    if (entry != null && entry.getCount() > 0) {			
	    	entry.moveToFirst();
	    	login = entry.getString(entry.getColumnIndexOrThrow("user_login"));
	    }
	    if( entry != null )
	    	entry.close();
	    
	    return login;
	}

	public static boolean uploadVerifiedRecord(Context context, String userId, String levelId, int repeat, long score, long upload, int version, String phone){
		
		return ScoreUploader.submitVerifiedRecord(context, userId, levelId, String.valueOf(repeat), String.valueOf(score), String.valueOf(upload), String.valueOf(version), phone);

	}

	// Returns the 1-based index of the stored country in the country list, or 0 if none matches.
	public static int getUserCountryId(Context context) {
		Cursor entry = ProgressDatabase.getAllEntries(context);		
		String countryName = "";

	    if (entry != null && entry.getCount() > 0) {			
	    	entry.moveToFirst();
	    	countryName = entry.getString(entry.getColumnIndexOrThrow("user_country"));
	    }
	    if( entry != null )
	    	entry.close();

		String[] countries = context.getResources().getStringArray(R.array.country_names);

		int countryId = 0;
		// An empty stored country, including the case of no row, skips the search and returns 0.
		if(countryName.length() > 0){
			for(int i=0; i<countries.length;i++){
				if(countryName.equals(countries[i])){
					// With countries {"A","B","C"} and a stored "B", the loop stops at i = 1 and
					// returns 2.
					countryId = i+1;
					break;
				}
			}
		}
	    
	    return countryId;
	}

}
