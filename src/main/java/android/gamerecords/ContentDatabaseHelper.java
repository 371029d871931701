/*
 * Helper that ContentDatabase builds to open the database, passing GameDataStore.SCHEMA_MODE_FOUR.
 */
package android.gamerecords;

import android.content.Context;

class ContentDatabaseHelper extends GameDbHelper {

    ContentDatabaseHelper(Context context) {
        super(context, GameDataStore.SCHEMA_MODE_FOUR);
    }

}
