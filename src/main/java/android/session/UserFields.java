/*
 * Reads the current user's login, country, token and password state from the local database for
 * display, and sends login, password and country changes to the server. Every getter treats a user
 * id of "0" or an empty one as no user and returns either "" or the not_set text. Every update
 * sends the id and the token with the one changed field and returns the raw reply.
 */
package android.session;

import android.content.ContentValues;
import android.content.Context;
import android.device.DeviceUtils;
import android.gamerecords.ProgressDatabase;

import com.game.app.R;

import app.net.HttpClient;

public class UserFields {

	private static final String userIdKey = "user_id";
	private static final String userLoginKey = "user_login";
	private static final String userPasswordKey = "user_password";
	private static final String userCountryKey = "user_country";
	private static final String userTokenKey = "user_token";
	
	public static String getUserToken(Context context, String userId) {
	    String result = "";
	    
		// "0" is the id UserSession.getUserId returns when no user row exists.
		if(!userId.equals("0") && userId.length() != 0){

			ContentValues localUserDetails = ProgressDatabase.getEntry(context, Long.valueOf(userId));
		    result = localUserDetails.getAsString("user_token");
	    }
	    
	    // This returns an empty string when there is no user, while the display getters below
	    // return the not_set text.
	    return result;
	}

	public static String updateLogin(String serverUrl, String userId, String newLogin, String userToken) {
		String parameters = userIdKey + "=" + userId + "&" + userTokenKey + "=" + userToken;
		// Spaces become underscores before encoding, matching the sync parsing that turns "_" back
		// into spaces, so "a b" is sent as "a_b".
		newLogin = HttpClient.encode(newLogin.replace(" ", "_"));
		parameters += "&" + userLoginKey + "=" + newLogin;

		String response = HttpClient.fetch(serverUrl, parameters);

		return response;
	}

	public static String getUserLogin(Context context, String userId) {
	    String result = "";
	    
		if(!userId.equals("0") && userId.length() != 0){

			ContentValues localUserDetails = ProgressDatabase.getEntry(context, Long.valueOf(userId));
		    result = localUserDetails.getAsString("user_login");
	    }else {
	    	result = context.getText(R.string.not_set).toString();
	    }
	    
	    return result;
	}

	public static String updatePassword(String serverUrl, String userId, String newPassword, String userToken) {
		String parameters = userIdKey + "=" + userId + "&" + userTokenKey + "=" + userToken;
		// The password is URL-encoded as it stands, with no space replacement.
		newPassword = HttpClient.encode(newPassword);
		parameters += "&" + userPasswordKey + "=" + newPassword;

		String response = HttpClient.fetch(serverUrl, parameters);

		return response;
	}

	public static String getPasswordDisplay(Context context, String userId) {
		String result = "";

		if(!userId.equals("0") && userId.length() != 0){

			ContentValues localUserDetails = ProgressDatabase.getEntry(context, Long.valueOf(userId));

			String deviceId = DeviceUtils.getDeviceId(context);

			// A token still derived from the device id means no password has been set.
			String password = DeviceUtils.md5Hex(DeviceUtils.md5Hex(deviceId) + "tokenDFMXQ");
			String userToken = localUserDetails.getAsString("user_token");

			// Any other token is shown as six asterisks, whatever the password's length.
			if(userToken.equals(password)){
				result = context.getText(R.string.not_set).toString();
			}else {
				result = "******";
			}
		}else {
			result = context.getText(R.string.not_set).toString();
		}

		return result;
	}

	public static String updateCountry(String serverUrl, String userId, String newCountry, String userToken) {
		String parameters = userIdKey + "=" + userId + "&" + userTokenKey + "=" + userToken;
		// Spaces become underscores as for the login, so "New Zealand" is sent as "New_Zealand".
		newCountry = newCountry.replace(" ", "_");
		parameters += "&" + userCountryKey + "=" + newCountry;

		String response = HttpClient.fetch(serverUrl, parameters);

		return response;
	}

	public static String getCountryName(Context context, String userId) {
		String country = "";

		if(!userId.equals("0") && userId.length() != 0){

			ContentValues localUserDetails = ProgressDatabase.getEntry(context, Long.valueOf(userId));

			country = localUserDetails.getAsString("user_country");
			// A stored "Unknown" is shown as not_set, the same as having no user.
			if(country.equals("Unknown")){
				country = context.getText(R.string.not_set).toString();
			}
		}else {
			country = context.getText(R.string.not_set).toString();
		}

		return country;
	}

}
