/*
 * Drives the game screen end to end under Robolectric, with the real physics and result logic
 * running as on a device. Each test builds GameControl from an intent shaped like the level
 * lists', then feeds it touch and key events and advances the main looper in 10 ms steps, drawing
 * the board after each step. Helpers convert level-file points to screen pixels through the
 * model's width and the display metrics. Other helpers read the private model, sound pool and
 * database through reflection and raw SQL, and wait for the result dialog by playing more frames.
 * All tests share the application's database files and the static pack data, which restart()
 * reloads before each test.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.prefs.GameSettings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.nornelio.boxtopplebase.blocks.SpriteObject;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.database.DatabaseAccess;
import com.nornelio.boxtopplebase.database.DatabaseAdapter;
import com.nornelio.boxtopplebase.dialog.MenuDialog;
import com.nornelio.boxtopplebase.dialog.RatingDialog;
import com.nornelio.boxtopplebase.dialog.ResultDialog;
import com.nornelio.boxtopplebase.level.BoardState;
import com.nornelio.boxtopplebase.level.LevelParser;
import com.nornelio.boxtopplebase.level.PackManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game screen started as LevelClickListener and CustomLevelClickListener start it, played
 * through its touch and key handlers with the real physics; level files in res/xml.
 */
@RunWith(RobolectricTestRunner.class)
public class GameControlTest {

	/** level_01_08.xml as a custom level's text: one shot at (261,103) clears it */
	private static final String LEVEL_01_08 = "<level name=\"1-8\" width=\"380\" height=\"228\" star1=\"102\" star2=\"302\" star3=\"502\">"
			+ "<cannon type=\"401\" id=\"5\" x=\"50\" y=\"110\" angle=\"0\"/><platform type=\"101\" id=\"1\" x=\"261\" y=\"70\" angle=\"0\"/>"
			+ "<block type=\"201\" id=\"1\" x=\"261\" y=\"85\" angle=\"0\"/><block type=\"204\" id=\"1\" x=\"261\" y=\"100\" angle=\"0\"/></level>";

