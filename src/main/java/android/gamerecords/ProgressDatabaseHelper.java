package android.gamerecords;

import android.content.Context;

/**
 * Helper that ProgressDatabase builds to open the database, passing
 * GameDataStore.SCHEMA_MODE_ZERO.
 */
class ProgressDatabaseHelper extends GameDbHelper {

    ProgressDatabaseHelper(Context context) {
        super(context, GameDataStore.SCHEMA_MODE_ZERO);
    }

}
