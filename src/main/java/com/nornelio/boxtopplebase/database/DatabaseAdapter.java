/*
 * Holds the table and column names, the CREATE statements run by DatabaseHelper, and static
 * methods that read and write the users, records, custom records, favorites, ratings and stats
 * tables. Every method works on the static database field, which DatabaseAccess.ensureOpen fills,
 * and none of them checks it for null, so they depend on being called after a successful open. The
 * record, rating and favorite save methods first count the rows with the same level id, then
 * either update all of those rows or insert a new one. Local saves write STATUS_PENDING, and
 * downloaded records write STATUS_UPLOADED. The queryUnsynced methods return pending rows, and the
 * update…Status methods set one row's status by _id; together they form the upload cycle.
 */
package com.nornelio.boxtopplebase.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.nornelio.boxtopplebase.core.Logger;

/**
 * This class provides low level SQLite access.
 */
public class DatabaseAdapter {

    /**
     * Record pending for upload.
     */
    public static final int STATUS_PENDING = 0;

    /**
     * Record has been uploaded.
     */
    public static final int STATUS_UPLOADED = 1;

    /**
     * Users table
     */
    public static final String USERS_TABLE = "users";

    /**
     * Records table
     */
    public static final String RECORDS_TABLE = "records";

    /**
     * Custom records table
     */
    public static final String CUSTOM_RECORDS_TABLE = "custom_records";

    /**
     * Custom favorites table
     */
    public static final String CUSTOM_FAVORITES_TABLE = "custom_favorites";

    /**
     * Custom ratings table
     */
    public static final String CUSTOM_RATINGS_TABLE = "custom_ratings";

    /**
     * Stats table
     */
    public static final String STATS_TABLE = "stats";

    /**
     * Badges table
     */
    public static final String BADGES_TABLE = "badges";

    /**
     * Primary ID column for users table.
     */
    public static final String USERS_ID_COLUMN = "_id";

    /**
     * Login column for users table.
     */
    public static final String USER_LOGIN_COLUMN = "user_login";

    /**
     * Country column for users table.
     */
    public static final String USER_COUNTRY_COLUMN = "user_country";

    /**
     * Token column for users table.
     */
    public static final String USER_TOKEN_COLUMN = "user_token";

    /**
     * Primary ID column for records table
     */
    public static final String RECORDS_ID_COLUMN = "_id";

    /**
     * User id column for records table
     */
    public static final String RECORDS_USER_ID_COLUMN = "user_id";

    /**
     * Level id column for records table
     */
    public static final String RECORDS_LEVEL_ID_COLUMN = "level_id";

    /**
     * Record value column for records table
     */
    public static final String RECORDS_VALUE_COLUMN = "record_value";

    /**
     * Record star column for records table
     */
    public static final String RECORDS_STAR_COLUMN = "record_star";

    /**
     * Record unlock column for records table
     */
    public static final String RECORDS_UNLOCK_COLUMN = "record_unlock";

    /**
     * Record upload column for records table
     */
    public static final String RECORDS_UPLOAD_COLUMN = "record_upload";

    /**
     * Record ID column for records tables
     */
    public static final String RECORD_ID_COLUMN = RECORDS_ID_COLUMN;

    /**
     * Record user id column for records tables
     */
    public static final String RECORD_USER_ID_COLUMN = RECORDS_USER_ID_COLUMN;

    /**
     * Record level id column for records tables
     */
    public static final String RECORD_LEVEL_ID_COLUMN = RECORDS_LEVEL_ID_COLUMN;

    /**
     * Record value column for records tables
     */
    public static final String RECORD_VALUE_COLUMN = RECORDS_VALUE_COLUMN;

    /**
     * Record star column for records tables
     */
    public static final String RECORD_STAR_COLUMN = RECORDS_STAR_COLUMN;

    /**
     * Record unlock column for records tables
     */
    public static final String RECORD_UNLOCK_COLUMN = RECORDS_UNLOCK_COLUMN;

    /**
     * Record upload column for records tables
     */
    public static final String RECORD_UPLOAD_COLUMN = RECORDS_UPLOAD_COLUMN;

    /**
     * Record upload status column for records table
     */
    public static final String RECORD_STATUS_COLUMN = "record_status";

    /**
     * Record upload status column for custom_records table
     */
    public static final String CUSTOM_RECORD_STATUS_COLUMN = "record_status";

    /**
     * Favorite primary ID column for favorite table
     */
    public static final String FAVORITE_ID_COLUMN = "_id";

    /**
     * Favorite user ID column for favorite table
     */
    public static final String FAVORITE_USER_ID_COLUMN = "user_id";

    /**
     * Favorite level ID column for favorite table
     */
    public static final String FAVORITE_LEVEL_ID_COLUMN = "level_id";

    /**
     * Favorite upload column for favorite table
     */
    public static final String FAVORITE_UPLOAD_COLUMN = "favorite_upload";

    /**
     * Upload status column for favorite table
     */
    public static final String FAVORITE_STATUS_COLUMN = "favorite_status";

    /**
     * Rating primary ID column for rating table
     */
    public static final String RATING_ID_COLUMN = "_id";

    /**
     * Rating user Id column for rating table
     */
    public static final String RATING_USER_ID_COLUMN = "user_id";

    /**
     * Rating level Id column for rating table
     */
    public static final String RATING_LEVEL_ID_COLUMN = "level_id";

    /**
     * Rating value column for rating table
     */
    public static final String RATING_VALUE_COLUMN = "rating_value";

    /**
     * Rating upload column for rating table
     */
    public static final String RATING_UPLOAD_COLUMN = "rating_upload";

