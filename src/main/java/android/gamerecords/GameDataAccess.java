package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

/**
 * 
 * Opens the database lazily and wraps the queries, returning default values
 * when the database cannot be opened.
 * 
 **/

public class GameDataAccess extends GameDataStore {

	/**
	 * descending true returns the highest value. Returns 0 when the database cannot be opened.
	 */
	public static int safeGetBestRecord(Context context, String levelId,
			String userId, boolean descending) {
		// We ignore the leaderboards in case of malfunctioning db
		if (!ensureDatabaseOpen(context))
			return 0;
		return getBestRecordValue(context, levelId, userId, descending);
	}

	public static long safeInsertRecordWithUpload(Context context,
			String userId, long levelId, long value, long seed, String jsonData) {
		if (!ensureDatabaseOpen(context))
			return -1;
		return insertRecordWithUpload(context, userId, levelId, value, seed,
				jsonData);
	}

	public static long safeInsertBadge(Context context, String userId,
			long badgeId, long baseScore, String jsonData) {
		if (!ensureDatabaseOpen(context))
			return -1;
		return insertBadge(context, userId, badgeId, baseScore, jsonData);

	}

	/**
	 * "-" matches the placeholder rank that seeded stats rows hold.
	 */
	public static String safeGetStatsRank(Context context, String levelId) {
		if (!ensureDatabaseOpen(context))
			return "-";
		return getStatsRank(context, levelId);
	}

	// Tries to open the database up to three times on each call that finds it closed
	private static boolean ensureDatabaseOpen(Context context) {
		// A new helper is built on every call that finds the database closed, and the count of
		// failed attempts starts again.
		boolean result = true;

		if (database == null || !database.isOpen()) {
			dbHelper = new GameDataAccessHelper(context);
			openAttempts = 0;
			while (openAttempts < 3) {
				try {
					database = dbHelper.getWritableDatabase();
				} catch (SQLiteException exc) {
					database = null;
				} catch (Exception exc) {
					database = null;
				}
				if (database != null)
					break;
				++openAttempts;
			}
			if (database == null)
				result = false;
		}
		return result;
	}

	/**
	 * Returns null when the database cannot be opened, while a missing row gives empty
	 * ContentValues.
	 */
	public static ContentValues safeGetStats(Context context, long levelId) {
		if (!ensureDatabaseOpen(context))
			return null; // signal problem
		return getStats(context, levelId);
	}

	public static ContentValues safeGetBadge(Context context, long badgeId) {
		if (!ensureDatabaseOpen(context))
			return null; // signal problem
		return getBadge(context, badgeId);
	}

}
