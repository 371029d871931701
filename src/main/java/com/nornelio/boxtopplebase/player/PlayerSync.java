/*
 * Pushes a player's locally stored game data to a server. initPlayer sets up the player identity
 * and syncPlayerStatus reports the premium state. Four upload methods walk cursors of unsynced
 * rows, submit each row and mark the accepted ones as uploaded. Every upload method follows the
 * same steps: query the pending rows, warn and stop when the cursor is null, log when it is empty,
 * and close the cursor after the loop. Two static fields remember the last reported premium state
 * and id, so repeated status calls send only when something changed.
 */
package com.nornelio.boxtopplebase.player;

import android.app.backup.BackupManager;
import android.content.Context;
import android.database.Cursor;

import android.device.DeviceUtils;
import android.prefs.GameSettings;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.database.DatabaseAdapter;

public class PlayerSync {
	
	private static final String TAG = "[PlayerSync]";
	
	/**
	 * Last reported premium flag (1 or 0). It starts at -1, meaning nothing has been sent yet, so
	 * the first call with either value always differs and triggers an upload.
	 */
	private static int premiumState = -1;
	/**
	 * Last id used in a status upload. It starts at -1 for the same reason as premiumState.
	 */
	private static int mPlayerId = -1;
	
	/**
	 * Returns whatever id PlayerManager reports after setup. The token stored for the package in
	 * GameSettings is reused. When that token is empty, the device id becomes the token, is saved,
	 * and BackupManager is told the data changed. nameUrl is not read here.
	 */
	public static int initPlayer(final Context appContext, final String statusUrl, final String statsUrl, final String nameUrl) {
		String token = GameSettings.getPlayerInfo(appContext, AppConfig.getPackageName());
		if (token.length() == 0) {
			token = DeviceUtils.getDeviceId(appContext);
			GameSettings.setPlayerInfo(appContext, AppConfig.getPackageName(), token);
			new BackupManager(appContext).dataChanged();
		}
		
		// PlayerManager must be initialized with the token before getPlayerId is asked, because
		// the id is read on the very next line.
		PlayerManager.initPlayer(appContext, statusUrl, token);
		final int id = PlayerManager.getPlayerId(appContext);
		Logger.logDebug(TAG, "initPlayer - id=" + id);
		
		// A null statsUrl skips the stats refresh; otherwise stats are fetched with the flag set
		// to true.
		if (statsUrl != null) {
			PlayerStats.updateStatsForPlayer(appContext, statsUrl, true);
		}
		
		return id;
	}
	
	/**
	 * Runs only when the package name contains "premium". It uploads when the license state or the
	 * player id differs from the last values sent, or whenever someId is non-zero. Example: first
	 * call with a premium license, id 7 and someId 0. premiumState -1 differs from 1, so it
	 * uploads with mPlayerId 7, state 1 and 0 in the third id slot.
	 */
	public static void syncPlayerStatus(final Context appContext, final String statusUrl, final int someId) {
		if (AppConfig.getPackageName().contains("premium")) {
			final int status = (AppConfig.isPremiumLicense() ? 1 : 0);
			int id = PlayerManager.getPlayerId(appContext);
			if (PlayerSync.premiumState != status || PlayerSync.mPlayerId != id || someId != 0) {
				PlayerSync.premiumState = status;
				PlayerSync.mPlayerId = id;
				// a non-zero id overrides the stored one; otherwise no id is sent in that slot
				if (someId != 0) {
					PlayerSync.mPlayerId = someId;
				} else {
					id = 0;
				}
				// The last argument is an MD5 hex of the id, the state, the device id and fixed
				// strings joined together. It is computed from the same values sent alongside it.
				PlayerUpload.uploadPlayerStats(appContext, statusUrl, PlayerSync.mPlayerId, PlayerSync.premiumState, id, DeviceUtils.getDeviceId(appContext), DeviceUtils.md5Hex(String.valueOf(PlayerSync.mPlayerId) + PlayerSync.premiumState + DeviceUtils.getDeviceId(appContext) + "YOUR_TOKEN_SALT" + "$%" + "BoomBlox" + "$%"));
			}
		}
	}
	
	/**
	 * Returns true if at least one record was accepted, and false when none were or the cursor
	 * could not be fetched. Columns are read by name, so getColumnIndexOrThrow throws if the query
	 * lacks one.
	 */
	public static boolean uploadRecords(final Context appContext, final String uploadUrl, final int version) {
		boolean result = false;
		
		final Cursor c = DatabaseAccess.queryUnsyncedRecordsIfOpen(appContext);
		if (c != null) {
			
			if (c.getCount() > 0) {
				Logger.logDebug(TAG, "uploadRecords - " + c.getCount() + " records to be sent");
				
				while (c.moveToNext()) {
					final int id = c.getInt(c.getColumnIndexOrThrow("_id"));
					final int uid = c.getInt(c.getColumnIndexOrThrow("user_id"));
					final int lid = c.getInt(c.getColumnIndexOrThrow("level_id"));
					final int val = c.getInt(c.getColumnIndexOrThrow("record_value"));
					final int star = c.getInt(c.getColumnIndexOrThrow("record_star"));
					final int unlock = c.getInt(c.getColumnIndexOrThrow("record_unlock"));
					final String token = c.getString(c.getColumnIndexOrThrow("record_upload"));
					
					// The 0 in this slot marks normal records; custom records pass 1 in the same
					// slot.
					final boolean sent = PlayerManager.submitRecord(appContext, uploadUrl, 0, uid, lid, val, star, unlock, version, token);
					// OR-ing keeps result true once any single upload succeeds. Rows that failed
					// stay unsynced and are retried on a later call.
					result |= sent;
					if (sent) {
						// Only accepted rows are marked uploaded, so they drop out of the next
						// unsynced query.
						DatabaseAccess.updateRecordStatusIfOpen(appContext, id, DatabaseAdapter.STATUS_UPLOADED);
					}
					Logger.logDebug(TAG, "uploadRecords - id=" + id + " result=" + sent);
				}
			}
			else Logger.logDebug(TAG, "uploadRecords - no records to upload");
			
			// Reached on both the empty and the non-empty path, and only for a non-null cursor.
			c.close();
		}
		else Logger.logWarning(TAG, "uploadRecords - failed to fetch pending records");
		
		return result;
	}
	