    /**
     * Upload status column for rating table
     */
    public static final String RATING_STATUS_COLUMN = "rating_status";

    /**
     * Stats primary ID column for stats table
     */
    public static final String STATS_ID_COLUMN = "_id";

    /**
     * Stats user rank
     */
    public static final String STATS_USER_RANK_COLUMN = "stats_user_rank";

    /**
     * Stats record id column
     */
    public static final String STATS_RECORD_ID_COLUMN = "stats_record_id";

    /**
     * Stats winner score column
     */
    public static final String STATS_WINNER_SCORE_COLUMN = "stats_winner_score";

    /**
     * Stats winner ID column
     */
    public static final String STATS_WINNER_ID_COLUMN = "stats_winner_id";

    /**
     * Stats winner login column
     */
    public static final String STATS_WINNER_LOGIN_COLUMN = "stats_winner_login";

    /**
     * Stats winner country column
     */
    public static final String STATS_WINNER_COUNTRY_COLUMN = "stats_winner_country";

    /**
     * Badge primary ID column for badges table
     */
    public static final String BADGE_ID_COLUMN = "_id";

    /**
     * Badge user ID column for badges table
     */
    public static final String BADGE_USER_ID_COLUMN = "user_id";

    /**
     * Badge value column for badges table
     */
    public static final String BADGE_VALUE_COLUMN = "badge_value";

    /**
     * Badge upload column for badges table
     */
    public static final String BADGE_UPLOAD_COLUMN = "badge_upload";

    /**
     * Upload status column for badges table
     */
    public static final String BADGE_STATUS_COLUMN = "badge_status";

    private static final String LOG_TAG = "[DatabaseAdapter]";

    /**
     * Database schema version.
     */
    protected static final int DATABASE_VERSION = 6;

    /**
     * Name of the database to use.
     */
    protected static final String DATABASE_NAME = "database.db";

    /**
     * Maximum allowed attempts to open database
     */
    protected static final int MAX_OPEN_ATTEMPTS = 3;

    /**
     * Statement for creating the users table
     */
    protected static final String CREATE_USERS_TABLE_SQL =
            "CREATE TABLE " + USERS_TABLE +
                    " (" + USERS_ID_COLUMN + " integer primary key, " +
                    USER_LOGIN_COLUMN + " text not null, " +
                    USER_COUNTRY_COLUMN + " text not null, " +
                    USER_TOKEN_COLUMN + " text)";

    /**
     * ----------------------------
     * Level records table
     * ----------------------------
     */
    protected static final String CREATE_RECORDS_TABLE_SQL =
            "CREATE TABLE " + RECORDS_TABLE +
                    " (" + RECORD_ID_COLUMN + " integer primary key autoincrement, " +
                    RECORD_USER_ID_COLUMN + " integer not null, " +
                    RECORD_LEVEL_ID_COLUMN + " integer not null, " +
                    RECORD_VALUE_COLUMN + " integer not null, " +
                    RECORD_STAR_COLUMN + " integer not null, " +
                    RECORD_UNLOCK_COLUMN + " integer not null, " +
                    RECORD_UPLOAD_COLUMN + " text not null, " +
                    RECORD_STATUS_COLUMN + " integer not null)";

    /**
     * ----------------------------
     * Custom level records table
     * ----------------------------
     */
    protected static final String CREATE_CUSTOM_RECORDS_TABLE_SQL =
            "CREATE TABLE " + CUSTOM_RECORDS_TABLE +
                    " (" + RECORD_ID_COLUMN + " integer primary key autoincrement, " +
                    RECORD_USER_ID_COLUMN + " integer not null, " +
                    RECORD_LEVEL_ID_COLUMN + " integer not null, " +
                    RECORD_VALUE_COLUMN + " integer not null, " +
                    RECORD_STAR_COLUMN + " integer not null, " +
                    RECORD_UNLOCK_COLUMN + " integer not null, " +
                    RECORD_UPLOAD_COLUMN + " text not null, " +
                    RECORD_STATUS_COLUMN + " integer not null)";

    /**
     * -----------------------------
     * Favorites table
     * -----------------------------
     */
    protected static final String CREATE_CUSTOM_FAVORITES_TABLE_SQL =
            "CREATE TABLE " + CUSTOM_FAVORITES_TABLE +
                    " (" + FAVORITE_ID_COLUMN + " integer primary key autoincrement, " +
                    FAVORITE_USER_ID_COLUMN + " integer not null, " +
                    FAVORITE_LEVEL_ID_COLUMN + " integer not null, " +
                    FAVORITE_UPLOAD_COLUMN + " text not null, " +
                    FAVORITE_STATUS_COLUMN + " integer not null)";

    /**
     * -----------------------------
     * Ratings table
     * ----------------------------
     */
    protected static final String CREATE_CUSTOM_RATINGS_TABLE_SQL =
            "CREATE TABLE " + CUSTOM_RATINGS_TABLE +
                    " (" + RATING_ID_COLUMN + " integer primary key autoincrement, " +
                    RATING_USER_ID_COLUMN + " integer not null, " +
                    RATING_LEVEL_ID_COLUMN + " integer not null, " +
                    RATING_VALUE_COLUMN + " integer not null, " +
                    RATING_UPLOAD_COLUMN + " text not null, " +
                    RATING_STATUS_COLUMN + " integer not null)";

