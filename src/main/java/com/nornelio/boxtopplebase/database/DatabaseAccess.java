/*
 * Gives the rest of the app static entry points to the local SQLite store, each one guarding a
 * single DatabaseAdapter operation with ensureOpen. ensureOpen fills the static helper and
 * database fields inherited from DatabaseAdapter, and every delegated method reads those fields,
 * so none of them runs here before a successful open. When opening fails, void methods skip their
 * work, methods returning long give -1, and methods returning a Cursor or ContentValues give null.
 * Before favorites, ratings, records and custom records are saved, the wrappers build their upload
 * string by passing the row's numbers plus a fixed suffix through DeviceUtils.md5Hex.
 */
package com.nornelio.boxtopplebase.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import android.device.DeviceUtils;

/**
 * This class provides high level SQLite table access.
 * <p>
 * Each method opens the database first when needed and does nothing, or returns -1 or null, when it cannot be opened.
 */
@SuppressWarnings("WeakerAccess")
public class DatabaseAccess extends DatabaseAdapter {

    /**
     * The empty string after userId forces string concatenation. userId 12 and levelId 5 become
     * "125" followed by the suffix, whereas 12 + 5 without it would add to 17. The result is
     * stored in the favorite's upload column, and the row is saved as pending.
     */
    public static void saveFavoriteIfOpen(Context context, int userId, int levelId) {

        if (ensureOpen(context))
            saveFavorite(userId, levelId, DeviceUtils.md5Hex(userId + "" + levelId + "SECRET_SALT_PLACEHOLDER"));
    }

    public static void saveRatingIfOpen(Context context, int userId, int levelId, int recordValue) {

        if (ensureOpen(context)) {
            // Same scheme with the rating appended: userId 12, levelId 5 and recordValue 3
            // concatenate to "1253" before the suffix.
            saveRating(userId, levelId, recordValue, DeviceUtils.md5Hex(userId + "" + levelId + recordValue + "SECRET_SALT_PLACEHOLDER"));
        }
    }

    /**
     * No upload string is computed here; saveDownloadedRecord writes its own fixed text and marks
     * the row as already uploaded.
     */
    public static void saveDownloadedRecordIfOpen(Context context, int userId, int levelId, int recordValue, int recordStar, int recordUnlock) {

        if (ensureOpen(context))
            saveDownloadedRecord(userId, levelId, recordValue, recordStar, recordUnlock);
    }

    /**
     * Passes through what saveStats returns: the update's affected row count when a stats row with
     * a rank exists for statsId, otherwise the inserted row id. A result of -1 therefore means
     * either that the database would not open or that SQLiteDatabase.insert failed.
     */
    public static long saveStatsIfOpen(Context context, long statsId, String userRank, String recordId,
                                       long winnerScore, long winnerId, String winnerLogin, long winnerCountry, boolean insertIfNoRank)
    {
        if (ensureOpen(context))
            return  saveStats(context,statsId, userRank, recordId, winnerScore, winnerId, winnerLogin, winnerCountry, insertIfNoRank);
        else
            return -1;
    }

    /**
     * insertUser parses id with Long.parseLong, so a null or non-numeric id throws
     * NumberFormatException out of this method instead of returning -1.
     */
    public static long insertUserIfOpen(Context context, String id, String login, String country, String token)
    {
        if (ensureOpen(context))
            return insertUser(context, id, login,country, token);
        else
            return -1;
    }

    /**
     * Null means the database could not be opened; an open database with no matching user yields
     * an empty ContentValues instead.
     */
    public static ContentValues loadUserIfOpen(Context context, final long userId)
    {
        if (ensureOpen(context))
            return loadUser(context, userId);
        else
            return null;
    }

    /**
     * The hashed string chains all five numbers: userId 12, levelId 5, value 900, star 3 and
     * unlock 1 give "12590031" before the suffix.
     */
    public static void saveRecordIfOpen(Context context, int userId, int levelId, int recordValue, int recordStar, int recordUnlock) {

        if (ensureOpen(context))
            saveRecord(userId, levelId, recordValue, recordStar, recordUnlock, DeviceUtils.md5Hex(userId + "" + levelId + recordValue + recordStar + recordUnlock + "5SECRET_SALT_PLACEHOLDER"));
    }

    /**
     * After the user row is renamed, every records, custom records, favorites, ratings and stats
     * row is deleted. Nothing is returned, and SQL failures inside are not reported to the caller.
     */
    public static void replaceUserAndClearDataIfOpen(Context context, int ol_id, int new_id, String new_login, String new_country, String new_token) {

        if (ensureOpen(context)) {
            replaceUserAndClearData(context, ol_id, new_id, new_login, new_country, new_token);
        }
    }