	/**
	 * The one application context every intent, string lookup and database path in these tests
	 * comes from.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void restart() {
		// a new process: the app's static database connection still points at the last test's files
		SQLiteDatabase db = ReflectionHelpers.getStaticField(DatabaseAdapter.class, "database");
		if (db != null) db.close();
		// Reloading after the close rebuilds the static pack data, with records and unlocks, from
		// this test's database, so an earlier test's wins do not carry over.
		PackManager.loadPacks(ctx);
	}

	@Test
	public void levelFileBecomesTheBoard() {
		// start() already plays 100 ms, so the board has been laid out and drawn before anything
		// is read.
		GameControl game = start(level(0));
		assertEquals("Level 01-01", text(game, ViewIds.level_name));

		// level_01_01.xml, 440x264: a file point (x,y) is the world point (x/10,-y/10)
		List<String> board = new ArrayList<String>();
		// getBodies() hands back a raw Iterator, so each element is cast; sorting makes the
		// comparison independent of the order the bodies were created in.
		for (Iterator i = model(game).getBodies(); i.hasNext();) board.add(where((Body) i.next()));
		Collections.sort(board);
		// Each entry is the sprite code and world centre: for example the 202 block at file point
		// (279,95) becomes "202 27.9 -9.5". Two code-401 bodies share the same centre.
		assertEquals(Arrays.asList("101 27.9 -8.0", "101 37.9 -10.0", "202 27.9 -9.5", "202 37.9 -12.0", "204 37.9 -14.0",
				"401 3.0 -11.0", "401 3.0 -11.0", "501 -1.3 -13.2", "501 22.0 1.3", "501 45.3 -13.2", "502 22.0 13.2"), board);
		// The level starts with five shots in the cannon.
		assertEquals(5, model(game).aimedItem.getShots());
	}

	@Test
	public void cannonAimsFiresAndBlocksScore() {
		GameControl game = start(level(9)); // 1-10: cannon (50,110), key (260,120), lose block (140,30)
		GameModel model = model(game);
		// Taken before the first touch, so the later checks compare against the untouched board
		// and sound count.
		int targets = model.getTargetCount(), sounds = shotSounds();

		touch(game, MotionEvent.ACTION_DOWN, cannon(game));
		touch(game, MotionEvent.ACTION_MOVE, screen(game, 260, 127));
		// World y is the file y negated, so the aim from (50,110) to (260,127) points along
		// (210,-17) and gives a body angle of about -0.081 rad.
		assertEquals(-Math.atan2(127 - 110, 260 - 50), model.aimedBody.getAngle(), 1e-3);
		// Releasing fires: exactly one more playback of the shot sound, and the cannon's count
		// drops to 3.
		touch(game, MotionEvent.ACTION_UP, screen(game, 260, 127));
		assertEquals(sounds + 1, shotSounds());
		assertEquals(3, model.aimedItem.getShots());

		// Three seconds lets the shot land. It must arm the bonus, remove at least one target and
		// add at least 100 to the total, while the game goes on.
		play(game, 3000);
		assertTrue(model.isBonusArmed());
		assertTrue(model.getTargetCount() < targets);
		assertTrue(Integer.parseInt(text(game, ViewIds.total)) >= 100);
		assertFalse(model.isGameOver());

		// Aimed just above the lose block at (140,30), this shot ends the game and the dialog
		// shows the lose message.
		shoot(game, 140, 36);
		Dialog result = result(game);
		assertTrue(model.isGameOver());
		assertEquals(ctx.getString(StringIds.result_failed_lose), text(result, ViewIds.result_improved));
	}

	@Test
	public void wonLevelShowsStarsAndIsKeptAfterRestart() throws Exception {
		// Position 8 of pack 0 is level 1-9, still locked until 1-8 is won.
		assertFalse(PackManager.getPack(0).isLevelUnlocked(8)); // 1-9 is not playable yet
		GameControl game = start(level(7));
		// (261,103) is just above the two blocks stacked at heights 85 and 100 on the platform at
		// 70.
		Dialog result = clear(game, 261, 103);

		int score = Integer.parseInt(text(result, ViewIds.result_score));
		assertEquals("" + score, text(game, ViewIds.total));
		// Stars are recomputed here from the level resource's own thresholds, independently of the
		// game's result code.
		int stars = stars(LevelIds.level_01_08, score);
		// The result's star is checked by the resource id its drawable was created from, indexed
		// by the star count.
		assertEquals(starImage(stars), shadowOf(((ImageView) result.findViewById(ViewIds.result_star)).getDrawable()).getCreatedFromResId());
		assertEquals(ctx.getString(StringIds.result_record), text(result, ViewIds.result_improved));
		assertEquals(View.VISIBLE, result.findViewById(ViewIds.button_next).getVisibility());

		// Reloading reads back from the database, so the record, stars and the unlock of 1-9 must
		// have been saved, not only held in memory; 1-8 is looked up by id 108.
		PackManager.loadPacks(ctx);
		assertEquals(score, PackManager.getLevel(108).getRecord());
		assertEquals(stars, PackManager.getLevel(108).getStars());
		assertTrue(PackManager.getPack(0).isLevelUnlocked(8));
	}

	@Test
	public void resultDialogSharesGoesOnPlaysAgainAndLeaves() {
		GameControl game = start(level(7));
		Dialog result = clear(game, 261, 103);
		String score = text(result, ViewIds.result_score);

		result.findViewById(ViewIds.button_share).performClick();
		// The started intent wraps the share intent in EXTRA_INTENT, and the text is read from
		// that inner intent.
		Intent share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I scored " + score + " on Level 01-08 in Box Topple!", share.getStringExtra(Intent.EXTRA_TEXT));

		// Next closes the dialog and loads 1-9 in the same activity.
		result.findViewById(ViewIds.button_next).performClick();
		assertFalse(result.isShowing());
		assertEquals("Level 01-09", text(game, ViewIds.level_name));

		// Wasting every shot on 1-9 fails it. The same dialog object is shown again with the
		// failure texts, and Next is hidden.
		missAll(game);
		assertSame(result, result(game));
		assertEquals(ctx.getString(StringIds.result_failed), text(result, ViewIds.result_score));
		assertEquals(ctx.getString(StringIds.result_failed_key), text(result, ViewIds.result_improved));
		assertEquals(View.GONE, result.findViewById(ViewIds.button_next).getVisibility());
		ViewGroup ads = (ViewGroup) result.findViewById(ViewIds.ad);
		// On a failure the ad container holds exactly two children, the first a Button.
		assertTrue(ads.getChildCount() == 2 && ads.getChildAt(0) instanceof Button); // house ad, ad view

		// Again restarts the level: the total is back to 0 and the cannon has five shots again.
		result.findViewById(ViewIds.button_again).performClick();
		assertFalse(result.isShowing());
		assertEquals("0", text(game, ViewIds.total));
		assertEquals(5, model(game).aimedItem.getShots());

		missAll(game);
		result(game).findViewById(ViewIds.button_back).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseMenuTogglesSoundResumesAndMovesOn() {
		// A saved win on 1-1, followed by a reload, is what makes Next visible in the pause menu.
		DatabaseAccess.saveRecordIfOpen(ctx, 0, 101, 300, 1, 1); // 1-1 won before
		PackManager.loadPacks(ctx);
		GameControl game = start(level(0));
		// 264 is the height of the 440x264 level, so the shot flies toward the top edge.
		shoot(game, 30, 264); // straight up
		play(game, 300);

		// While the menu shows the world is paused: the shot's y stays exactly the same over 500
		// ms.
		MenuDialog menu = menu(game, KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, menu.findViewById(ViewIds.button_next).getVisibility());
		float y = shotY(game);
		play(game, 500);
		assertEquals(y, shotY(game), 0);

		// The sound button toggles the setting, shows a toast and closes the menu, after which the
		// shot moves again.
		menu.findViewById(ViewIds.button_sound).performClick();
		assertEquals(ctx.getString(StringIds.sound_off), toast());
		assertFalse(GameSettings.isGameSound(ctx, AppConfig.getPackageName()));
		assertFalse(menu.isShowing());
		play(game, 200);
		assertNotEquals(y, shotY(game), 0.1);
		// KEYCODE_MENU opens the same menu as KEYCODE_BACK; a second click turns the sound back
		// on.
		menu(game, KeyEvent.KEYCODE_MENU).findViewById(ViewIds.button_sound).performClick();
		assertEquals(ctx.getString(StringIds.sound_on), toast());
		assertTrue(GameSettings.isGameSound(ctx, AppConfig.getPackageName()));

		menu = menu(game, KeyEvent.KEYCODE_MENU);
		y = shotY(game);
		// Play closes the menu and resumes the world, so the shot moves on from where it was
		// paused.
		menu.findViewById(ViewIds.button_play).performClick();
		play(game, 200);
		assertNotEquals(y, shotY(game), 0.1);

		// Next from the pause menu loads 1-2 without leaving the screen.
		menu(game, KeyEvent.KEYCODE_BACK).findViewById(ViewIds.button_next).performClick();
		assertEquals("Level 01-02", text(game, ViewIds.level_name));
		menu(game, KeyEvent.KEYCODE_BACK).findViewById(ViewIds.button_back).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void brokenLevelFileShowsItsErrorAndCloses() {
		// as on a device, a screen finished in onCreate is not resumed
		GameControl game = Robolectric.buildActivity(GameControl.class,
				custom("<level name=\"x\" width=\"380\" height=\"228\"><block type=\"299\" id=\"1\" x=\"1\" y=\"1\" angle=\"0\"/></level>", true)).create().get();
		assertEquals(ctx.getString(StringIds.body_exception), toast());
		assertTrue(game.isFinishing());

		// Truncated XML fails the parse and gives the reset error toast instead.
		game = Robolectric.buildActivity(GameControl.class, custom("<level name=\"x\" width=", true)).create().get();
		assertEquals(ctx.getString(StringIds.reset_failed), toast());
		assertTrue(game.isFinishing());
	}

	@Test
	public void customLevelSavesItsRecordAndRating() {
		// The name and record shown come from the intent's extras, not from the database.
		GameControl game = start(custom(LEVEL_01_08, true));
		assertEquals("My level", text(game, ViewIds.level_name));
		assertEquals("1200", text(game, ViewIds.level_record));
		Dialog result = clear(game, 261, 103);
		int score = Integer.parseInt(text(result, ViewIds.result_score));
		assertEquals(View.GONE, result.findViewById(ViewIds.button_next).getVisibility());
		// The result is stored under custom level 77 with stars from the level's own 102/302/502
		// thresholds. Next stays hidden for custom levels.
		assertEquals(Arrays.asList(score, stars(score, 102, 302, 502)), row("SELECT record_value, record_star FROM custom_records WHERE level_id = 77"));

		// Back on a published custom level opens the rating dialog instead of leaving.
		result.findViewById(ViewIds.button_back).performClick();
		Dialog rating = ShadowDialog.getLatestDialog();
		assertTrue(rating instanceof RatingDialog && rating.isShowing());
		// OK with no rating chosen only shows a toast; the dialog stays open and the screen keeps
		// running.
		rating.findViewById(ViewIds.ok).performClick();
		assertEquals(ctx.getString(StringIds.custom_message), toast());
		assertTrue(rating.isShowing() && !game.isFinishing());

		// Picking 4 and pressing OK stores the rating for level 77 and finishes the screen.
		rating.findViewById(ViewIds.rate4).performClick();
		rating.findViewById(ViewIds.ok).performClick();
		assertTrue(game.isFinishing());
		assertEquals(Arrays.asList(4), row("SELECT rating_value FROM custom_ratings WHERE level_id = 77"));
	}

	@Test
	public void leavingALevelFreesItsWorld() {
		// setup() runs the screen through create, start and resume.
		ActivityController<GameControl> screen = Robolectric.buildActivity(GameControl.class, level(0)).setup();
		GameModel first = model(screen.get());
		menu(screen.get(), KeyEvent.KEYCODE_BACK).findViewById(ViewIds.button_next).performClick();
		// Moving to the next level releases the old model's world, seen as its private field set
		// to null.
		assertNull(ReflectionHelpers.getField(first, "world"));
		GameModel second = model(screen.get());
		menu(screen.get(), KeyEvent.KEYCODE_BACK).findViewById(ViewIds.button_back).performClick();
		// After back and the full pause, stop and destroy sequence, the second model's world is
		// released too.
		screen.pause().stop().destroy();
		assertNull(ReflectionHelpers.getField(second, "world"));
	}

	/* as LevelClickListener: pack 0, the level's position */
	private Intent level(int position) {
		// The position is zero-based: level(0) opens "Level 01-01".
		return new Intent(ctx, GameControl.class).putExtra("pack", 0).putExtra("level", position);
	}

