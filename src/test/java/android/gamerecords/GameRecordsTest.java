/*
 * Tests android.gamerecords against the real Robolectric application context.
 */
package android.gamerecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record store of android.gamerecords, which no screen reaches. */
@RunWith(RobolectricTestRunner.class)
public class GameRecordsTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void closeTheSharedDatabase() {
		// The static database handle may be left open by an earlier test. Closing it makes each
		// test's calls open the database again.
		if (GameDataStore.database != null) {
			GameDataStore.database.close();
		}
	}

	@Test
	public void bestRecordIsLookedUpByUserAndLevel() {
		ContentDatabase.insertRow(app, "7", 101, 40, 0, "");
		ContentDatabase.insertRow(app, "7", 101, 55, 0, "");
		// Two rows for user 7 on level 101; with the flag true the best value reported is 55.
		assertEquals(55, ContentDatabase.getBestRecord(app, "7", "101", true));
	}

	@Test
	public void addingToABestLeavesOtherUsersRecords() {
		ContentDatabase.insertRow(app, "1", 101, 40, 0, "");
		ContentDatabase.insertRow(app, "2", 101, 40, 0, "");
		// addRecordValue adds 5 to user 1's 40 and returns 45. Note that getBestRecordValue takes
		// level then user, while ContentDatabase.getBestRecord takes user then level.
		assertEquals(45, GameDataStore.addRecordValue(app, "1", 101, 5, true));
		assertEquals(45, GameDataStore.getBestRecordValue(app, "101", "1", true));
		assertEquals(40, GameDataStore.getBestRecordValue(app, "101", "2", true));
	}

	@Test
	public void openIsTriedAgainAfterAFailedOne() {
		File file = app.getDatabasePath("database.db");
		// With a directory at the database path, opening fails. After the directory is deleted,
		// the next call opens successfully, which shows a failed open is not remembered.
		assertTrue(file.mkdirs()); // a folder in the file's place: the open fails
		assertFalse(ContentDatabase.isAvailable(app));
		assertTrue(file.delete());
		assertTrue(ContentDatabase.isAvailable(app));
	}
}
