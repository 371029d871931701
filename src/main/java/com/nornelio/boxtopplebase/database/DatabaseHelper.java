package com.nornelio.boxtopplebase.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database creation helper for the level records and badges tables.
 * <p>
 * This class mostly just handles the creation and updates of the database if
 * the schema changes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Create the database wrapper
     *
     * @param context The context to create the database in
     */
    protected DatabaseHelper(Context context) {

        // Changing DATABASE_VERSION on an installed database runs onUpgrade, which drops every
        // table except badges.
        super(context, DatabaseAdapter.DATABASE_NAME, null,
                DatabaseAdapter.DATABASE_VERSION);
    }

    /**
     * Creates all tables
     *
     * @param database The database object to use
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // Runs only when the database file does not exist yet.
        database.execSQL(DatabaseAdapter.CREATE_USERS_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_RECORDS_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_RECORDS_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_FAVORITES_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_RATINGS_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_STATS_TABLE_SQL);
        database.execSQL(DatabaseAdapter.CREATE_BADGES_TABLE_SQL);
    }

    /**
     * Called when the schema needs to be upgraded. This recreates all tables
     * except the badges table and loses their data
     *
     * @param database  The database object to upgrade
     * @param oldVersion Version of database which already exists
     * @param newVersion Version of database current code will handle
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        // Version numbers are ignored: any upgrade drops and recreates every table but badges, so
        // users, records and stats are lost. Each drop comes first because CREATE TABLE fails on
        // an existing name. Downgrades are not handled here, so SQLiteOpenHelper's default
        // onDowngrade throws.
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.USERS_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_USERS_TABLE_SQL);
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.RECORDS_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_RECORDS_TABLE_SQL);
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.CUSTOM_RECORDS_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_RECORDS_TABLE_SQL);
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.CUSTOM_FAVORITES_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_FAVORITES_TABLE_SQL);
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.CUSTOM_RATINGS_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_CUSTOM_RATINGS_TABLE_SQL);
        database.execSQL("DROP TABLE IF EXISTS " + DatabaseAdapter.STATS_TABLE);
        database.execSQL(DatabaseAdapter.CREATE_STATS_TABLE_SQL);
    }
}
