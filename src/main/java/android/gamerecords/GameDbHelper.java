/*
 * Builds and seeds the tables declared in GameDataStore through the SQLiteOpenHelper callbacks,
 * with the mode given at construction deciding which tables are made and which level set is
 * written. Level seeding goes through insertLevel, which writes a placeholder stats row with the
 * same id before the level row, so rank and stats lookups find "-" for a level before any result
 * arrives. recreateLevels writes 39 levels (ids 101 to 313 over three values), createStatsSchema
 * writes 24 levels (ids 1 to 24). onUpgrade acts only in mode three.
 */
package android.gamerecords;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * Creates and upgrades the game database. The schema mode selects which
 * tables are created and which levels are filled in.
 * 
 **/

public class GameDbHelper extends SQLiteOpenHelper {

	/**
	 * Fixed for the helper's lifetime; modes two, three and five change onCreate, and only mode
	 * three changes onUpgrade.
	 */
	private int schemaMode = 0;

	/**
	 * Every helper opens the same file, database.db, at version 3 whatever its mode, so the mode
	 * only affects what happens when SQLiteOpenHelper calls onCreate or onUpgrade for that file.
	 */
	protected GameDbHelper(Context context, int schemaMode) {
		super(context, GameDataStore.DATABASE_NAME, null,
				GameDataStore.DATABASE_VERSION);
		this.schemaMode = schemaMode;
	}

	/**
	 * Inserts the stats row first, then the level, and returns only the level insert result.
	 * SQLiteDatabase.insert reports conflicts by returning -1, so an existing stats row with this
	 * id is kept unchanged and the level is still written.
	 */
	protected static long insertLevel(SQLiteDatabase levelDatabase, int id,
			int value, int order, String name) {
		insertStatsRow(levelDatabase, id, "-", 0, 0, 0, "-", 0);
		ContentValues values = new ContentValues();
		values.put(GameDataStore.LEVELS_ID_COLUMN, id);
		values.put(GameDataStore.LEVEL_VALUE_COLUMN, value);
		values.put(GameDataStore.LEVEL_ORDER_COLUMN, order);
		values.put(GameDataStore.LEVEL_NAME_COLUMN, name);
		return levelDatabase.insert(GameDataStore.LEVELS_TABLE, null, values);
	}

	/**
	 * Writes one stats row whose _id is recordId; insertLevel passes the level id, rank "-" and
	 * zeros.
	 */
	protected static long insertStatsRow(SQLiteDatabase statsDatabase,
			long recordId, String userRank, long winnerRecordId,
			long winnerScore, long winnerId, String winnerLogin,
			long winnerCountry) {
		ContentValues values = new ContentValues();
		values.put(GameDataStore.STATS_ID_COLUMN, recordId);
		values.put(GameDataStore.STATS_USER_RANK_COLUMN, userRank);
		values.put(GameDataStore.STATS_RECORD_ID_COLUMN, winnerRecordId);
		values.put(GameDataStore.STATS_WINNER_SCORE_COLUMN, winnerScore);
		values.put(GameDataStore.STATS_WINNER_ID_COLUMN, winnerId);
		values.put(GameDataStore.STATS_WINNER_LOGIN_COLUMN, winnerLogin);
		values.put(GameDataStore.STATS_WINNER_COUNTRY_COLUMN, winnerCountry);
		return statsDatabase.insert(GameDataStore.STATS_TABLE, null, values);
	}