    /**
     * -----------------------------
     * Stats table
     * ----------------------------
     */
    protected static final String CREATE_STATS_TABLE_SQL =
            "CREATE TABLE " + STATS_TABLE +
                    " (" + STATS_ID_COLUMN + " integer primary key autoincrement, " +
                    STATS_USER_RANK_COLUMN + " text not null, " +
                    STATS_RECORD_ID_COLUMN + " integer not null, " +
                    STATS_WINNER_SCORE_COLUMN + " integer not null, " +
                    STATS_WINNER_ID_COLUMN + " integer not null, " +
                    STATS_WINNER_LOGIN_COLUMN + " text not null, " +
                    STATS_WINNER_COUNTRY_COLUMN + " integer not null)";

    /**
     * -----------------------------
     * Badges table
     * ----------------------------
     */
    protected static final String CREATE_BADGES_TABLE_SQL =
            "CREATE TABLE " + BADGES_TABLE +
                    " (" + BADGE_ID_COLUMN + " integer primary key autoincrement, " +
                    BADGE_USER_ID_COLUMN + " integer not null, " +
                    BADGE_VALUE_COLUMN + " integer not null, " +
                    BADGE_UPLOAD_COLUMN + " text not null, " +
                    BADGE_STATUS_COLUMN + " integer not null)";

    /**
     * Statements to query a level's record values.
     */
    public static final String QUERY_RECORD_VALUES_BY_LEVEL =
            "SELECT " + RECORD_VALUE_COLUMN +
                    " FROM " + RECORDS_TABLE +
                    " WHERE " + RECORD_LEVEL_ID_COLUMN + " = ?" +
                    " ORDER BY " + RECORD_VALUE_COLUMN + " DESC";
    /**
     * Same query run against custom_records. saveCustomRecord binds the level id as a string and
     * reads only the row count, so the sort order has no effect on the result.
     */
    public static final String QUERY_CUSTOM_RECORD_VALUES_BY_LEVEL =
            "SELECT " + RECORD_VALUE_COLUMN +
                    " FROM " + CUSTOM_RECORDS_TABLE +
                    " WHERE " + RECORD_LEVEL_ID_COLUMN + " = ?" +
                    " ORDER BY " + RECORD_VALUE_COLUMN + " DESC";

    /**
     * Statements to query a level's favorites and ratings.
     */
    public static final String QUERY_FAVORITE_LEVEL_IDS =
            "SELECT " + FAVORITE_LEVEL_ID_COLUMN +
                    " FROM " + CUSTOM_FAVORITES_TABLE +
                    " WHERE " + FAVORITE_LEVEL_ID_COLUMN + " = ?" +
                    " ORDER BY " + FAVORITE_LEVEL_ID_COLUMN + " DESC";
    /**
     * upsertRating binds the level id here and uses only whether any row comes back.
     */
    public static final String QUERY_RATING_VALUES_BY_LEVEL =
            "SELECT " + RATING_VALUE_COLUMN +
                    " FROM " + CUSTOM_RATINGS_TABLE +
                    " WHERE " + RATING_LEVEL_ID_COLUMN + " = ?" +
                    " ORDER BY " + RATING_VALUE_COLUMN + " DESC";

    /**
     * Statements to query data from database.
     */
    public static final String QUERY_ALL_RECORDS = "SELECT * FROM " + RECORDS_TABLE + " ORDER BY " + RECORDS_ID_COLUMN + " ASC";
    /**
     * Lists every stats row, lowest _id first.
     */
    public static final String QUERY_ALL_STATS = "SELECT * FROM " + STATS_TABLE + " ORDER BY " + STATS_ID_COLUMN + " ASC";
    /**
     * Selects one column, which is why loadStatsUserRank reads index 0; the single ? takes the
     * stats id as a string.
     */
    public static final String QUERY_STATS_USER_RANK_BY_ID = "SELECT " + STATS_USER_RANK_COLUMN + " FROM " + STATS_TABLE + " WHERE " + STATS_ID_COLUMN + " = ?";
    /**
     * Binds four values in order: the user id, then three level ids. It returns each matching
     * level of that user once, because of DISTINCT.
     */
    public static final String QUERY_DISTINCT_USER_LEVELS =
            "SELECT DISTINCT " + RECORD_LEVEL_ID_COLUMN +
                    " FROM " + RECORDS_TABLE +
                    " WHERE " + RECORD_USER_ID_COLUMN + " = ?" +
                    " AND (" + RECORD_LEVEL_ID_COLUMN + " = ? OR " + RECORD_LEVEL_ID_COLUMN + " = ?" +
                    " OR " + RECORD_LEVEL_ID_COLUMN + " = ?)";

    /**
     * Database helper and level records database objects.
     */
    protected static DatabaseHelper helper = null;
    /**
     * Filled by DatabaseAccess.ensureOpen. Every method below dereferences it directly, so calling
     * one while it is null throws NullPointerException.
     */
    protected static SQLiteDatabase database = null;

    /**
     * Number of database open attempts made.
     */
    protected static int openAttempts = 0;