	/**
	 * Same flow as uploadRecords but for custom records, passing 1 as the record kind. It does not
	 * report whether anything was sent.
	 */
	public static void uploadCustoms(final Context appContext, final String uploadUrl, final int version) {
		final Cursor c = DatabaseAccess.queryUnsyncedCustomRecordsIfOpen(appContext);
		if (c != null) {
			
			if (c.getCount() > 0) {
				Logger.logDebug(TAG, "uploadCustoms - " + c.getCount() + " custom records to be sent");
				
				while (c.moveToNext()) {
					final int id = c.getInt(c.getColumnIndexOrThrow("_id"));
					final int uid = c.getInt(c.getColumnIndexOrThrow("user_id"));
					final int lid = c.getInt(c.getColumnIndexOrThrow("level_id"));
					final int val = c.getInt(c.getColumnIndexOrThrow("record_value"));
					final int star = c.getInt(c.getColumnIndexOrThrow("record_star"));
					final int unlock = c.getInt(c.getColumnIndexOrThrow("record_unlock"));
					final String token = c.getString(c.getColumnIndexOrThrow("record_upload"));
					
					final boolean result = PlayerManager.submitRecord(appContext, uploadUrl, 1, uid, lid, val, star, unlock, version, token);
					if (result) {
						DatabaseAccess.updateCustomRecordStatusIfOpen(appContext, id, DatabaseAdapter.STATUS_UPLOADED);
					}
					Logger.logDebug(TAG, "uploadCustoms - id=" + id + " result=" + result);
				}
			}
			else Logger.logDebug(TAG, "uploadCustoms - no custom records to upload");
			
			c.close();
		}
		else Logger.logWarning(TAG, "uploadCustoms - failed to fetch pending custom records");
	}
	
	// FAVORITES
	public static void uploadCustomFavorites(final Context appContext, final String uploadUrl, final int version) {
		final Cursor c = DatabaseAccess.queryUnsyncedFavoritesIfOpen(appContext);
		if (c != null) {
			
			if (c.getCount() > 0) {
				Logger.logDebug(TAG, "uploadCustomFavorites - " + c.getCount() + " custom favorites to be sent");
				
				while (c.moveToNext()) {
					final int id = c.getInt(c.getColumnIndexOrThrow("_id"));
					final int uid = c.getInt(c.getColumnIndexOrThrow("user_id"));
					final int sid = c.getInt(c.getColumnIndexOrThrow("level_id"));
					final String token = c.getString(c.getColumnIndexOrThrow("favorite_upload"));
					
					final boolean result = PlayerManager.submitFavorite(appContext, uploadUrl, uid, sid, version, token);
					if (result) {
						DatabaseAccess.updateFavoriteStatusIfOpen(appContext, id, DatabaseAdapter.STATUS_UPLOADED);
					}
					Logger.logDebug(TAG, "uploadCustomFavorites - id=" + id + " result=" + result);
				}
			}
			else Logger.logDebug(TAG, "uploadCustomFavorites - no custom favorites to upload");
			
			c.close();
		}
		else Logger.logWarning(TAG, "uploadCustomFavorites - failed to fetch pending custom favorites");
	}
	
	// RATINGS
	public static void uploadCustomRatings(final Context appContext, final String uploadUrl, final int version) {
		final Cursor c = DatabaseAccess.queryUnsyncedRatingsIfOpen(appContext);
		if (c != null) {
			
			if (c.getCount() > 0) {
				Logger.logDebug(TAG, "uploadCustomRatings - " + c.getCount() + " custom ratings to be sent");
				
				while (c.moveToNext()) {
					final int id = c.getInt(c.getColumnIndexOrThrow("_id"));
					final int uid = c.getInt(c.getColumnIndexOrThrow("user_id"));
					final int rid = c.getInt(c.getColumnIndexOrThrow("level_id"));
					final int value = c.getInt(c.getColumnIndexOrThrow("rating_value"));
					final String token = c.getString(c.getColumnIndexOrThrow("rating_upload"));
					
					final boolean result = PlayerManager.submitRating(appContext, uploadUrl, uid, rid, value, version, token);
					if (result) {
						DatabaseAccess.updateRatingStatusIfOpen(appContext, id, DatabaseAdapter.STATUS_UPLOADED);
					}
					Logger.logDebug(TAG, "uploadCustomRatings - id=" + id + " result=" + result);
				}
			}
			else Logger.logDebug(TAG, "uploadCustomRatings - no custom ratings to upload");
			
			c.close();
		}
		else Logger.logWarning(TAG, "uploadCustomRatings - failed to fetch pending custom ratings");
	}
	
}