	/**
	 * Only the levels table is dropped, so stats rows already present keep their ranks while new
	 * ids get "-" placeholders. Ids follow value * 100 + n for values 1 to 3, and each value uses
	 * orders 1 to 13 once, so queryLevels(1) starts with 103 (order 1) and ends with 110 (order
	 * 13).
	 */
	protected static void recreateLevels(SQLiteDatabase levelDatabase) {
		levelDatabase.execSQL("DROP TABLE IF EXISTS "
				+ GameDataStore.LEVELS_TABLE);
		levelDatabase.execSQL(GameDataStore.CREATE_LEVELS_TABLE_SQL);
		insertLevel(levelDatabase, 101, 1, 11, "Free Speed");
		insertLevel(levelDatabase, 102, 1, 3, "Night Walk");
		insertLevel(levelDatabase, 103, 1, 1, "Hornet");
		insertLevel(levelDatabase, 104, 1, 2, "Zero");
		insertLevel(levelDatabase, 105, 1, 4, "Bayside");
		insertLevel(levelDatabase, 106, 1, 10, "Black Eye");
		insertLevel(levelDatabase, 107, 1, 6, "Bullet");
		insertLevel(levelDatabase, 108, 1, 5, "Dash");
		insertLevel(levelDatabase, 109, 1, 8, "Freeway");
		insertLevel(levelDatabase, 110, 1, 13, "Outburn");
		insertLevel(levelDatabase, 111, 1, 9, "Yellow Post");
		insertLevel(levelDatabase, 112, 1, 12, "Running Free");
		insertLevel(levelDatabase, 113, 1, 7, "Stardust");

		insertLevel(levelDatabase, 201, 2, 11, "Free Speed");
		insertLevel(levelDatabase, 202, 2, 3, "Night Walk");
		insertLevel(levelDatabase, 203, 2, 1, "Hornet");
		insertLevel(levelDatabase, 204, 2, 2, "Zero");
		insertLevel(levelDatabase, 205, 2, 4, "Bayside");
		insertLevel(levelDatabase, 206, 2, 10, "Black Eye");
		insertLevel(levelDatabase, 207, 2, 6, "Bullet");
		insertLevel(levelDatabase, 208, 2, 5, "Dash");
		insertLevel(levelDatabase, 209, 2, 8, "Freeway");
		insertLevel(levelDatabase, 210, 2, 13, "Outburn");
		insertLevel(levelDatabase, 211, 2, 9, "Yellow Post");
		insertLevel(levelDatabase, 212, 2, 12, "Running Free");
		insertLevel(levelDatabase, 213, 2, 7, "Stardust");

		insertLevel(levelDatabase, 301, 3, 11, "Free Speed");
		insertLevel(levelDatabase, 302, 3, 3, "Night Walk");
		insertLevel(levelDatabase, 303, 3, 1, "Hornet");
		insertLevel(levelDatabase, 304, 3, 2, "Zero");
		insertLevel(levelDatabase, 305, 3, 4, "Bayside");
		insertLevel(levelDatabase, 306, 3, 10, "Black Eye");
		insertLevel(levelDatabase, 307, 3, 6, "Bullet");
		insertLevel(levelDatabase, 308, 3, 5, "Dash");
		insertLevel(levelDatabase, 309, 3, 8, "Freeway");
		insertLevel(levelDatabase, 310, 3, 13, "Outburn");
		insertLevel(levelDatabase, 311, 3, 9, "Yellow Post");
		insertLevel(levelDatabase, 312, 3, 12, "Running Free");
		insertLevel(levelDatabase, 313, 3, 7, "Stardust");
	}