    /**
     * Writes one stats row keyed by the caller's statsId, which goes straight into _id instead of
     * being assigned by autoincrement. loadStatsUserRank detects an existing row: a non-empty
     * stored rank leads to an update, and an empty result leads to an insert. Returns the update's
     * affected row count, or the insert's new row id (-1 when SQLiteDatabase.insert fails).
     */
    protected static long saveStats(Context context, long statsId, String u_ranking, String stats_record_id, long stats_winner_score, long stats_winner_id, String stats_winner_login, long stats_winner_country, boolean insert_if_no_rank) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.STATS_ID_COLUMN, statsId);
        // stats_record_id arrives as a String although the column is declared integer; SQLite's
        // integer affinity stores numeric text such as "42" as the number 42.
        initialValues.put(DatabaseAdapter.STATS_RECORD_ID_COLUMN, stats_record_id);
        initialValues.put(DatabaseAdapter.STATS_WINNER_SCORE_COLUMN, stats_winner_score);
        initialValues.put(DatabaseAdapter.STATS_WINNER_ID_COLUMN, stats_winner_id);
        initialValues.put(DatabaseAdapter.STATS_WINNER_LOGIN_COLUMN, stats_winner_login);
        initialValues.put(DatabaseAdapter.STATS_WINNER_COUNTRY_COLUMN, stats_winner_country);

        // A "-" rank keeps the stored rank unless that is "-" as well or no row is stored yet
        String userRank = loadStatsUserRank(context, "" + statsId);
        // Stored "12" with incoming "-" keeps "12". Stored "-", or no row, with incoming "-"
        // writes "-". Any other incoming value, such as "7", replaces the stored rank. A null
        // u_ranking throws NullPointerException at this line.
        if (u_ranking.equals("-")) {
            if (userRank.equals("-") || userRank.length() == 0)
                initialValues.put(DatabaseAdapter.STATS_USER_RANK_COLUMN, u_ranking);
            else
                initialValues.put(DatabaseAdapter.STATS_USER_RANK_COLUMN, userRank);
        } else {
            initialValues.put(DatabaseAdapter.STATS_USER_RANK_COLUMN, u_ranking);
        }

        // The update's WHERE clause matches the primary key, so it changes at most one row and
        // returns 0 or 1.
        if (userRank.length() > 0)
            return database.update(DatabaseAdapter.STATS_TABLE, initialValues, DatabaseAdapter.STATS_ID_COLUMN + "=" + statsId, null);
        else
            return database.insert(DatabaseAdapter.STATS_TABLE, null, initialValues);
    }

    /**
     * The id is written explicitly into the integer primary key, so users keep the ids they are
     * given. An id that is already present makes SQLiteDatabase.insert return -1 instead of
     * throwing.
     */
    protected static long insertUser(Context context, String user_id, String user_login, String user_country, String user_token) {

        ContentValues initialValues = new ContentValues();
        // Long.parseLong throws NumberFormatException for null or non-numeric text before anything
        // is written.
        initialValues.put(DatabaseAdapter.USERS_ID_COLUMN, Long.parseLong(user_id));
        initialValues.put(DatabaseAdapter.USER_LOGIN_COLUMN, user_login);
        initialValues.put(DatabaseAdapter.USER_COUNTRY_COLUMN, user_country);
        initialValues.put(DatabaseAdapter.USER_TOKEN_COLUMN, user_token);

        return database.insert(DatabaseAdapter.USERS_TABLE, null, initialValues);
    }

    /**
     * Reads the first row matching userId and copies all four columns as strings, including the
     * numeric _id. With no match, the returned ContentValues is empty but never null.
     */
    protected static ContentValues loadUser(Context context, final long userId) {

        Cursor userCursor =
                database.query(true, DatabaseAdapter.USERS_TABLE, new String[]{
                                DatabaseAdapter.USERS_ID_COLUMN, DatabaseAdapter.USER_LOGIN_COLUMN,
                                DatabaseAdapter.USER_COUNTRY_COLUMN, DatabaseAdapter.USER_TOKEN_COLUMN},
                        DatabaseAdapter.USERS_ID_COLUMN + "=" + userId, null, null, null, null, null);
        ContentValues val = new ContentValues();

        if (userCursor != null) {
            if (userCursor.getCount() != 0) {
                userCursor.moveToFirst();
                // getColumnIndexOrThrow raises IllegalArgumentException if a column is absent,
                // which cannot happen while the projection above lists all four.
                val.put(DatabaseAdapter.USERS_ID_COLUMN, userCursor.getString(userCursor.getColumnIndexOrThrow(DatabaseAdapter.USERS_ID_COLUMN)));
                val.put(DatabaseAdapter.USER_LOGIN_COLUMN, userCursor.getString(userCursor.getColumnIndexOrThrow(DatabaseAdapter.USER_LOGIN_COLUMN)));
                val.put(DatabaseAdapter.USER_COUNTRY_COLUMN, userCursor.getString(userCursor.getColumnIndexOrThrow(DatabaseAdapter.USER_COUNTRY_COLUMN)));
                val.put(DatabaseAdapter.USER_TOKEN_COLUMN, userCursor.getString(userCursor.getColumnIndexOrThrow(DatabaseAdapter.USER_TOKEN_COLUMN)));
            }
            // The cursor is closed here, so callers only ever see the copied values.
            userCursor.close();
        }
        return val;
    }

    /**
     * Returns users with a positive id, ordered by login; the cursor stays open and the caller
     * must close it.
     */
    protected static Cursor queryUsers(Context context) {
        return database.query(DatabaseAdapter.USERS_TABLE, new String[]{
                        DatabaseAdapter.USERS_ID_COLUMN, DatabaseAdapter.USER_LOGIN_COLUMN,
                        DatabaseAdapter.USER_COUNTRY_COLUMN, DatabaseAdapter.USER_TOKEN_COLUMN},
                DatabaseAdapter.USERS_ID_COLUMN + " > 0", null, null, null, DatabaseAdapter.USER_LOGIN_COLUMN);
    }

    /**
     * Returns the stored rank, or an empty string when no row has that id. saveStats relies on
     * that empty string to choose insert over update.
     */
    protected static String loadStatsUserRank(Context context, final String statsId) {

        Cursor statsCursor = database.rawQuery(QUERY_STATS_USER_RANK_BY_ID, new String[]{statsId});
        String userRank = "";
        if (statsCursor != null) {
            if (statsCursor.getCount() != 0) {
                statsCursor.moveToFirst();
                userRank = statsCursor.getString(0);
            }
            statsCursor.close();
        }
        return userRank;
    }

    /**
     * Returns every column of every records row, lowest _id first; the caller closes the cursor.
     */
    protected static Cursor queryRecords(Context context) {
        return database.rawQuery(DatabaseAdapter.QUERY_ALL_RECORDS, null);
    }

    /**
     * Selects records waiting for upload: status equal to STATUS_PENDING (0) and user_id above 0,
     * in _id order. Rows saved with user_id 0 are left out until reassignRecordUser gives them an
     * owner.
     */
    protected static Cursor queryUnsyncedRecords(Context context) {
        return database.query(DatabaseAdapter.RECORDS_TABLE, new String[]{
                        DatabaseAdapter.RECORD_ID_COLUMN, DatabaseAdapter.RECORD_USER_ID_COLUMN,
                        DatabaseAdapter.RECORD_LEVEL_ID_COLUMN, DatabaseAdapter.RECORD_VALUE_COLUMN,
                        DatabaseAdapter.RECORD_STAR_COLUMN, DatabaseAdapter.RECORD_UNLOCK_COLUMN,
                        DatabaseAdapter.RECORD_UPLOAD_COLUMN, DatabaseAdapter.RECORD_STATUS_COLUMN},
                DatabaseAdapter.RECORD_USER_ID_COLUMN + " > 0" + " AND " + DatabaseAdapter.RECORD_STATUS_COLUMN + "=" + DatabaseAdapter.STATUS_PENDING, null, null, null, DatabaseAdapter.RECORD_ID_COLUMN);
    }

    /**
     * Same columns, filter and ordering as queryUnsyncedRecords, applied to custom_records.
     */
    protected static Cursor queryUnsyncedCustomRecords(Context context) {
        return database.query(DatabaseAdapter.CUSTOM_RECORDS_TABLE, new String[]{
                        DatabaseAdapter.RECORD_ID_COLUMN, DatabaseAdapter.RECORD_USER_ID_COLUMN,
                        DatabaseAdapter.RECORD_LEVEL_ID_COLUMN, DatabaseAdapter.RECORD_VALUE_COLUMN,
                        DatabaseAdapter.RECORD_STAR_COLUMN, DatabaseAdapter.RECORD_UNLOCK_COLUMN,
                        DatabaseAdapter.RECORD_UPLOAD_COLUMN, DatabaseAdapter.RECORD_STATUS_COLUMN},
                DatabaseAdapter.RECORD_USER_ID_COLUMN + " > 0" + " AND " + DatabaseAdapter.RECORD_STATUS_COLUMN + "=" + DatabaseAdapter.STATUS_PENDING, null, null, null, DatabaseAdapter.RECORD_ID_COLUMN);
    }

    /**
     * Pending favorites with a positive user id, ordered by _id. The upload column holds the
     * string the caller passed to saveFavorite.
     */
    protected static Cursor queryUnsyncedFavorites(Context context) {
        return database.query(DatabaseAdapter.CUSTOM_FAVORITES_TABLE, new String[]{
                        DatabaseAdapter.FAVORITE_ID_COLUMN, DatabaseAdapter.FAVORITE_USER_ID_COLUMN,
                        DatabaseAdapter.FAVORITE_LEVEL_ID_COLUMN, DatabaseAdapter.FAVORITE_UPLOAD_COLUMN,
                        DatabaseAdapter.FAVORITE_STATUS_COLUMN},
                DatabaseAdapter.FAVORITE_USER_ID_COLUMN + " > 0" + " AND " + DatabaseAdapter.FAVORITE_STATUS_COLUMN + "=" + DatabaseAdapter.STATUS_PENDING, null, null, null, DatabaseAdapter.FAVORITE_ID_COLUMN);
    }

    /**
     * Pending ratings with a positive user id, ordered by _id. The value and upload columns are
     * returned with each row.
     */
    protected static Cursor queryUnsyncedRatings(Context context) {
        return database.query(DatabaseAdapter.CUSTOM_RATINGS_TABLE, new String[]{
                        DatabaseAdapter.RATING_ID_COLUMN, DatabaseAdapter.RATING_USER_ID_COLUMN,
                        DatabaseAdapter.RATING_LEVEL_ID_COLUMN, DatabaseAdapter.RATING_VALUE_COLUMN,
                        DatabaseAdapter.RATING_UPLOAD_COLUMN, DatabaseAdapter.RATING_STATUS_COLUMN},
                DatabaseAdapter.RATING_USER_ID_COLUMN + " > 0" + " AND " + DatabaseAdapter.RATING_STATUS_COLUMN + "=" + DatabaseAdapter.STATUS_PENDING, null, null, null, DatabaseAdapter.RATING_ID_COLUMN);
    }

    /**
     * Every stats row with all seven columns, ordered by _id, with no filter.
     */
    protected static Cursor queryStats(Context context) {
        return database.query(DatabaseAdapter.STATS_TABLE, new String[]{
                        DatabaseAdapter.STATS_ID_COLUMN, DatabaseAdapter.STATS_USER_RANK_COLUMN,
                        DatabaseAdapter.STATS_RECORD_ID_COLUMN, DatabaseAdapter.STATS_WINNER_SCORE_COLUMN,
                        DatabaseAdapter.STATS_WINNER_ID_COLUMN, DatabaseAdapter.STATS_WINNER_LOGIN_COLUMN,
                        DatabaseAdapter.STATS_WINNER_COUNTRY_COLUMN},
                null, null, null, null, DatabaseAdapter.STATS_ID_COLUMN);
    }

    /**
     * Stores a record marked as downloaded: the upload column gets the fixed text "downloaded" and
     * the status is STATUS_UPLOADED, so queryUnsyncedRecords will not return it.
     */
    protected static void saveDownloadedRecord(int user_id, int level_id, int val,
                                               int star, int unlock) {
        // The result is used only for its row count, which decides between update and insert; the
        // values and their order are never read.
        Cursor recordCursor = database.rawQuery(DatabaseAdapter.QUERY_RECORD_VALUES_BY_LEVEL, new String[]{level_id + ""});

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.RECORD_USER_ID_COLUMN, user_id);
        initialValues.put(DatabaseAdapter.RECORD_LEVEL_ID_COLUMN, level_id);
        initialValues.put(DatabaseAdapter.RECORD_VALUE_COLUMN, val);
        initialValues.put(DatabaseAdapter.RECORD_STAR_COLUMN, star);
        initialValues.put(DatabaseAdapter.RECORD_UNLOCK_COLUMN, unlock);
        initialValues.put(DatabaseAdapter.RECORD_UPLOAD_COLUMN, "downloaded");
        initialValues.put(DatabaseAdapter.RECORD_STATUS_COLUMN, STATUS_UPLOADED);

        // If no cursor comes back, nothing is written at all.
        if (recordCursor != null) {
            if (recordCursor.getCount() != 0) {
                // The update matches on level_id alone, so every records row for that level is
                // overwritten with these values, whatever its user_id, and that includes the user
                // id itself.
                database.update(DatabaseAdapter.RECORDS_TABLE, initialValues,
                        DatabaseAdapter.RECORD_LEVEL_ID_COLUMN + " = " + level_id, null);
                Logger.logDebug("[DatabaseAdapter]", "updateRecord - update value");

            } else {
                database.insert(DatabaseAdapter.RECORDS_TABLE, null, initialValues);
                Logger.logDebug("[DatabaseAdapter]", "updateRecord - insert value");
            }
            recordCursor.close();
        }

    }

    /**
     * Stores a record as pending upload, using the upload string the caller supplies. An existing
     * row for the level is overwritten regardless of its stored value or status. For example,
     * level 4 holding value 900 with status 1, saved again with value 500, ends up as 500 with
     * status 0.
     */
    protected static void saveRecord(int user_id, int level_id, int val,
                                     int star, int unlock, String upload) {
        Cursor recordCursor = database.rawQuery(DatabaseAdapter.QUERY_RECORD_VALUES_BY_LEVEL, new String[]{level_id + ""});

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.RECORD_USER_ID_COLUMN, user_id);
        initialValues.put(DatabaseAdapter.RECORD_LEVEL_ID_COLUMN, level_id);
        initialValues.put(DatabaseAdapter.RECORD_VALUE_COLUMN, val);
        initialValues.put(DatabaseAdapter.RECORD_STAR_COLUMN, star);
        initialValues.put(DatabaseAdapter.RECORD_UNLOCK_COLUMN, unlock);
        initialValues.put(DatabaseAdapter.RECORD_UPLOAD_COLUMN, upload);
        // Status 0 is what makes queryUnsyncedRecords pick the row up until updateRecordStatus
        // sets it to STATUS_UPLOADED.
        initialValues.put(DatabaseAdapter.RECORD_STATUS_COLUMN, STATUS_PENDING);

        if (recordCursor != null) {
            if (recordCursor.getCount() != 0) {
                database.update(DatabaseAdapter.RECORDS_TABLE, initialValues,
                        DatabaseAdapter.RECORD_LEVEL_ID_COLUMN + " = " + level_id, null);
                Logger.logDebug("[DatabaseAdapter]", "updateRecord - update value");

            } else {
                database.insert(DatabaseAdapter.RECORDS_TABLE, null, initialValues);
                Logger.logDebug("[DatabaseAdapter]", "updateRecord - insert value");
            }
            // The cursor is closed after the write, and only on the non-null path.
            recordCursor.close();
        }

    }

    /**
     * Moves the user row from ol_id to new_id and refreshes its login, country and token. It then
     * empties the records, custom records, favorites, ratings and stats tables; badges and the
     * other users rows are left as they are.
     */
    protected static void replaceUserAndClearData(Context context, int ol_id, int new_id, String new_login,
                                                  String new_country, String new_token) {
        try {
            // The ids are concatenated into the SQL, while the three strings are bound.
            // String.valueOf turns a null argument into the text "null", so the not-null login and
            // country columns never receive SQL NULL.
            database.execSQL("UPDATE " + DatabaseAdapter.USERS_TABLE + " SET " + DatabaseAdapter.USERS_ID_COLUMN + " = " + new_id + ", " + DatabaseAdapter.USER_LOGIN_COLUMN + " = ?, " + DatabaseAdapter.USER_COUNTRY_COLUMN + " = ?, " + DatabaseAdapter.USER_TOKEN_COLUMN + " = ? WHERE " + DatabaseAdapter.USERS_ID_COLUMN + " = " + ol_id,
                    new Object[]{String.valueOf(new_login), String.valueOf(new_country), String.valueOf(new_token)});
            // The statements run one at a time without a transaction. An SQLException stops at the
            // failing statement, leaves the earlier changes applied, and is caught without
            // logging.
            database.execSQL("DELETE FROM " + DatabaseAdapter.RECORDS_TABLE);
            database.execSQL("DELETE FROM " + DatabaseAdapter.CUSTOM_RECORDS_TABLE);
            database.execSQL("DELETE FROM " + DatabaseAdapter.CUSTOM_FAVORITES_TABLE);
            database.execSQL("DELETE FROM " + DatabaseAdapter.CUSTOM_RATINGS_TABLE);
            database.execSQL("DELETE FROM " + DatabaseAdapter.STATS_TABLE);
        } catch (SQLException e) {
        }
    }

    /**
     * Sets the country of the user with that id; if the id does not match, nothing changes. Unlike
     * the other user updates, an SQLException here is logged.
     */
    protected static void updateUserCountry(Context context, int user_id, String country) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.USERS_TABLE + " SET " + DatabaseAdapter.USER_COUNTRY_COLUMN + " = ? WHERE " + DatabaseAdapter.USERS_ID_COLUMN + " = " + user_id,
                    new Object[]{String.valueOf(country)});
        } catch (SQLException e) {
            Logger.logError("[DatabaseAdapter]", "updateUserCountry - exception / sql");
        }
    }

    /**
     * Same update-or-insert as saveRecord, run against custom_records through
     * QUERY_CUSTOM_RECORD_VALUES_BY_LEVEL. New and overwritten rows both become STATUS_PENDING.
     */
    protected static void saveCustomRecord(int user_id, int level_id, int val,
                                           int star, int unlock, String upload) {
        Cursor recordCursor = database.rawQuery(DatabaseAdapter.QUERY_CUSTOM_RECORD_VALUES_BY_LEVEL, new String[]{level_id + ""});

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.RECORD_USER_ID_COLUMN, user_id);
        initialValues.put(DatabaseAdapter.RECORD_LEVEL_ID_COLUMN, level_id);
        initialValues.put(DatabaseAdapter.RECORD_VALUE_COLUMN, val);
        initialValues.put(DatabaseAdapter.RECORD_STAR_COLUMN, star);
        initialValues.put(DatabaseAdapter.RECORD_UNLOCK_COLUMN, unlock);
        initialValues.put(DatabaseAdapter.RECORD_UPLOAD_COLUMN, upload);
        initialValues.put(DatabaseAdapter.RECORD_STATUS_COLUMN, STATUS_PENDING);

        if (recordCursor != null) {
            if (recordCursor.getCount() != 0) {
                // Matches on level_id alone, so every custom row for that level receives the new
                // values, including user id and upload string.
                database.update(DatabaseAdapter.CUSTOM_RECORDS_TABLE, initialValues,
                        DatabaseAdapter.RECORD_LEVEL_ID_COLUMN + " = " + level_id, null);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomRecord - update value");

            } else {
                database.insert(DatabaseAdapter.CUSTOM_RECORDS_TABLE, null, initialValues);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomRecord - insert value");
            }
            recordCursor.close();
        }

    }

    /**
     * Counts the ratings rows for the level, then either overwrites all of them or inserts one row
     * with the given status. saveRating always passes STATUS_PENDING.
     */
    private static void upsertRating(
            final int userId,
            final int levelId,
            final int value,
            final String upload,
            final int status) {

        // Only the row count is used; the rating values returned by the query are not read.
        Cursor cursor = database.rawQuery(DatabaseAdapter.QUERY_RATING_VALUES_BY_LEVEL, new String[] { levelId + "" });

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.RATING_USER_ID_COLUMN,       userId);
        initialValues.put(DatabaseAdapter.RATING_LEVEL_ID_COLUMN,      levelId);
        initialValues.put(DatabaseAdapter.RATING_VALUE_COLUMN,         value);
        initialValues.put(DatabaseAdapter.RATING_UPLOAD_COLUMN,        upload);
        initialValues.put(DatabaseAdapter.RATING_STATUS_COLUMN,        status);

        if (cursor != null) {
            if (cursor.getCount() != 0) {
                database.update(DatabaseAdapter.CUSTOM_RATINGS_TABLE, initialValues, DatabaseAdapter.RATING_LEVEL_ID_COLUMN + " = " + levelId, null);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomRating - update value");
            } else {
                database.insert(DatabaseAdapter.CUSTOM_RATINGS_TABLE, null, initialValues);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomRating - insert value");
            }
            cursor.close();
        }
    }

    /**
     * Same pattern for favorites. A favorite has no value column, so repeated saves for a level
     * only refresh user id, upload string and status.
     */
    private static void upsertFavorite(
            final int userId,
            final int levelId,
            final String upload,
            final int status) {

        // QUERY_FAVORITE_LEVEL_IDS returns the level id it filters on, so each matching row just
        // echoes the bound id; only the count matters.
        Cursor cursor = database.rawQuery(DatabaseAdapter.QUERY_FAVORITE_LEVEL_IDS, new String[] { levelId + "" });

        ContentValues initialValues = new ContentValues();
        initialValues.put(DatabaseAdapter.FAVORITE_USER_ID_COLUMN,       userId);
        initialValues.put(DatabaseAdapter.FAVORITE_LEVEL_ID_COLUMN,      levelId);
        initialValues.put(DatabaseAdapter.FAVORITE_UPLOAD_COLUMN,        upload);
        initialValues.put(DatabaseAdapter.FAVORITE_STATUS_COLUMN,        status);

        if (cursor != null) {
            if (cursor.getCount() != 0) {
                database.update(DatabaseAdapter.CUSTOM_FAVORITES_TABLE, initialValues, DatabaseAdapter.FAVORITE_LEVEL_ID_COLUMN + " = " + levelId, null);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomFavorite - update value");
            } else {
                database.insert(DatabaseAdapter.CUSTOM_FAVORITES_TABLE, null, initialValues);
                Logger.logDebug("[DatabaseAdapter]", "updateCustomFavorite - insert value");
            }
            cursor.close();
        }
    }

    /**
     * Every rating saved through here starts as pending upload.
     */
    protected static void saveRating(final int userId, final int levelId, final int value, final String upload) {

        upsertRating(userId, levelId, value, upload, STATUS_PENDING);
    }

    /**
     * Every favorite saved through here starts as pending upload.
     */
    protected static void saveFavorite(final int userId, final int levelId, final String upload) {

        upsertFavorite(userId, levelId, upload, STATUS_PENDING);
    }

    /**
     * The token is bound through String.valueOf, so a null token is stored as the text "null"
     * instead of SQL NULL, even though the token column allows NULL. Failures are caught without
     * logging.
     */
    protected static void updateUserToken(Context context, int user_id, String user_token) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.USERS_TABLE + " SET " + DatabaseAdapter.USER_TOKEN_COLUMN + " = ? WHERE " + DatabaseAdapter.USERS_ID_COLUMN + " = " + user_id,
                    new Object[]{String.valueOf(user_token)});
        } catch (SQLException e) {
        }
    }

    /**
     * Both numbers are concatenated into the SQL. Setting STATUS_UPLOADED (1) on an _id returned
     * by queryUnsyncedRecords removes that row from later unsynced results. An unknown id changes
     * nothing, and errors are caught without logging.
     */
    protected static void updateRecordStatus(Context context, long record_id, long record_status) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.RECORDS_TABLE + " SET " + DatabaseAdapter.RECORD_STATUS_COLUMN + " = " + record_status + " WHERE " + DatabaseAdapter.RECORD_ID_COLUMN + " = " + record_id);
        } catch (SQLException e) {
        }
    }

    /**
     * Same status update as updateRecordStatus, on the custom_records table.
     */
    protected static void updateCustomRecordStatus(Context context, long record_id, long record_status) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_RECORDS_TABLE + " SET " + DatabaseAdapter.RECORD_STATUS_COLUMN + " = " + record_status + " WHERE " + DatabaseAdapter.RECORD_ID_COLUMN + " = " + record_id);
        } catch (SQLException e) {
        }
    }

    /**
     * Same status update, on custom_ratings and its rating_status column.
     */
    protected static void updateRatingStatus(Context context, long record_id, long record_status) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_RATINGS_TABLE + " SET " + DatabaseAdapter.RATING_STATUS_COLUMN + " = " + record_status + " WHERE " + DatabaseAdapter.RATING_ID_COLUMN + " = " + record_id);
        } catch (SQLException e) {
        }
    }

    /**
     * Same status update, on custom_favorites and its favorite_status column.
     */
    protected static void updateFavoriteStatus(Context context, long record_id, long record_status) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_FAVORITES_TABLE + " SET " + DatabaseAdapter.FAVORITE_STATUS_COLUMN + " = " + record_status + " WHERE " + DatabaseAdapter.FAVORITE_ID_COLUMN + " = " + record_id);
        } catch (SQLException e) {
        }
    }

    /**
     * String.valueOf stores a null login as the text "null", so the not-null login column accepts
     * it; errors are caught without logging.
     */
    protected static void updateUserLogin(Context context, int user_id, String user_login) {
        try {
            database.execSQL("UPDATE " + DatabaseAdapter.USERS_TABLE + " SET " + DatabaseAdapter.USER_LOGIN_COLUMN + " = ? WHERE " + DatabaseAdapter.USERS_ID_COLUMN + " = " + user_id,
                    new Object[]{String.valueOf(user_login)});
        } catch (SQLException e) {
        }
    }

    /**
     * Assigns rows stored without a user (user_id 0) to the given user.
     */
    protected static void reassignRecordUser(Context context, String new_user_id) {
        // The four updates run without a transaction. If one throws, the tables already updated
        // keep the new owner, and the remaining tables keep user_id 0.
        try {
            // new_user_id is bound as text; the integer affinity of user_id stores numeric text
            // such as "15" as 15, which the "> 0" filter in the unsynced queries then matches.
            database.execSQL("UPDATE " + DatabaseAdapter.RECORDS_TABLE + " SET " + DatabaseAdapter.RECORD_USER_ID_COLUMN + " = ? WHERE " + DatabaseAdapter.RECORD_USER_ID_COLUMN + " = 0", new Object[]{new_user_id});
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_RECORDS_TABLE + " SET " + DatabaseAdapter.RECORD_USER_ID_COLUMN + " = ? WHERE " + DatabaseAdapter.RECORD_USER_ID_COLUMN + " = 0", new Object[]{new_user_id});
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_FAVORITES_TABLE + " SET " + DatabaseAdapter.FAVORITE_USER_ID_COLUMN + " = ? WHERE " + DatabaseAdapter.FAVORITE_USER_ID_COLUMN + " = 0", new Object[]{new_user_id});
            database.execSQL("UPDATE " + DatabaseAdapter.CUSTOM_RATINGS_TABLE + " SET " + DatabaseAdapter.RATING_USER_ID_COLUMN + " = ? WHERE " + DatabaseAdapter.RATING_USER_ID_COLUMN + " = 0", new Object[]{new_user_id});
        } catch (SQLException e) {
            // The error is logged once, and the updates after the failing statement are skipped.
            Logger.logError("[DatabaseAdapter]", "updateRecordUser - exception / sql");
        }
    }

}
