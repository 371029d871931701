/*
 * Defines the SQLite schema (table and column names, CREATE statements and query templates) and
 * the static methods that read and write users, levels, records, stats and badges on the shared
 * static database field. None of these methods opens the database; they use database directly, so
 * GameDataAccess's wrappers call ensureDatabaseOpen first. Rows written by insertRecordWithUpload
 * and insertBadge start as STATUS_PENDING, the queryPending methods hand them out ordered by id,
 * and updateRecordStatus and updateBadgeStatus set whatever status the caller passes. Single-row
 * readers copy the first matching row into ContentValues as strings, and stats and badge writes
 * delete the row with the same id before inserting.
 */
package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/*
 * The storage schema and queries for users, levels, records, stats and badges.
 */

public class GameDataStore {

	// Table names
	public static final String USERS_TABLE = "users";
	public static final String LEVELS_TABLE = "levels";
	public static final String RECORDS_TABLE = "records";
	public static final String STATS_TABLE = "stats";
	public static final String BADGES_TABLE = "badges";

	// USERS table columns: id, login, country, token
	public static final String USERS_ID_COLUMN = "_id";
	public static final String USER_LOGIN_COLUMN = "user_login";
	public static final String USER_COUNTRY_COLUMN = "user_country";
	public static final String USER_TOKEN_COLUMN = "user_token";

	// LEVELS table columns: id, name, order, value
	public static final String LEVELS_ID_COLUMN = "_id";
	public static final String LEVEL_NAME_COLUMN = "level_name";
	public static final String LEVEL_ORDER_COLUMN = "level_order"; // order in
																	// each
																	// mode
	public static final String LEVEL_VALUE_COLUMN = "level_value";

	// RECORDS table columns: id, user, level, value, seed, upload, status
	public static final String RECORD_ID_COLUMN = "_id";
	public static final String RECORD_USER_ID_COLUMN = "user_id";
	public static final String RECORD_LEVEL_ID_COLUMN = "level_id";
	public static final String RECORD_VALUE_COLUMN = "record_value";
	public static final String RECORD_SEED_COLUMN = "record_seed";
	public static final String RECORD_UPLOAD_COLUMN = "record_upload";
	public static final String RECORD_STATUS_COLUMN = "record_status";

	// BADGES table columns: id, value, user, upload, status
	public static final String BADGE_ID_COLUMN = "_id";
	public static final String BADGE_USER_ID_COLUMN = "user_id";
	public static final String BADGE_VALUE_COLUMN = "badge_value";
	public static final String BADGE_UPLOAD_COLUMN = "badge_upload";
	public static final String BADGE_STATUS_COLUMN = "badge_status";

	// STATS table columns: id, rank, record_id,
	public static final String STATS_ID_COLUMN = "_id";
	public static final String STATS_USER_RANK_COLUMN = "stats_user_rank";
	public static final String STATS_RECORD_ID_COLUMN = "stats_record_id";
	public static final String STATS_WINNER_SCORE_COLUMN = "stats_winner_score";
	public static final String STATS_WINNER_ID_COLUMN = "stats_winner_id";
	public static final String STATS_WINNER_LOGIN_COLUMN = "stats_winner_login";
	public static final String STATS_WINNER_COUNTRY_COLUMN = "stats_winner_country";

	// RECORD statuses
	public static final int STATUS_PENDING = 0;
	public static final int STATUS_DONE = 1;

	/**
	 * GameDbHelper passes this name and version to SQLiteOpenHelper; the version 3 reaches
	 * GameDbHelper.onUpgrade as newVersion, where it is compared against the SCHEMA_MODE
	 * constants.
	 */
	protected static final String DATABASE_NAME = "database.db";
	protected static final int DATABASE_VERSION = 3;

