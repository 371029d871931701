/*
 * Sends one badge or score as a key=value query and reports whether it was accepted. A plain
 * submission succeeds on any reply that starts with "success". A verified submission also parses
 * the reply and stores the server's record details locally. When the server kept this score, it
 * first uploads the local ghost and reports success only if that upload works.
 */
package android.session;

import android.content.Context;
import android.device.DeviceUtils;
import android.gamerecords.ProgressDatabase;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.net.GhostUploader;
import app.net.HttpClient;

public class ScoreUploader {
    
	/**
	 * sendScore writes these keys as i=user, l=level, s=score, b=seed or "badge", v=version and
	 * u=upload.
	 */
	private final static String idKey = "i";
	private final static String levelKey = "l";
	private final static String seedKey = "s";
	private final static String badgeKey = "b";
	private final static String uploadKey = "u";
	private final static String valueKey = "v";

	public static boolean submitBadge(Context context, String serverIP, String userId, String levelId, String levelScore, String version, String upload) {
		return sendScore(context, serverIP, userId, levelId, levelScore, "badge", version, upload, false);
	}

	public static boolean submitRecord(Context context, String serverIP, String userId, String levelId, String levelScore, String recordSeed, String version, String upload) {
		return sendScore(context, serverIP, userId, levelId, levelScore, recordSeed, version, upload, false);
	}

	private static boolean sendScore(Context context, String serverIP, String userId, String levelId, String levelScore, String recordSeed, String version, String upload, boolean player) {

		String parameters = idKey + "=" + userId + "&" + levelKey + "=" + levelId + "&" + seedKey + "=" + levelScore;
		parameters += "&" + badgeKey + "=" + recordSeed + "&" + valueKey + "=" + version;
		parameters += "&" + uploadKey + "=" + upload;

		String response = HttpClient.fetch(serverIP, parameters);

		if(response.startsWith("success")){
			if(!player){
				return true;
			}
			String records[] = response.split("##");
			// Only a seven-field reply is used, and field 0 is the "success" marker itself; any
			// other field count returns false even after a success reply.
			if(records.length == 7){
				
				String userPublic = records[1];
				String recordSeedValue = records[2];
				String serverLevelScore = records[3];
				String serverRecordValue = records[4].replace("_", " ");
				String repeatValue = records[5];
				String recordId = records[6];

				// When the server's value differs from the submitted score, its details are stored
				// without a ghost upload, and the call counts as a success.
				if(!recordSeedValue.equals(levelScore)){
					ProgressDatabase.insertDetailedEntry(context, Long.valueOf(levelId), userPublic, recordId, Long.valueOf(recordSeedValue), Long.valueOf(serverLevelScore), serverRecordValue, Long.valueOf(repeatValue));
					return true;
				}

				// The server kept this score: upload the local ghost before storing the record.
				try{
					// The online copy is made before the local file is opened, and a missing local
					// file ends in the catch, which returns false.
					DeviceUtils.copyLocalToOnline(context, levelId);
					FileInputStream localGhosts = context.openFileInput("local_" + levelId + ".ghost");

					if(localGhosts != null){
						GhostUploader ghostUploader = new GhostUploader(recordId);
						boolean uploaded = ghostUploader.upload(localGhosts);
						
						// The record is stored only after the ghost upload succeeds, so a failed
						// upload leaves the local details unchanged and returns false.
						if(uploaded){
							ProgressDatabase.insertDetailedEntry(context, Long.valueOf(levelId), userPublic, recordId, Long.valueOf(recordSeedValue), Long.valueOf(serverLevelScore), serverRecordValue, Long.valueOf(repeatValue));
							return true;
						}
					}
				}catch(FileNotFoundException fnfe){
				}
			}
		}
		
		return false;
	}

	public static boolean submitVerifiedRecord(Context context, String serverIP, String userId, String levelId, String levelScore, String recordSeed, String version, String upload) {
		return sendScore(context, serverIP, userId, levelId, levelScore, recordSeed, version, upload, true);
	}
	
}
