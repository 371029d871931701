/*
 * Pulls a user's records from the server into the local progress database, sending only the user
 * id. syncUserRecords reads "##"-separated level lines, stores the server's record for each level
 * and can download that record's ghost file. fetchRecords and applyRecordLines take "||"-separated
 * score lines.
 */
package android.session;

import android.content.ContentValues;
import android.content.Context;
import android.gamerecords.ProgressDatabase;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.net.HttpClient;

public class RemoteSync {

	private static final String userIdKey = "user_id";

	public static void fetchRecords(Context context, String serverUrl, String userId) {

		String parameters = userIdKey + "=" + userId;

		String response = HttpClient.fetch(serverUrl, parameters);

		// Lines are applied only when the reply begins with "error_5"; a null reply or any other
		// reply changes nothing.
		if(response != null && response.startsWith("error_5")){
			String records[] = response.split("<br>");

			applyRecordLines(context, userId, records);
		}
	}

	public static void syncUserRecords(Context context, String serverUrl, boolean showProgress) {

		String parameters = userIdKey + "=" + UserSession.getUserId(context);

		String response = HttpClient.fetch(serverUrl, parameters);

		if(!response.startsWith("error")){
			String records[] = response.split("<br>");

			for(int i=0; i<records.length; i++){
				String details[] = records[i].split("##");

				// A line without exactly seven fields is skipped on its own, while a reply
				// starting with "error" skips every line.
				if(context == null || details.length != 7){
					continue;
				}

				String levelId = details[0];
				String recordId = details[1];
				String serverRecordValue = details[2];
				String serverLevelScore = details[3];
				String userPublic = details[4].replace("_", " ");
				String repeatValue = details[5];
				String serverRecordId = details[6];

				ContentValues localGameRecord = ProgressDatabase.getDetails(context, Long.valueOf(levelId));

				// A level with no local details row is skipped, so neither its record nor its
				// ghost is touched.
				if(localGameRecord != null){
					// "-" marks a level with no server record, so no entry is written for it.
					if(!serverRecordValue.equals("-")){
						ProgressDatabase.insertDetailedEntry(context, Long.valueOf(levelId), recordId, serverRecordId, Long.valueOf(serverRecordValue), Long.valueOf(serverLevelScore), userPublic, Long.valueOf(repeatValue));
					}

					// Fetch the server's ghost when the stored record differs from the server's one.
					if(!serverRecordId.equals(localGameRecord.getAsString("stats_record_id")) && showProgress && !serverRecordId.equals("0")){
						try {
							FileOutputStream stream;

							// The old online ghost is deleted before the new file is opened, so if
							// opening fails the level is left with no online ghost file.
							context.deleteFile("online_" + levelId + ".ghost");

							stream = context.openFileOutput("online_" + levelId + ".ghost", Context.MODE_PRIVATE);
							HttpClient.downloadToStream(stream, "ghosts/", serverRecordId + ".ghost");

						} catch (FileNotFoundException e) {
						}
					}
				}
			}
		}
	}

	public static void applyRecordLines(Context context, String userId, String[] records){
		// Index 0 is skipped as the header line; each "a||b||c||d" line stores a, c and b, and
		// lines with any other field count are dropped.
		for(int i=1; i<records.length; i++){
			String details[] = records[i].split("\\|\\|");

			if(details.length == 4){
				ProgressDatabase.insertScoredEntry(context, userId, Long.valueOf(details[0]), Long.valueOf(details[2]), Long.valueOf(details[1]));
			}
		}
	}

}