	// Schema modes of the database helpers
	protected static final int SCHEMA_MODE_ZERO = 0;
	protected static final int SCHEMA_MODE_ONE = 1;
	protected static final int SCHEMA_MODE_TWO = 2;
	protected static final int SCHEMA_MODE_THREE = 3;
	protected static final int SCHEMA_MODE_FOUR = 4;
	protected static final int SCHEMA_MODE_FIVE = 5;
	protected static final int LATEST_SCHEMA_VERSION = 3;

	// Shared database state, opened lazily by GameDataAccess
	protected static GameDbHelper dbHelper = null;
	/**
	 * The single connection every method in this class runs its SQL on; it stays null until an
	 * open succeeds and is set back to null when an open attempt throws, so calling these methods
	 * before opening ends in a NullPointerException.
	 */
	protected static SQLiteDatabase database = null;
	/**
	 * Counts the failed open attempts of the current open; each open starts it at 0 and gives up
	 * when it reaches 3.
	 */
	protected static int openAttempts = 0;

	// Query templates
	public static final String QUERY_STATS_RANK_SQL = "SELECT "
			+ STATS_USER_RANK_COLUMN + " FROM " + STATS_TABLE + " WHERE "
			+ STATS_ID_COLUMN + " = ?";
	/**
	 * Binds four arguments in order: user id, then three level ids. DISTINCT collapses repeated
	 * records so each level counts once; a user with records on levels 101, 101 and 203, queried
	 * with 101, 203 and 305, yields two rows.
	 */
	public static final String QUERY_DISTINCT_LEVELS_SQL = "SELECT DISTINCT "
			+ RECORD_LEVEL_ID_COLUMN
			+ " FROM "
			+ RECORDS_TABLE
			+ " WHERE "
			+ RECORD_USER_ID_COLUMN
			+ " = ? AND ("
			+ RECORD_LEVEL_ID_COLUMN
			+ " = ? OR "
			+ RECORD_LEVEL_ID_COLUMN
			+ " = ? OR "
			+ RECORD_LEVEL_ID_COLUMN + " = ?)";

