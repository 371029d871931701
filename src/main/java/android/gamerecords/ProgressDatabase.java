/*
 * Static front for users, badges, records and their stats stored through GameDataStore. Most
 * methods first make sure the shared connection is open, then forward their arguments to the
 * matching GameDataStore call. If it cannot be opened, long results are -1, Cursor or
 * ContentValues results are null, and void methods do nothing. The connection is held in statics
 * inherited from GameDataStore. If another subclass has already opened it with its own helper,
 * that connection is used here and no ProgressDatabaseHelper is built.
 */
package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

public class ProgressDatabase extends GameDataStore {
    public static long setStatsRank(Context context, long statsId, String userRank) {
        return ensureOpen(context) ? GameDataStore.updateStatsRank(context, statsId, userRank) : -1;
    }

    /**
     * A non-null cursor is returned open and not closed here, so the caller must close it.
     */
    public static Cursor getEntries(Context context) {
        return ensureOpen(context) ? GameDataStore.queryPendingRecords(context) : null;
    }

    public static ContentValues getDetails(Context context, long recordId) {
        return ensureOpen(context) ? GameDataStore.getStats(context, recordId) : null;
    }

    public static void saveCountry(Context context, String userId, String country) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserCountry(context, userId, country);
        }
    }

    public static void saveLogin(Context context, String userId, String login) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserLogin(context, userId, login);
        }
    }

    public static void saveToken(Context context, String userId, String token) {
        if (ensureOpen(context)) {
            GameDataStore.updateUserToken(context, userId, token);
        }
    }

    /**
     * Forwards badgeId and status unchanged to updateBadgeStatus.
     */
    public static void setBadgeStatus(Context context, long badgeId, long status) {
        if (ensureOpen(context)) {
            GameDataStore.updateBadgeStatus(context, badgeId, status);
        }
    }

    public static Cursor getSummary(Context context) {
        return ensureOpen(context) ? GameDataStore.queryPendingBadges(context) : null;
    }

    public static ContentValues getBadgeRow(Context context, long rowId) {
        return ensureOpen(context) ? GameDataStore.getBadge(context, rowId) : null;
    }

    /**
     * Reads through GameDataStore.getRecord, whereas getDetails reads the stats row through
     * getStats.
     */
    public static ContentValues getEntryValues(Context context, long recordId) {
        return ensureOpen(context) ? GameDataStore.getRecord(context, recordId) : null;
    }

    /**
     * Returns the row from GameDataStore.getUser for id, or null when no connection opens.
     */
    public static ContentValues getEntry(Context context, long id) {
        return ensureOpen(context) ? GameDataStore.getUser(context, id) : null;
    }

    public static Cursor getAllEntries(Context context) {
        return ensureOpen(context) ? GameDataStore.queryUsers(context) : null;
    }

    /**
     * Forwards userId to reassignRecordsUser. The call is skipped entirely if the database cannot be
     * opened.
     */
    public static void reassignRecords(Context context, String userId) {
        if (ensureOpen(context)) {
            GameDataStore.reassignRecordsUser(context, userId);
        }
    }

    public static void updateValues(Context context, String userId, String newId, String newLogin, String newCountry, String newToken) {
        if (ensureOpen(context)) {
            GameDataStore.updateUser(context, userId, newId, newLogin, newCountry, newToken);
        }
    }

    /**
     * Forwards recordId and status unchanged to updateRecordStatus.
     */
    public static void setRecordStatus(Context context, long recordId, long status) {
        if (ensureOpen(context)) {
            GameDataStore.updateRecordStatus(context, recordId, status);
        }
    }

    /**
     * Inserts a user through GameDataStore.insertUser; -1 here means only that no connection could
     * be opened.
     */
    public static long insertTextRow(Context context, String id, String login, String country, String token) {
        return ensureOpen(context) ? GameDataStore.insertUser(context, id, login, country, token) : -1;
    }

    /**
     * This method and the next two forward straight to GameDataStore without the ensureOpen check,
     * so no -1 fallback is applied here and the result comes from GameDataStore alone.
     */
    public static long insertScoredEntry(Context context, String userId, long levelId, long value, long seed) {
        return GameDataStore.insertRecordWithSeed(context, userId, levelId, value, seed);
    }

    /**
     * Passes no seed, unlike insertScoredEntry; it calls insertDownloadedRecord instead.
     */
    public static long insertTimedEntry(Context context, String userId, long levelId, long value) {
        return GameDataStore.insertDownloadedRecord(context, userId, levelId, value);
    }

    /**
     * jsonData goes unchanged to insertBadge along with the badge id and value.
     */
    public static long insertNamedEntry(Context context, String userId, long badgeId, long value, String jsonData) {
        return GameDataStore.insertBadge(context, userId, badgeId, value, jsonData);
    }

    /**
     * Passes the seven stats fields to replaceStats in the same order they arrive.
     */
    public static long insertDetailedEntry(Context context, long recordId, String userRank, String winnerRecordId, long winnerScore, long winnerId, String winnerLogin, long winnerCountry) {
        return ensureOpen(context) ? GameDataStore.replaceStats(context, recordId, userRank, winnerRecordId, winnerScore, winnerId, winnerLogin, winnerCountry) : -1;
    }

    private static boolean ensureOpen(Context context) {
        if (database != null && database.isOpen()) {
            return true;
        }
        // A new helper is built on every call that finds the connection closed, replacing the
        // shared helper.
        dbHelper = new ProgressDatabaseHelper(context);
        // Each call that finds the database closed tries up to three times.
        openAttempts = 0;
        // Example: if the first two opens fail and the third succeeds, this returns true with
        // openAttempts at 2; three failures leave it at 3 and return false.
        while (openAttempts < 3) {
            try {
                // Any exception counts as a failed attempt, and database is reset to null so the
                // check below sees the failure.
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
