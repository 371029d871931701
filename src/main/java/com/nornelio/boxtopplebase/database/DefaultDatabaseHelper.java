package com.nornelio.boxtopplebase.database;

import android.content.Context;

/**
 * Default database helper used by {@link DatabaseAccess}.
 */
@SuppressWarnings("WeakerAccess")
class DefaultDatabaseHelper extends DatabaseHelper {

    /**
     * Constructor requires context, parent will handle the rest.
     *
     * @param context Context for database operations.
     */
    DefaultDatabaseHelper(Context context) {

        // File name and version come from DatabaseAdapter through the parent constructor.
        super(context);
    }
}
