/*
 * Static front for game records and levels. Each public method first makes sure the shared
 * GameDataStore connection is open. It then either forwards to a GameDataStore call or runs its
 * own query on the records or levels table. In the counting and lookup methods, mode 1, 2 or 3
 * limits an id column to above 100 and below 199, above 200 and below 299, or above 300 and below
 * 399; other modes set no limit. Without a connection, long results are -1, counts and ids are 0,
 * and rows and cursors are null.
 */
package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

public class RecordsDatabase extends GameDataStore {
    public static boolean isAvailable(Context context) {
        return ensureOpen(context);
    }

    public static long insertRow(Context context, String userId, long levelId, long value, long seed, String upload) {
        return ensureOpen(context) ? GameDataStore.insertRecordWithUpload(context, userId, levelId, value, seed, upload) : -1;
    }

    public static ContentValues getRecordRow(Context context, long id) {
        return ensureOpen(context) ? GameDataStore.getRecord(context, id) : null;
    }

    /**
     * A non-null cursor is handed back open for the caller to close.
     */
    public static Cursor queryRecords(Context context, int mode) {
        return ensureOpen(context) ? GameDataStore.queryLevels(context, mode) : null;
    }

    public static int getBestRecord(Context context, String levelId, String userId, boolean descending) {
        return ensureOpen(context) ? GameDataStore.getBestRecordValue(context, levelId, userId, descending) : 0;
    }

    /**
     * Counts matching records as the row count of a distinct query, closing the cursor itself;
     * returns 0 when no connection or cursor is available.
     */
    public static int countRecords(Context context, int mode, int levelId) {
        int count = 0;
        if (ensureOpen(context)) {
            String filter;
            switch (mode) {
                case 1:
                    filter = " AND level_id > 100 AND level_id < 199";
                    break;
                case 2:
                    filter = " AND level_id > 200 AND level_id < 299";
                    break;
                case 3:
                    filter = " AND level_id > 300 AND level_id < 399";
                    break;
                default:
                    filter = "";
                    break;
            }
            String[] columns = new String[]{"_id", "record_status", "user_id", "level_id", "record_seed", "record_value",
                              "record_upload"};
            // levelId is compared with record_seed, while the mode range limits level_id: mode 2
            // with levelId 7 gives record_seed=7 AND level_id > 200 AND level_id < 299, so
            // level_id 201 through 298.
            Cursor cursor = database.query(true, "records", columns,
                    "record_seed=" + levelId + filter, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Turns mode and order into a levels _id through findLevelIdByOrder, then counts records whose
     * level_id equals it.
     */
    public static int countRecordsForLevel(Context context, int mode, int levelId) {
        int count = 0;
        if (ensureOpen(context)) {
            // This is 0 when no level matches, and then only records with level_id 0 are counted.
            int resolvedId = findLevelIdByOrder(context, mode, levelId);
            String[] columns = new String[]{"_id", "record_status", "user_id", "level_id", "record_seed", "record_value",
                              "record_upload"};
            Cursor cursor = database.query(true, "records", columns,
                    "level_id=" + resolvedId, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
        }
        return count;
    }

    public static ContentValues getRecordDetails(Context context, long id) {
        return ensureOpen(context) ? GameDataStore.getStats(context, id) : null;
    }

    /**
     * Finds the levels _id whose level_order equals order inside the mode's _id range; for
     * example, mode 1 and order 5 match rows with level_order=5 and _id from 101 to 198.
     */
    public static int findLevelIdByOrder(Context context, int mode, int order) {
        int levelId = 0;
        if (ensureOpen(context)) {
            String filter;
            switch (mode) {
                case 1:
                    filter = " AND _id > 100 AND _id < 199";
                    break;
                case 2:
                    filter = " AND _id > 200 AND _id < 299";
                    break;
                case 3:
                    filter = " AND _id > 300 AND _id < 399";
                    break;
                default:
                    filter = "";
                    break;
            }
            String[] columns = new String[]{"_id"};
            // No ORDER BY is passed, so with several matches the _id taken is whichever row the
            // query returns first.
            Cursor cursor = database.query(true, "levels", columns,
                    "level_order=" + order + filter, null, null, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                levelId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            }
            cursor.close();
        }
        return levelId;
    }

    /**
     * Shares database, dbHelper and openAttempts with the other GameDataStore subclasses, so a
     * database opened through any of them is reused here.
     */
    private static boolean ensureOpen(Context context) {
        if (database != null && database.isOpen()) {
            return true;
        }
        // A new RecordsDatabaseHelper, built with SCHEMA_MODE_THREE, replaces the shared helper on
        // each call that finds the connection closed.
        dbHelper = new RecordsDatabaseHelper(context);
        // Each call that finds the database closed tries up to three times.
        openAttempts = 0;
        // Example: one failed open followed by a success returns true with openAttempts at 1;
        // three failures return false.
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