	/**
	 * Appends DESC or ASC to QUERY_BEST_RECORD_SQL, which ends in "ORDER BY record_value ", then
	 * reads column 0 of the first row. For stored values 40, 75 and 60, descending gives 75 and
	 * ascending 40. With no matching row the result stays 0, so callers cannot tell an empty level
	 * from a stored 0. Arguments bind level first, then user, matching the placeholders.
	 */
	protected static int getBestRecordValue(Context context, String levelId,
			String userId, boolean descending) {
		String direction = descending ? "DESC" : "ASC";
		Cursor queryResult = database.rawQuery(QUERY_BEST_RECORD_SQL + direction, new String[] { levelId, userId });
		int bestRecord = 0;
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			bestRecord = queryResult.getInt(0);
		}
		queryResult.close();
		return bestRecord;
	}

	/**
	 * Sets stats_user_rank on the row whose _id is rowId and returns the number of rows
	 * SQLiteDatabase.update changed, 0 when no such row exists; putting _id again just writes the
	 * same value back.
	 */
	protected static long updateStatsRank(Context context, long rowId,
			String userRank) {
		ContentValues values = new ContentValues();
		values.put(STATS_ID_COLUMN, rowId);
		values.put(STATS_USER_RANK_COLUMN, userRank);
		return database.update(STATS_TABLE, values, STATS_ID_COLUMN + "="
				+ rowId, null);
	}

	/**
	 * Deletes the stats row keyed by recordId and inserts a fresh one under the same id. Returns
	 * the new row id, which for this integer primary key equals recordId, or -1 when the delete
	 * throws or the insert fails.
	 */
	protected static long replaceStats(Context context, long recordId,
			String userRank, String winnerRecordId, long winnerScore,
			long winnerId, String winnerLogin, long winnerCountry) {
		long result = -1;
		try {
			// Deleting first keeps the insert from failing on the existing primary key; the id
			// enters the statement as a number.
			database.execSQL("DELETE FROM " + STATS_TABLE + " WHERE "
					+ STATS_ID_COLUMN + " = " + recordId);
		} catch (SQLException ex) {
			return result; // signal we are in trouble
		}
		ContentValues values = new ContentValues();
		values.put(STATS_ID_COLUMN, recordId);
		values.put(STATS_USER_RANK_COLUMN, userRank);
		values.put(STATS_RECORD_ID_COLUMN, winnerRecordId);
		values.put(STATS_WINNER_SCORE_COLUMN, winnerScore);
		values.put(STATS_WINNER_ID_COLUMN, winnerId);
		values.put(STATS_WINNER_LOGIN_COLUMN, winnerLogin);
		values.put(STATS_WINNER_COUNTRY_COLUMN, winnerCountry);
		result = database.insert(STATS_TABLE, null, values);
		return result;
	}

	// We store data downloaded from the server into the database
	protected static long insertDownloadedRecord(Context context,
			String userId, long levelId, long value) {
		// Writes into the badges table, not records: the value is stored under badge id levelId
		// with upload text "downloaded" and status 1 (STATUS_DONE), so queryPendingBadges leaves
		// it out, and an existing badge with that id is replaced.
		return replaceBadge(context, userId, levelId, value, "downloaded", 1);
	}

	protected static long insertRecordWithSeed(Context context, String userId,
			long levelId, long value, long seed) {
		// Adds a record already marked STATUS_DONE with upload text "downloaded", so
		// queryPendingRecords leaves it out.
		return insertRecord(context, userId, levelId, value, seed, "downloaded",
				STATUS_DONE);
	}

	protected static long insertRecordWithUpload(Context context,
			String userId, long levelId, long value, long seed, String upload) {
		// Adds the record as STATUS_PENDING so it appears in queryPendingRecords until
		// updateRecordStatus changes its status.
		return insertRecord(context, userId, levelId, value, seed, upload,
				STATUS_PENDING);
	}

	/**
	 * Each call adds a new row because _id autoincrements, so one user can hold several records
	 * for the same level and getBestRecordValue picks among them. userId must parse as a long,
	 * otherwise Long.parseLong throws NumberFormatException before anything is written. Returns
	 * the new row id or -1 when the insert fails.
	 */
	private static long insertRecord(Context context, String userId,
			long levelId, long value, long seed, String upload, int status) {
		ContentValues values = new ContentValues();
		values.put(RECORD_USER_ID_COLUMN, Long.parseLong(userId));
		values.put(RECORD_LEVEL_ID_COLUMN, levelId);
		values.put(RECORD_VALUE_COLUMN, value);
		values.put(RECORD_SEED_COLUMN, seed);
		values.put(RECORD_UPLOAD_COLUMN, upload);
		values.put(RECORD_STATUS_COLUMN, status);
		return database.insert(RECORDS_TABLE, null, values);
	}

	/**
	 * Stores a pending badge, replacing any badge already stored under the same id.
	 */
	protected static long insertBadge(Context context, String userId,
			long badgeId, long value, String jsonData) {
		return replaceBadge(context, userId, badgeId, value, jsonData,
				STATUS_PENDING);
	}

	/**
	 * Delete-then-insert keyed on badgeId keeps one row per badge; the returned row id equals
	 * badgeId on success because _id is the integer primary key, and is -1 if the delete throws or
	 * the insert fails. Long.parseLong runs after the delete, so a non-numeric userId throws
	 * NumberFormatException once the old row is already gone.
	 */
	private static long replaceBadge(Context context, String userId,
			long badgeId, long value, String jsonData, int status) {
		long result = -1;
		try {
			database.execSQL("DELETE FROM " + BADGES_TABLE + " WHERE "
					+ BADGE_ID_COLUMN + " = " + badgeId);
		} catch (SQLException ex) {
			return result; // signal we are in trouble
		}
		ContentValues values = new ContentValues();
		values.put(BADGE_ID_COLUMN, badgeId);
		values.put(BADGE_VALUE_COLUMN, value);
		values.put(BADGE_USER_ID_COLUMN, Long.parseLong(userId));
		values.put(BADGE_UPLOAD_COLUMN, jsonData);
		values.put(BADGE_STATUS_COLUMN, status);
		result = database.insert(BADGES_TABLE, null, values);
		return result;
	}

	/**
	 * Adds increment to the current best and writes the sum back: best 120 with increment 5 gives
	 * 125, and the UPDATE matches rows holding 125 - 5 = 120. A best of 0 (no record, or a stored
	 * 0) takes the insert branch, adding a pending record with seed 0 and empty upload. The sum is
	 * returned even when the write threw, since SQLException is swallowed.
	 */
	protected static long addRecordValue(Context context, String userId,
			long levelId, long increment, boolean descending) {
		long bestValue = getBestRecordValue(context, "" + levelId, userId,
				descending);
		long newVal = increment + bestValue;

		try {
			// No record yet for this level - insert a new one
			if (bestValue == 0) {
				insertRecordWithUpload(context, userId, levelId, newVal,
						0, "");
			} else {
				// Matches on level, user and old value, so only this user's rows holding the old
				// best are raised.
				database.execSQL("UPDATE " + RECORDS_TABLE + " SET "
						+ RECORD_VALUE_COLUMN + " = " + newVal + " WHERE "
						+ RECORD_LEVEL_ID_COLUMN + " = " + levelId + " AND "
						+ RECORD_VALUE_COLUMN + " = " + (newVal - increment) + " AND "
						+ RECORD_USER_ID_COLUMN + " = ?", new Object[] { userId });
			}
		} catch (SQLException ex) {
			// No problem
		}
		return newVal;
	}

	/**
	 * The caller's id becomes the primary key, so inserting an id that already exists returns -1;
	 * a non-numeric id throws NumberFormatException first.
	 */
	protected static long insertUser(Context context, String id, String login,
			String country, String token) {
		ContentValues values = new ContentValues();
		values.put(USERS_ID_COLUMN, Long.parseLong(id));
		values.put(USER_LOGIN_COLUMN, login);
		values.put(USER_COUNTRY_COLUMN, country);
		values.put(USER_TOKEN_COLUMN, token);
		return database.insert(USERS_TABLE, null, values);
	}

	/**
	 * Copies the four user columns of the matching row as strings; when no user has that id the
	 * result is an empty ContentValues, not null.
	 */
	protected static ContentValues getUser(Context context, long userId) {
		Cursor queryResult = database.query(true, USERS_TABLE, new String[] { USERS_ID_COLUMN, USER_LOGIN_COLUMN, USER_COUNTRY_COLUMN, USER_TOKEN_COLUMN },	USERS_ID_COLUMN + "=" + userId, null, null, null, null, null);
		ContentValues result = new ContentValues();
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			result.put(USERS_ID_COLUMN,	queryResult.getString(queryResult.getColumnIndexOrThrow(USERS_ID_COLUMN)));
			result.put(USER_LOGIN_COLUMN,	queryResult.getString(queryResult.getColumnIndexOrThrow(USER_LOGIN_COLUMN)));
			result.put(USER_COUNTRY_COLUMN,	queryResult.getString(queryResult.getColumnIndexOrThrow(USER_COUNTRY_COLUMN)));
			result.put(USER_TOKEN_COLUMN, queryResult.getString(queryResult.getColumnIndexOrThrow(USER_TOKEN_COLUMN)));
		}
		queryResult.close();
		return result;
	}

	protected static Cursor queryUsers(Context context) {
		// Returns an open cursor of users with _id above 0, sorted by login; the caller must close
		// it.
		return database.query(USERS_TABLE, new String[] { USERS_ID_COLUMN,
				USER_LOGIN_COLUMN, USER_COUNTRY_COLUMN, USER_TOKEN_COLUMN },
				USERS_ID_COLUMN + " > 0", null, null, null, USER_LOGIN_COLUMN);
	}

	/**
	 * Returns an open cursor of levels whose level_value equals levelValue, ordered by level_order
	 * then name; the caller closes it. With the 39-level set from GameDbHelper.recreateLevels,
	 * levelValue 2 yields 203, 204, 202 and so on, following orders 1, 2, 3.
	 */
	public static Cursor queryLevels(Context context, int levelValue) {
		return database.query(LEVELS_TABLE, new String[] { LEVELS_ID_COLUMN,
				LEVEL_VALUE_COLUMN, LEVEL_ORDER_COLUMN, LEVEL_NAME_COLUMN },
				LEVEL_VALUE_COLUMN + "=" + levelValue, null, null, null,
				LEVEL_ORDER_COLUMN + ", " + LEVEL_NAME_COLUMN);
	}

	/**
	 * Returns the rank text of the stats row with this id, or an empty string when none exists;
	 * GameDbHelper seeds each level's stats row with "-", so a seeded level returns "-" until a
	 * rank is written.
	 */
	protected static String getStatsRank(Context context, String levelId) {
		Cursor queryResult = database.rawQuery(QUERY_STATS_RANK_SQL,
				new String[] { levelId });
		String userRank = ""; // so far
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			userRank = queryResult.getString(0);
		}
		queryResult.close();
		return userRank;
	}

	/**
	 * Sets one record's status by id; passing STATUS_DONE drops it from queryPendingRecords.
	 * Errors are swallowed, so a failed update leaves the record pending without notice.
	 */
	protected static void updateRecordStatus(Context context, long recordId,
			long status) {
		try {
			database.execSQL("UPDATE " + RECORDS_TABLE + " SET "
					+ RECORD_STATUS_COLUMN + " = " + status + " WHERE "
					+ RECORD_ID_COLUMN + " = " + recordId);
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * userId goes into the statement text while the country is bound as an argument; an id with no
	 * matching row changes nothing and raises no error.
	 */
	protected static void updateUserCountry(Context context, String userId,
			String userCountry) {
		try {
			database.execSQL("UPDATE " + USERS_TABLE + " SET "
					+ USER_COUNTRY_COLUMN + " = ? WHERE "
					+ USERS_ID_COLUMN + " = " + userId,
					new Object[] { userCountry });
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * Can rewrite the primary key along with login, country and token. If newId already belongs to
	 * another user the update violates the primary key, the SQLException is swallowed and nothing
	 * changes. Records and badges keep the old user_id, since nothing here updates them.
	 */
	protected static void updateUser(Context context, String userId,
			String newId, String newLogin, String newCountry, String newToken) {
		try {
			database.execSQL("UPDATE " + USERS_TABLE + " SET " + USERS_ID_COLUMN
					+ " = " + newId + ", " + USER_LOGIN_COLUMN + " = ?, "
					+ USER_COUNTRY_COLUMN + " = ?, " + USER_TOKEN_COLUMN
					+ " = ? WHERE " + USERS_ID_COLUMN + " = " + userId,
					new Object[] { newLogin, newCountry, newToken });
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * Returns how many of the three given levels the user has at least one record on, from 0 to 3;
	 * a null cursor counts as 0.
	 */
	protected static int countDistinctLevels(Context context, String userId,
			String level1, String level2, String level3) {
		Cursor queryResult = database.rawQuery(QUERY_DISTINCT_LEVELS_SQL,
				new String[] { userId, level1, level2, level3 });
		int count = 0;
		if (queryResult != null) {
			count = queryResult.getCount();
			queryResult.close();
		}
		return count;
	}

	/**
	 * Copies all seven record columns as strings; an unknown id gives an empty ContentValues.
	 */
	protected static ContentValues getRecord(Context context, long recordId) {
		Cursor queryResult = database.query(
				true,
				RECORDS_TABLE,
				new String[] { RECORD_ID_COLUMN, RECORD_USER_ID_COLUMN,
						RECORD_LEVEL_ID_COLUMN, RECORD_VALUE_COLUMN,
						RECORD_SEED_COLUMN, RECORD_UPLOAD_COLUMN,
						RECORD_STATUS_COLUMN }, RECORD_ID_COLUMN + "="
						+ recordId, null, null, null, null, null);
		ContentValues result = new ContentValues();
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			result.put(RECORD_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_ID_COLUMN)));
			result.put(RECORD_USER_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_USER_ID_COLUMN)));
			result.put(RECORD_LEVEL_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_LEVEL_ID_COLUMN)));
			result.put(RECORD_VALUE_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_VALUE_COLUMN)));
			result.put(RECORD_SEED_COLUMN, queryResult
					.getString(queryResult.getColumnIndexOrThrow(RECORD_SEED_COLUMN)));
			result.put(RECORD_UPLOAD_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_UPLOAD_COLUMN)));
			result.put(RECORD_STATUS_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(RECORD_STATUS_COLUMN)));
		}
		queryResult.close();
		return result;
	}

	/**
	 * Returns pending records of users with id above 0, oldest first by autoincrement id; records
	 * still owned by user 0 stay out until reassignRecordsUser gives them an id. The caller closes
	 * the cursor.
	 */
	protected static Cursor queryPendingRecords(Context context) {
		return database.query(RECORDS_TABLE, new String[] { RECORD_ID_COLUMN,
				RECORD_USER_ID_COLUMN, RECORD_LEVEL_ID_COLUMN,
				RECORD_VALUE_COLUMN, RECORD_SEED_COLUMN,
				RECORD_UPLOAD_COLUMN, RECORD_STATUS_COLUMN }, // columns
				// to
				// return
				RECORD_USER_ID_COLUMN + " > 0 AND " + RECORD_STATUS_COLUMN
						+ "=" + STATUS_PENDING, // conditions for the WHERE
				// clause
				null, // no args in the conditions
				null, // nothing to group by
				null, // no having clause
				RECORD_ID_COLUMN); // order by's
	}

	/**
	 * Sets one badge's status by id; errors are ignored as in updateRecordStatus.
	 */
	protected static void updateBadgeStatus(Context context, long badgeId,
			long status) {
		try {
			database.execSQL("UPDATE " + BADGES_TABLE + " SET "
					+ BADGE_STATUS_COLUMN + " = " + status + " WHERE "
					+ BADGE_ID_COLUMN + " = " + badgeId);
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * Moves every record owned by user 0 to userId, which makes them eligible for
	 * queryPendingRecords; badges with user 0 are not touched.
	 */
	protected static void reassignRecordsUser(Context context, String userId) {
		try {
			database.execSQL("UPDATE " + RECORDS_TABLE + " SET "
					+ RECORD_USER_ID_COLUMN + " = " + userId + " WHERE "
					+ RECORD_USER_ID_COLUMN + " = 0");
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * Same pattern as updateUserCountry: the id sits in the statement text and the token is bound.
	 */
	protected static void updateUserToken(Context context, String userId,
			String userToken) {
		try {
			database.execSQL("UPDATE " + USERS_TABLE + " SET "
					+ USER_TOKEN_COLUMN + " = ? WHERE "
					+ USERS_ID_COLUMN + " = " + userId,
					new Object[] { userToken });
		} catch (SQLException exc) {
			// No problem
		}
	}

	/**
	 * Reads the stats row keyed by statsId, which GameDbHelper seeds with each level's id, and
	 * copies seven columns as strings. An unknown id gives an empty ContentValues, so
	 * GameDataAccess.safeGetStats returns null only when the database cannot be opened.
	 */
	protected static ContentValues getStats(Context context, long statsId) {
		Cursor queryResult = database.query(true, STATS_TABLE,
				new String[] { STATS_ID_COLUMN, STATS_USER_RANK_COLUMN,
						STATS_WINNER_SCORE_COLUMN, STATS_WINNER_ID_COLUMN,
						STATS_WINNER_LOGIN_COLUMN,
						STATS_WINNER_COUNTRY_COLUMN, STATS_RECORD_ID_COLUMN },
				STATS_ID_COLUMN + "=" + statsId, null, null, null, null, null);
		ContentValues result = new ContentValues();
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			result.put(STATS_ID_COLUMN, queryResult.getString(queryResult
					.getColumnIndexOrThrow(STATS_ID_COLUMN)));
			result.put(STATS_USER_RANK_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_USER_RANK_COLUMN)));
			result.put(STATS_WINNER_SCORE_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_WINNER_SCORE_COLUMN)));
			result.put(STATS_WINNER_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_WINNER_ID_COLUMN)));
			result.put(STATS_WINNER_LOGIN_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_WINNER_LOGIN_COLUMN)));
			result.put(STATS_WINNER_COUNTRY_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_WINNER_COUNTRY_COLUMN)));
			result.put(STATS_RECORD_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(STATS_RECORD_ID_COLUMN)));
		}
		queryResult.close();
		return result;
	}

	/**
	 * Returns pending badges of users with id above 0, ordered by badge id; the caller closes the
	 * cursor.
	 */
	protected static Cursor queryPendingBadges(Context context) {
		return database.query(BADGES_TABLE, new String[] { BADGE_ID_COLUMN,
				BADGE_USER_ID_COLUMN, BADGE_VALUE_COLUMN,
				BADGE_UPLOAD_COLUMN, BADGE_STATUS_COLUMN },
				BADGE_USER_ID_COLUMN + " > 0 AND " + BADGE_STATUS_COLUMN
						+ "=" + STATUS_PENDING, null, null, null,
				BADGE_ID_COLUMN);
	}

	/**
	 * Same pattern as updateUserCountry, applied to the login.
	 */
	protected static void updateUserLogin(Context context, String userId,
			String userLogin) {
		try {
			database.execSQL("UPDATE " + USERS_TABLE + " SET "
					+ USER_LOGIN_COLUMN + " = ? WHERE "
					+ USERS_ID_COLUMN + " = " + userId,
					new Object[] { userLogin });
		} catch (SQLException exc) {
			// No problem
		}
	}

	// Returns null when the badge does not exist
	protected static ContentValues getBadge(Context context, long badgeId) {
		// Unlike getUser, getRecord and getStats, which return an empty ContentValues, result is
		// only replaced when a row is found; both branches close the cursor.
		ContentValues result = null;
		Cursor queryResult = database.query(true, BADGES_TABLE,
				new String[] { BADGE_ID_COLUMN, BADGE_STATUS_COLUMN,
						BADGE_USER_ID_COLUMN, BADGE_VALUE_COLUMN,
						BADGE_UPLOAD_COLUMN }, BADGE_ID_COLUMN + "="
						+ badgeId, null, null, null, null, null);
		ContentValues badge = new ContentValues();
		if (queryResult != null && queryResult.getCount() != 0) {
			queryResult.moveToFirst();
			badge.put(BADGE_ID_COLUMN, queryResult.getString(queryResult
					.getColumnIndexOrThrow(BADGE_ID_COLUMN)));
			badge.put(BADGE_USER_ID_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(BADGE_USER_ID_COLUMN)));
			badge.put(BADGE_VALUE_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(BADGE_VALUE_COLUMN)));
			badge.put(BADGE_UPLOAD_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(BADGE_UPLOAD_COLUMN)));
			badge.put(BADGE_STATUS_COLUMN, queryResult
					.getString(queryResult
							.getColumnIndexOrThrow(BADGE_STATUS_COLUMN)));
			queryResult.close();
			result = badge;
		} else if (queryResult != null) {
			queryResult.close();
		}
		return result;
	}

	// Database creation SQL statement
	protected static final String CREATE_USERS_TABLE_SQL = "CREATE TABLE "
			+ USERS_TABLE + " (" + USERS_ID_COLUMN + " integer primary key, "
			+ USER_LOGIN_COLUMN + " varchar(32) not null, "
			+ USER_COUNTRY_COLUMN + " varchar(64) not null, "
			+ USER_TOKEN_COLUMN + " varchar(32))";

	/**
	 * _id has no autoincrement here: GameDbHelper supplies each level id, and the same id keys
	 * that level's stats row.
	 */
	protected static final String CREATE_LEVELS_TABLE_SQL = "CREATE TABLE "
			+ LEVELS_TABLE + " (" + LEVELS_ID_COLUMN
			+ " integer primary key, " + LEVEL_NAME_COLUMN
			+ " varchar(32) not null, " + LEVEL_ORDER_COLUMN
			+ " int not null, " + LEVEL_VALUE_COLUMN + " int not null)";

	/**
	 * Record ids autoincrement; the "long" type name gives these columns SQLite's numeric
	 * affinity, so numbers written from Java read back as integers.
	 */
	protected static final String CREATE_RECORDS_TABLE_SQL = "CREATE TABLE "
			+ RECORDS_TABLE + " (" + RECORD_ID_COLUMN
			+ " integer primary key autoincrement, " + RECORD_USER_ID_COLUMN
			+ " long not null, " + RECORD_LEVEL_ID_COLUMN + " long not null, "
			+ RECORD_VALUE_COLUMN + " long not null, " + RECORD_SEED_COLUMN
			+ " long not null, " + RECORD_UPLOAD_COLUMN
			+ " varchar(32) not null, " + RECORD_STATUS_COLUMN
			+ " long not null)";

	/**
	 * insertLevel and replaceStats always set _id explicitly to a level id. stats_record_id is
	 * filled from a String in replaceStats; numeric affinity stores numeric text as a number.
	 */
	protected static final String CREATE_STATS_TABLE_SQL = "CREATE TABLE "
			+ STATS_TABLE + " (" + STATS_ID_COLUMN
			+ " integer primary key autoincrement, " + STATS_USER_RANK_COLUMN
			+ " varchar(16) not null, " + STATS_RECORD_ID_COLUMN
			+ " long not null, " + STATS_WINNER_SCORE_COLUMN
			+ " long not null, " + STATS_WINNER_ID_COLUMN + " long not null, "
			+ STATS_WINNER_LOGIN_COLUMN + " varchar(32) not null, "
			+ STATS_WINNER_COUNTRY_COLUMN + " long not null)";

	// Gets a user's record values for a level ordered by value; the sort
	// direction is appended
	public static final String QUERY_BEST_RECORD_SQL = "SELECT "
			+ RECORD_VALUE_COLUMN + " FROM " + RECORDS_TABLE + " WHERE "
			+ RECORD_LEVEL_ID_COLUMN + " = ? AND " + RECORD_USER_ID_COLUMN
			+ " = ? ORDER BY " + RECORD_VALUE_COLUMN + " ";

	/**
	 * Badge ids come from the caller in replaceBadge, which deletes before inserting, so each
	 * badge id has a single row.
	 */
	protected static final String CREATE_BADGES_TABLE_SQL = "CREATE TABLE "
			+ BADGES_TABLE
			+ " ("
			+ BADGE_ID_COLUMN
			+ " integer primary key autoincrement, "
			+ BADGE_USER_ID_COLUMN + " long not null, " + BADGE_VALUE_COLUMN
			+ " long not null, " + BADGE_UPLOAD_COLUMN
			+ " varchar(32) not null, " + BADGE_STATUS_COLUMN + " long not null)";

}
