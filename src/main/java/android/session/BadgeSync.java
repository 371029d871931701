/*
 * Runs one sync pass between the local progress database and the game server. loginAndSync makes
 * sure a local user row exists, reads its id and pulls the user's records down. The two upload
 * methods walk queued badge and score rows and push each through UserSession and ScoreUploader. A
 * row is set to status 1 only after its upload reports success, so rows that fail keep their old
 * status.
 */
package android.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.device.DeviceUtils;
import android.gamerecords.ProgressDatabase;

public class BadgeSync {
	
	public static String loginAndSync(
			Context context,
			String serverUrl,
			String serverIP,
			String nameUrl,
			boolean showProgress){

		// This runs first because it registers with the server when no local user row exists, and
		// getUserId reads that row next; if registration fails, the id comes back as "0".
		UserSession.syncPurchases(context, serverUrl, DeviceUtils.getDeviceId(context));
		
		String userId = UserSession.getUserId(context);

		if(serverIP != null){
			// Record sync, with its optional ghost downloads, is skipped entirely when serverIP is
			// null.
			RemoteSync.syncUserRecords(context, serverIP, showProgress);
		}
		RemoteSync.fetchRecords(context, nameUrl, userId);
		
		return userId;
	}

	public static void uploadPendingBadges(Context context,	String serverIP, int version) {
		Cursor pendingBadges = ProgressDatabase.getSummary(context);
	    if (pendingBadges != null && pendingBadges.getCount() > 0) {
			while(pendingBadges.moveToNext()){
						
				// The summary row supplies only the id, and the fields to send are loaded again by
				// that id.
				int rowId = pendingBadges.getInt(pendingBadges.getColumnIndexOrThrow("_id"));
				ContentValues badgeRowValues = ProgressDatabase.getBadgeRow(context, rowId);
				int userId = badgeRowValues.getAsInteger("user_id");
				long badgeValue = badgeRowValues.getAsLong("badge_value");
				String badgeUpload = badgeRowValues.getAsString("badge_upload");
				
				// Arguments are matched by position: the row id reaches ScoreUploader as the level
				// id, and badge_value as the score, sent with "badge" in the b slot.
				boolean badgeSuccess = UserSession.uploadBadge(context, serverIP, String.valueOf(userId), rowId, badgeValue, version, badgeUpload);
							
				if(badgeSuccess){
					ProgressDatabase.setBadgeStatus(context, rowId, 1L);
				}
			}
	    }
	    if (pendingBadges != null)
	    	pendingBadges.close();			
	}
	
	public static void uploadPendingRecords(Context context, String serverIP, int version, boolean isPlayer) {
		Cursor pendingRecords = ProgressDatabase.getEntries(context);
	    if (pendingRecords != null && pendingRecords.getCount() > 0) {
			while(pendingRecords.moveToNext()){
			
				int rowId = pendingRecords.getInt(pendingRecords.getColumnIndexOrThrow("_id"));
				ContentValues scoreRowValues = ProgressDatabase.getEntryValues(context, rowId);
				int userId = scoreRowValues.getAsInteger("user_id");
				int levelId = scoreRowValues.getAsInteger("level_id");
				long scoreValue = scoreRowValues.getAsLong("record_value");
				long scoreUpload = scoreRowValues.getAsLong("record_seed");
				String scoreUploadPhone = scoreRowValues.getAsString("record_upload");
				
				boolean scoreSuccess;
				
				// The verified path also parses the server's reply and may upload the local ghost
				// before it reports success.
				if(!isPlayer){
					scoreSuccess = UserSession.uploadRecord(context, serverIP, String.valueOf(userId), levelId, scoreValue, scoreUpload, version, scoreUploadPhone);
				}else {
					scoreSuccess = UserSession.uploadVerifiedRecord(context, serverIP, String.valueOf(userId), levelId, scoreValue, scoreUpload, version, scoreUploadPhone);
				}
								
				if(scoreSuccess){
					ProgressDatabase.setRecordStatus(context, rowId, 1L);
				}
			}
	    }
	    if (pendingRecords != null)
	    	pendingRecords.close();			
	}

}