    public static void saveCustomRecordIfOpen(Context context, int userId, int levelId, int recordValue, int recordStar, int recordUnlock) {

        if (ensureOpen(context)) {
            // Builds the same five-number string as saveRecordIfOpen, so equal values give equal
            // upload strings in both tables.
            saveCustomRecord(userId, levelId, recordValue, recordStar, recordUnlock, DeviceUtils.md5Hex(userId + "" + levelId + recordValue + recordStar + recordUnlock + "5SECRET_SALT_PLACEHOLDER"));
        }
    }

    public static void updateUserCountryIfOpen(Context context, int userId, String country) {

        if (ensureOpen(context)) {
            updateUserCountry(context, userId, country);
        }
    }

    /**
     * new_user_id is a String and is bound unchanged as the user_id of rows that have user_id 0.
     */
    public static void reassignRecordUserIfOpen(Context context, String new_user_id) {

        if (ensureOpen(context))
            reassignRecordUser(context, new_user_id);
    }

    public static void updateUserTokenIfOpen(Context context, int user_id, String user_token) {

        if (ensureOpen(context))
            updateUserToken(context, user_id, user_token);
    }

    /**
     * record_id is the _id of a records row, such as one read from queryUnsyncedRecordsIfOpen.
     * Passing STATUS_UPLOADED removes that row from later unsynced results.
     */
    public static void updateRecordStatusIfOpen(Context context, long record_id, long record_status) {

        if (ensureOpen(context))
            updateRecordStatus(context, record_id, record_status);
    }

    public static void updateUserLoginIfOpen(Context context, int user_id, String user_login) {

        if (ensureOpen(context))
            updateUserLogin(context, user_id, user_login);
    }

    public static void updateCustomRecordStatusIfOpen(Context context, long record_id, long record_status) {

        if (ensureOpen(context))
            updateCustomRecordStatus(context, record_id, record_status);
    }

    public static void updateFavoriteStatusIfOpen(Context context, long record_id, long record_status) {

        if (ensureOpen(context))
            updateFavoriteStatus(context, record_id, record_status);
    }

    public static void updateRatingStatusIfOpen(Context context, long record_id, long record_status) {

        if (ensureOpen(context))
            updateRatingStatus(context, record_id, record_status);
    }

    /**
     * The returned cursor is open and belongs to the caller, who must close it. It is null only
     * when the database could not be opened.
     */
    public static Cursor queryUsersIfOpen(Context context) {
        if (ensureOpen(context))
            return queryUsers(context);
        else
            return null;
    }

    public static Cursor queryRecordsIfOpen(Context context) {
        if (ensureOpen(context))
            return queryRecords(context);
        else
            return null;
    }

    /**
     * Returns only rows with status STATUS_PENDING and a positive user id, so rows with user_id 0
     * stay hidden until reassignRecordUserIfOpen gives them an owner.
     */
    public static Cursor queryUnsyncedRecordsIfOpen(Context context) {
        if (ensureOpen(context))
            return queryUnsyncedRecords(context);
        else
            return null;
    }

    public static Cursor queryUnsyncedCustomRecordsIfOpen(Context context) {
        if (ensureOpen(context))
            return queryUnsyncedCustomRecords(context);
        else
            return null;
    }

    public static Cursor queryUnsyncedFavoritesIfOpen(Context context) {
        if (ensureOpen(context))
            return queryUnsyncedFavorites(context);
        else
            return null;
    }

    public static Cursor queryUnsyncedRatingsIfOpen(Context context) {
        if (ensureOpen(context))
            return queryUnsyncedRatings(context);
        else
            return null;
    }

    public static Cursor queryStatsIfOpen(Context context) {
        if (ensureOpen(context))
            return queryStats(context);
        else
            return null;
    }

    /**
     * Makes sure the database is open before SQL activity occurs.
     * <p>
     * Helper class is initialized and attributed to local variable.
     * Method attempts to open a writable database until success or until the attempts are used up.
     *
     * @param context Context used to create the database helper.
     * @return True if database successfully opened.
     */
    private static boolean ensureOpen(Context context) {

        // Initialize state of database
        if (database == null || (!database.isOpen())) {

            // Try to open the database up to MAX_OPEN_ATTEMPTS times on each call
            helper = new DefaultDatabaseHelper(context);
            openAttempts = 0;
            while (openAttempts < MAX_OPEN_ATTEMPTS) {

                try {
                    // getWritableDatabase runs DatabaseHelper.onCreate on a new file, or onUpgrade
                    // when the stored version is older than DATABASE_VERSION, so schema creation
                    // and wiping happen inside this call.
                    database = helper.getWritableDatabase();
                } catch (SQLiteException e) {
                    // Any failure leaves database null, so the null check below counts it as a
                    // failed attempt.
                    database = null;
                } catch (Exception e) {
                    database = null;
                }
                if (database != null) {
                    return true;
                }
                // Only failures are counted; a later call tries again from zero.
                openAttempts++;
            }
            // After MAX_OPEN_ATTEMPTS (3) failures, helper keeps the new instance but database
            // stays null, so the next call builds a fresh helper and tries again.
            return false;
        }
        // An already open database is reused as it is, and the context argument is then ignored.
        return true;
    }

}