	/* as CustomLevelClickListener, for custom level 77 */
	private Intent custom(String data, boolean published) {
		// Extras as the custom list sends them; the published flag set to true is what brings up
		// the rating dialog on back.
		return new Intent(ctx, GameControl.class).putExtra("level", 77).putExtra("score", "900").putExtra("record", "1200")
				.putExtra("ranking", "3rd").putExtra("name", "My level").putExtra("published", published).putExtra("custom", data);
	}

	private static GameControl start(Intent intent) {
		// setup() creates, starts, resumes and shows the screen; 100 ms of frames then follow.
		GameControl game = Robolectric.buildActivity(GameControl.class, intent).setup().get();
		play(game, 100);
		return game;
	}

	/* the frames: GameHandler's 10 ms loop, each followed by the display drawing the board */
	private static void play(GameControl game, long ms) {
		View board = game.findViewById(ViewIds.box2d);
		// The canvas matches the board's laid-out size and is reused for every frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
		// One iteration per 10 ms, so play(game, 4000) runs 400 frames.
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			board.draw(canvas);
		}
	}

	private static Dialog result(GameControl game) {
		// Plays up to 300 slices of 100 ms, 30 seconds of game time, stopping once the latest
		// dialog is a ResultDialog that is showing.
		for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof ResultDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
			play(game, 100);
		}
		// If time runs out, the test fails with "no result" unless the latest dialog is showing.
		assertTrue("no result", ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private static MenuDialog menu(GameControl game, int key) {
		// Only the key-down event is sent; the menu must already show after it.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return (MenuDialog) ShadowDialog.getLatestDialog();
	}

	private static GameModel model(GameControl game) {
		// Read again on every call, because moving to another level gives the screen a new model.
		return ReflectionHelpers.getField(game, "physicsModel");
	}

	/* screen point of a level file point: Box2DView draws world*10*width/levelWidth up from the bottom */
	private static float[] screen(GameControl game, float x, float y) {
		DisplayMetrics d = game.getResources().getDisplayMetrics();
		// k is pixels per file unit and y is measured up from the bottom edge. With a
		// 760-pixel-wide display and a 380-wide level, k is 2, so (261,103) lands at x 522, 206
		// pixels above the bottom.
		float k = (float) d.widthPixels / model(game).getWidth();
		return new float[] { x * k, d.heightPixels - y * k };
	}

	private static float[] cannon(GameControl game) {
		Vector2 p = model(game).aimedBody.getPosition();
		// World to file: multiply by 10 and negate y, then map to the screen.
		return screen(game, p.x * 10, -p.y * 10);
	}

	private static void touch(GameControl game, int action, float[] p) {
		long t = SystemClock.uptimeMillis();
		// Events go to the layout view with equal down and event times and no meta state, as a
		// single finger would send them.
		game.findViewById(ViewIds.layout).dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0));
	}

	/* touch the cannon, drag to the file point, release */
	private static void shoot(GameControl game, float x, float y) {
		// Down on the cannon, move to aim, up to fire, all at once without frames in between.
		touch(game, MotionEvent.ACTION_DOWN, cannon(game));
		touch(game, MotionEvent.ACTION_MOVE, screen(game, x, y));
		touch(game, MotionEvent.ACTION_UP, screen(game, x, y));
	}

	/* shoot at the file point until no block is left on the board or no shot in the cannon */
	private static Dialog clear(GameControl game, float x, float y) {
		// Always fires at least once, with 4 seconds per shot to let the board settle. The loop
		// stops when no target or no shot is left.
		do {
			shoot(game, x, y);
			play(game, 4000);
		} while (model(game).getTargetCount() > 0 && model(game).aimedItem.getShots() > 0);
		return result(game);
	}

	/* every shot down and away to the left */
	private static void missAll(GameControl game) {
		// (0,0) is the bottom-left corner of the level. The 100 ms between shots lets each shot
		// leave before the next touch.
		while (model(game).aimedItem.getShots() > 0) {
			shoot(game, 0, 0);
			play(game, 100);
		}
	}

	private static float shotY(GameControl game) {
		for (Iterator i = model(game).getBodies(); i.hasNext();) {
			Body b = (Body) i.next();
			// Returns the first shot body the iterator yields; other shots are ignored.
			if (((SpriteObject) b.getUserData()).isShot()) return b.getPosition().y;
		}
		throw new AssertionError("no shot");
	}

	/* code and world centre of a body's shape */
	private static String where(Body body) {
		// Only the first fixture's shape is used.
		Shape shape = body.getFixtureList().get(0).getShape();
		Vector2 c = new Vector2(), v = new Vector2();
		// A circle's centre is its local position. A polygon's centre is the mean of its vertices,
		// each scaled by 1/n before adding, so a square at (±1,±1) gives (0,0).
		if (shape instanceof CircleShape) c.set(((CircleShape) shape).getPosition());
		else for (int i = 0; i < ((PolygonShape) shape).getVertexCount(); i++) {
			((PolygonShape) shape).getVertex(i, v);
			c.add(v.scl(1f / ((PolygonShape) shape).getVertexCount()));
		}
		// The local centre is moved into world space by the body's position and angle.
		c = body.getWorldPoint(c);
		return String.format("%d %.1f %.1f", ((SpriteObject) body.getUserData()).getCode(), c.x, c.y);
	}

	private static String toast() {
		// Toasts here carry a TextView as their view, and the latest one's text is read.
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	private static String text(GameControl game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private int stars(int levelRes, int score) throws Exception {
		// The first parsed element is the BoardState holding the level's star thresholds.
		BoardState head = (BoardState) LevelParser.parseLevelResource(ctx, levelRes).get(0);
		return stars(score, head.getOneStarScore(), head.getTwoStarScore(), head.getThreeStarScore());
	}

	private static int stars(int score, int one, int two, int three) {
		// With thresholds 102/302/502, a score of 350 gives 2 stars and 90 gives 0.
		return score >= three ? 3 : score >= two ? 2 : score >= one ? 1 : 0;
	}

	private static int starImage(int stars) {
		// The star count 0 to 3 indexes the four result images.
		return new int[] { Drawable.star_count0_result, Drawable.star_count1_result, Drawable.star_count2_result, Drawable.star_count3_result }[stars];
	}

	private static int shotSounds() {
		// The static SoundPool of SoundManager, whose shadow records every playback by resource
		// id.
		SoundPool pool = ReflectionHelpers.getStaticField(android.sound.SoundManager.class, "soundPool");
		return shadowOf(pool).getResourcePlaybacks(RawIds.shot).size();
	}

	private List<Integer> row(String sql) {
		// A separate read-only connection to the app's database file, closed again before
		// returning.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		List<Integer> row = new ArrayList<Integer>();
		// Only the first row is read; an empty result gives an empty list because moveToFirst() is
		// false.
		for (int i = 0; c.moveToFirst() && i < c.getColumnCount(); i++) row.add(c.getInt(i));
		c.close();
		db.close();
		return row;
	}
}
