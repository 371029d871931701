/*
 * Registers the device with the purchase server and applies the reply to local storage. The reply
 * is a header "id##token##login##country##premium" followed by record lines after each "<br>".
 * Parsing moves existing records to the returned id, stores the user row, unlocks premium for "p1"
 * and inserts each record line.
 */
package android.session;

import android.content.Context;
import android.gamerecords.ProgressDatabase;
import android.prefs.ObfuscatedPrefs;

import app.net.HttpClient;

public class PurchaseSync {

	private static boolean premiumUnlocked;

	private static final String userAndroidKey = "user_android";
	private static final String paypalTransactionKey = "paypal_transaction";

	static{
		premiumUnlocked = false;
	}

	private static void applyPurchaseResponse(Context context, String response){
		if(!response.startsWith("error")){
			String stats[] = response.split("##");

			// A reply without exactly five "##" fields, or a null context, is ignored as a whole,
			// so nothing is written.
			if(context == null || stats.length != 5){
				return;
			}
			String userId = stats[0];
			String userToken = stats[1];
			String userLogin = stats[2].replace("_", " ");
			String userCountry = stats[3];
			// The premium field runs into the first record line, so only the text before "<br>"
			// counts: "…##p1<br>3||500||7||x" gives "p1".
			String userPremium = stats[4].split("<br>")[0];
			
			ProgressDatabase.reassignRecords(context, userId);
			ProgressDatabase.insertTextRow(context, userId, userToken, userLogin, userCountry);
			if(userPremium.equals("p1")){
				ObfuscatedPrefs.setPaypal(context, "DFMXQ");
				premiumUnlocked = true;
			}
			
			String records[] = response.split("<br>");
			// Index 0 is the header, so records start at 1; a line "3||500||7||x" inserts 3, 7 and
			// 500 in that order, and its fourth field is unused.
			for(int i=1; i<records.length; i++){
				String details[] = records[i].split("\\|\\|");

				if(details.length == 4){
					ProgressDatabase.insertScoredEntry(context, userId, Long.valueOf(details[0]), Long.valueOf(details[2]), Long.valueOf(details[1]));
				}
			}
		}
	}
	
	public static void submitUserPurchase(Context context, String serverIP, String userId) {
		String parameters = userAndroidKey + "=" + userId;

		String response = HttpClient.fetch(serverIP, parameters);

		applyPurchaseResponse(context, response);
	}

	public static void submitPaypalTransaction(Context context, String serverIP, String userId, String transaction) {

		String parameters = userAndroidKey + "=" + transaction + "&" + paypalTransactionKey + "=" + userId;

		String response = HttpClient.fetch(serverIP, parameters);

		boolean fail = response.startsWith("error");

	}

	public static boolean isPremiumUnlocked() {
		return premiumUnlocked;
	}

}
