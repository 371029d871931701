package android.gamerecords;

import android.content.Context;

/**
 * Helper that RecordsDatabase builds to open the database, passing
 * GameDataStore.SCHEMA_MODE_THREE.
 */
class RecordsDatabaseHelper extends GameDbHelper {

    RecordsDatabaseHelper(Context context) {
        super(context, GameDataStore.SCHEMA_MODE_THREE);
    }

}
