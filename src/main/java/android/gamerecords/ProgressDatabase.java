package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

/**
 * Open-then-delegate wrapper. Each method calls one GameDataStore method, and the void methods
 * skip that call when the database cannot be opened.
 */
public class ProgressDatabase extends GameDataStore {
    public static long setStatsRank(Context context, long id, String name) {
        return ensureOpen(context) ? GameDataStore.updateStatsRank(context, id, name) : -1;
    }

    public static Cursor getEntries(Context context) {
        return ensureOpen(context) ? GameDataStore.queryPendingRecords(context) : null;
    }

    public static ContentValues getDetails(Context context, long recordId) {
        return ensureOpen(context) ? GameDataStore.getStats(context, recordId) : null;
    }

    /**
     * The void wrappers give the caller no sign of whether the write actually ran.
     */
    public static void saveCountry(Context context, String recordId, String value) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserCountry(context, recordId, value);
        }
    }

    public static void saveLogin(Context context, String recordId, String value) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserLogin(context, recordId, value);
        }
    }

    public static void saveToken(Context context, String recordId, String value) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserToken(context, recordId, value);
        }
    }

    /**
     * Forwards value and id unchanged to updateBadgeStatus.
     */
    public static void setBadgeStatus(Context context, long value, long id) {
        if (ensureOpen(context)) {
            GameDataStore.updateBadgeStatus(context, value, id);
        }
    }

    public static Cursor getSummary(Context context) {
        return ensureOpen(context) ? GameDataStore.queryPendingBadges(context) : null;
    }

    public static ContentValues getBadgeRow(Context context, long rowId) {
        return ensureOpen(context) ? GameDataStore.getBadge(context, rowId) : null;
    }

    public static ContentValues getEntryValues(Context context, long value) {
        return ensureOpen(context) ? GameDataStore.getRecord(context, value) : null;
    }

    public static ContentValues getEntry(Context context, long id) {
        return ensureOpen(context) ? GameDataStore.getUser(context, id) : null;
    }

    public static Cursor getAllEntries(Context context) {
        return ensureOpen(context) ? GameDataStore.queryUsers(context) : null;
    }

    /**
     * Forwards name to reassignRecordsUser. The call is skipped entirely if the database cannot be
     * opened.
     */
    public static void reassignRecords(Context context, String name) {
        if (ensureOpen(context)) {
            GameDataStore.reassignRecordsUser(context, name);
        }
    }

    public static void updateValues(Context context, String id, String seed, String value, String rank, String args) {
        if (ensureOpen(context)) {
            GameDataStore.updateUser(context, id, seed, value, rank, args);
        }
    }

    /**
     * Forwards value and id unchanged to updateRecordStatus.
     */
    public static void setRecordStatus(Context context, long value, long id) {
        if (ensureOpen(context)) {
            GameDataStore.updateRecordStatus(context, value, id);
        }
    }

    public static long insertTextRow(Context context, String name, String seed, String value, String rank) {
        return ensureOpen(context) ? GameDataStore.insertUser(context, name, seed, value, rank) : -1;
    }

    /**
     * These three inserts call GameDataStore directly without ensureOpen, so the -1 fallback used
     * by the other inserts does not apply to them.
     */
    public static long insertScoredEntry(Context context, String userId, long value, long rankId, long dataId) {
        return GameDataStore.insertRecordWithSeed(context, userId, value, rankId, dataId);
    }

    public static long insertTimedEntry(Context context, String userId, long value, long id) {
        return GameDataStore.insertDownloadedRecord(context, userId, value, id);
    }

    public static long insertNamedEntry(Context context, String recordId, long value, long rankId, String name) {
        return GameDataStore.insertBadge(context, recordId, value, rankId, name);
    }

    /**
     * Passes all eight arguments, in the same order, to replaceStats.
     */
    public static long insertDetailedEntry(Context context, long recordId, String name, String rank, long dataId, long vt, String s, long value) {
        return ensureOpen(context) ? GameDataStore.replaceStats(context, recordId, name, rank, dataId, vt, s, value) : -1;
    }

    /**
     * A database already opened through another subclass's helper is reused here, because the
     * fields are shared statics.
     */
    private static boolean ensureOpen(Context context) {
        if (database != null && database.isOpen()) {
            return true;
        }
        dbHelper = new ProgressDatabaseHelper(context);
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
