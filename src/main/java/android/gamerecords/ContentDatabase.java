package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

/**
 * Static facade over GameDataStore. Every call first makes sure the shared database is open, and
 * returns -1, null, 0 or "" when it cannot be opened.
 */
public class ContentDatabase extends GameDataStore {
    public static boolean isAvailable(Context context) {
        return ensureOpen(context);
    }

    public static long insertRow(Context context, String userId, long levelId, long value, long seed, String upload) {
        return ensureOpen(context) ? GameDataStore.insertRecordWithUpload(context, userId, levelId, value, seed, upload) : -1;
    }

    public static ContentValues getRow(Context context, long id) {
        return ensureOpen(context) ? GameDataStore.getStats(context, id) : null;
    }

    public static int getBestRecord(Context context, String userId, String levelId, boolean descending) {
        return ensureOpen(context) ? GameDataStore.getBestRecordValue(context, levelId, userId, descending) : 0;
    }

    public static String getText(Context context, String key) {
        return ensureOpen(context) ? GameDataStore.getStatsRank(context, key) : "";
    }

    /**
     * database and dbHelper are inherited statics, so a connection opened through any
     * GameDataStore subclass passes this check. Returns false after three failed opens in a row;
     * the next call tries again.
     */
    private static boolean ensureOpen(Context context) {
        if (database != null && database.isOpen()) {
            return true;
        }
        dbHelper = new ContentDatabaseHelper(context);
        // Each call that finds the database closed tries up to three times.
        openAttempts = 0;
        while (openAttempts < 3) {
            try {
                database = dbHelper.getWritableDatabase();
            } catch (SQLiteException error) {
                database = null;
            } catch (Exception error) {
                database = null;
            }
            if (database != null) {
                return true;
            }
            openAttempts++;
        }
        return false;
    }
}