	/**
	 * Rebuilds both levels and stats before seeding, so every stats row ends up a fresh
	 * placeholder. The 24 levels use level_value 1 to 24 once each, so queryLevels(v) returns a
	 * single level; queryLevels(10), for example, gives id 4.
	 */
	protected void createStatsSchema(SQLiteDatabase statsDatabase) {
		statsDatabase.execSQL("DROP TABLE IF EXISTS "
				+ GameDataStore.LEVELS_TABLE);
		statsDatabase.execSQL(GameDataStore.CREATE_LEVELS_TABLE_SQL);
		statsDatabase.execSQL("DROP TABLE IF EXISTS "
				+ GameDataStore.STATS_TABLE);
		statsDatabase.execSQL(GameDataStore.CREATE_STATS_TABLE_SQL);
		insertLevel(statsDatabase, 1, 1, 12, "Box (Easy)");
		insertLevel(statsDatabase, 2, 2, 15, "Box (Medium)");
		insertLevel(statsDatabase, 3, 3, 20, "Box (Hard)");
		insertLevel(statsDatabase, 4, 10, 20, "Peaks (Easy)");
		insertLevel(statsDatabase, 5, 11, 25, "Peaks (Medium)");
		insertLevel(statsDatabase, 6, 12, 34, "Peaks (Hard)");
		insertLevel(statsDatabase, 7, 19, 20, "Pyramid (Easy)");
		insertLevel(statsDatabase, 8, 20, 25, "Pyramid (Medium)");
		insertLevel(statsDatabase, 9, 21, 34, "Pyramid (Hard)");
		insertLevel(statsDatabase, 10, 22, 15, "Drill Box (Easy)");
		insertLevel(statsDatabase, 11, 23, 19, "Drill Box (Medium)");
		insertLevel(statsDatabase, 12, 24, 25, "Drill Box (Hard)");
		insertLevel(statsDatabase, 13, 4, 16, "Almost 2D (Easy)");
		insertLevel(statsDatabase, 14, 5, 20, "Almost 2D (Medium)");
		insertLevel(statsDatabase, 15, 6, 26, "Almost 2D (Hard)");
		insertLevel(statsDatabase, 16, 7, 12, "Half Box (Easy)");
		insertLevel(statsDatabase, 17, 8, 15, "Half Box (Medium)");
		insertLevel(statsDatabase, 18, 9, 21, "Half Box (Hard)");
		insertLevel(statsDatabase, 19, 13, 15, "Cross (Easy)");
		insertLevel(statsDatabase, 20, 14, 19, "Cross (Medium)");
		insertLevel(statsDatabase, 21, 15, 25, "Cross (Hard)");
		insertLevel(statsDatabase, 22, 16, 18, "Holes (Easy)");
		insertLevel(statsDatabase, 23, 17, 23, "Holes (Medium)");
		insertLevel(statsDatabase, 24, 18, 30, "Holes (Hard)");
	}

	// We delegate the schema creation to separate methods so that we can use
	// them in upgrade paths
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Mode five gets only the records table; every other mode gets all five tables.
		switch (schemaMode) {
		case GameDataStore.SCHEMA_MODE_FIVE:
			db.execSQL(GameDataStore.CREATE_RECORDS_TABLE_SQL);
			break;
		default:
			db.execSQL(GameDataStore.CREATE_USERS_TABLE_SQL);
			db.execSQL(GameDataStore.CREATE_LEVELS_TABLE_SQL);
			db.execSQL(GameDataStore.CREATE_RECORDS_TABLE_SQL);
			db.execSQL(GameDataStore.CREATE_STATS_TABLE_SQL);
			db.execSQL(GameDataStore.CREATE_BADGES_TABLE_SQL);
		}

		// Seeding runs after creation; mode two swaps in the 24-level set (its drops hit the empty
		// tables just made) and mode three adds the 39-level set, while other modes leave levels
		// empty.
		switch (schemaMode) {
		case GameDataStore.SCHEMA_MODE_TWO:
			createStatsSchema(db);
			break;
		case GameDataStore.SCHEMA_MODE_THREE:
			recreateLevels(db);
			break;
		default:
			break;
		}
	}

	/**
	 * Acts only when the helper is in mode three and branches on newVersion, which is
	 * DATABASE_VERSION (3) for every helper built by the constructor above.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		switch (schemaMode) {
		case GameDataStore.SCHEMA_MODE_THREE:
			switch (newVersion) {
			case GameDataStore.SCHEMA_MODE_TWO:
				recreateLevels(db);
				break;
			// Version 3 drops records and stats, discarding all stored records, then rebuilds
			// levels; users and badges are left as they are.
			case GameDataStore.SCHEMA_MODE_THREE:
				db.execSQL("DROP TABLE IF EXISTS "
						+ GameDataStore.RECORDS_TABLE);
				db.execSQL(GameDataStore.CREATE_RECORDS_TABLE_SQL);
				// Stats is recreated before recreateLevels so the placeholder rows go into the new
				// table instead of being dropped afterwards.
				db.execSQL("DROP TABLE IF EXISTS " + GameDataStore.STATS_TABLE);
				db.execSQL(GameDataStore.CREATE_STATS_TABLE_SQL);
				recreateLevels(db);
				break;
			default:
			}
			break;
		default:
			break;
		}
	}

}
