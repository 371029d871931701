/*
 * Opens the game's record database in GameDataStore's schema mode two through GameDbHelper; the
 * constructor adds nothing of its own.
 */
package android.gamerecords;

import android.content.Context;

/**
 * 
 * Database helper opened in schema mode 2.
 * 
 **/

class GameDataAccessHelper extends GameDbHelper {

	/**
	 * Mode 2: onCreate seeds the 24 levels and their stats rows.
	 */
	GameDataAccessHelper(Context context) {
		super(context, GameDataStore.SCHEMA_MODE_TWO);
	}

}
