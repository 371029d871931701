/*
 * Tests the database access helpers through the real application context.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.database.DatabaseAdapter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The game's own database (database/*), as the screens and the upload thread use it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void closed() {
		// Reads the private static handle by reflection and closes it if a previous test left it
		// open.
		SQLiteDatabase db = ReflectionHelpers.getStaticField(DatabaseAdapter.class, "database");
		if (db != null) db.close(); // the app opens its own again
	}

	@Test
	public void opensThatFailedEarlierAreTriedAgainLater() {
		File path = app.getDatabasePath("database.db");
		// A directory in place of the database file makes opening fail, so the helper returns null
		// instead of a cursor. Once the directory is deleted, a cursor comes back, which the test
		// closes.
		assertTrue(path.mkdirs()); // no database can be opened there
		assertNull(DatabaseAccess.queryUsersIfOpen(app));
		assertTrue(path.delete());
		Cursor c = DatabaseAccess.queryUsersIfOpen(app);
		assertNotNull(c);
		c.close();
	}

	@Test
	public void statsFirstSavedWithoutARankTakeALaterRank() {
		// The same level and user are saved twice, first with rank "-" and then with "2nd". The
		// first stats row then shows "2nd" in column 1.
		DatabaseAccess.saveStatsIfOpen(app, 104, "-", "0", 900, 2, "bob", 1, true);
		DatabaseAccess.saveStatsIfOpen(app, 104, "2nd", "0", 900, 2, "bob", 1, true);
		Cursor c = DatabaseAccess.queryStatsIfOpen(app);
		c.moveToFirst();
		assertEquals("2nd", c.getString(1));
		c.close();
	}
}
