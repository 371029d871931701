/*
 * Runs one level of a physics game: onCreate binds the views and calls loadLevel with the intent
 * extras, which builds a GameSession and a GameModel and sets the view transform. resumeGame and
 * pauseGame start and stop MSG_UPDATE_FRAME messages on gameHandler. updateFrame steps the model
 * by elapsed time and redraws Box2DView until the level is over, then schedules the result dialog.
 * Touches go straight to the model as select, drag and release calls. onPrepareDialog turns the
 * final score into a result code and stars and records it through PackManager. The model survives
 * configuration changes through onRetainNonConfigurationInstance and is disposed only when the
 * activity finishes.
 */
package com.nornelio.boxtopplebase;

import android.app.Dialog;
import android.content.res.Configuration;
import android.crashreport.CrashHandler;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.tracking.AnalyticsTracker;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nornelio.boxtopplebase.blocks.BodyException;
import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.CustomActivityBase;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.dialog.MenuDialog;
import com.nornelio.boxtopplebase.dialog.RatingDialog;
import com.nornelio.boxtopplebase.dialog.ResultDialog;
import com.nornelio.boxtopplebase.level.GameSession;
import com.nornelio.boxtopplebase.level.PackManager;
import com.nornelio.boxtopplebase.views.Box2DView;
import com.nornelio.boxtopplebase.views.ScoreView;
import com.nornelio.boxtopplebase.views.ToastHelper;

public class GameControl extends CustomActivityBase implements OnTouchListener {
	
	private static final String TAG = "[GameControl]";

	/**
	 * Message ids for gameHandler: MSG_UPDATE_FRAME is queued by resumeGame and cleared by
	 * pauseGame, and MSG_SHOW_RESULT is queued 100 ms after the level ends.
	 */
	static final int MSG_UPDATE_FRAME = 1;
	static final int MSG_SHOW_RESULT = 2;

	/* Bundle Keys */
	public static final String packKey = "pack";
	/**
	 * Intent extra keys read by onCreate; when they are absent, the pack and level ids default to
	 * -1 and published defaults to true.
	 */
	public static final String levelKey = "level";
	public static final String scoreKey = "score";
	public static final String recordKey = "record";
	public static final String rankingKey = "ranking";
	public static final String nameKey = "name";
	public static final String publishedKey = "published";
	public static final String customKey = "custom";

	/* Game States */
	public static boolean running = false;

	/* Parameters */
	Handler gameHandler;
	/**
	 * Level description passed in the custom extra; when it is null, resetLevel builds the model
	 * from the level's resource id instead.
	 */
	String customLevel = "";
	int packIndex = -1, levelIndex = -1;
	private GameModel physicsModel = null;
	GameSession session = null;
	/**
	 * Stars newly earned in this result, set by onPrepareDialog: 0 by default, 1 for beating the
	 * level record, 2 if the score also reaches the level's score threshold.
	 */
	private int starsEarned = 0;
	/**
	 * Code passed to the result dialog: 1 for a completed level, -1 when the bonus was not armed,
	 * -2 when the model reports game over.
	 */
	private int resultCode = 0;
	/**
	 * Level name stored when a new record is set; resetLevel appends an asterisk to the ranking
	 * text while it matches the level name.
	 */
	String recordHolder = "";
	/**
	 * Scale factor, 300 divided by the model width, passed to the view limits and to every touch
	 * call; a width of 30 gives 10.
	 */
	private float scale = 1;
	private float worldWidth = 0, worldHeight = 0;
	/**
	 * Uptime in ms of the last frame; resumeGame resets it so that the first delta after a pause
	 * leaves out the paused time.
	 */
	private long lastFrameTime = 0;
	/**
	 * Set once the level is over and the result is scheduled, so updateFrame schedules it only
	 * once; resetLevel clears it.
	 */
	private boolean resultPending = false;
	/**
	 * Set by pauseGame; when it is set and no result is pending, onResume shows the menu instead
	 * of resuming.
	 */
	private boolean paused = false;
	/**
	 * Decides whether a custom level's result is saved as a player record.
	 */
	boolean published = false;
	boolean resultShown = false;

	/* Game Views */
	private Box2DView boxView = null;
	private FrameLayout gameLayout = null;
	private LinearLayout playAgainContainer = null;
	private LinearLayout statsContainer = null;

	private Button playAgainButton = null;
	private TextView totalView = null;
	ScoreView scoreView = null;
	private TextView recordView = null, rankingView = null, levelScoreView = null, levelNameView = null;

	/* Load the level by id*/
	final void loadLevel(int packId, int id, String score, String record, String ranking, String name, boolean isPublished, String model) throws BodyException {
		// The ids and custom model are stored first, because resetLevel reads customLevel and the
		// session.
		packIndex = packId;
		levelIndex = id;
		customLevel = model;

		published = isPublished;
		// If the session cannot be built, the activity finishes and the method returns, so the
		// model and the view transform stay unset.
		try {
			session = new GameSession(packIndex, levelIndex);
		} catch (Exception e) {
			finish();
			return;
		}

		// The label and stats visibility are set only when the session has a level; a null level
		// keeps the layout defaults.
		if (session.getLevel() != null) {
			levelNameView.setText(session.getLevel().getLabel());

			// hide the stats for levels up to 102
			if (session.getLevelId() <= 102) {
				statsContainer.setVisibility(View.GONE);
			} else {
				statsContainer.setVisibility(View.VISIBLE);
			}
		}

		// The model of the level left is disposed. A model kept across a configuration change comes
		// back here; resetLevel then restarts it instead of parsing the level again.
		if (physicsModel != null) {
			physicsModel.dispose();
		}
		physicsModel = (GameModel) getLastNonConfigurationInstance();
		resetLevel();

		// The transform is set only when a model exists; a BodyException from resetLevel skips it
		// entirely.
		if (physicsModel != null) {
			// create transforms
			scale = 300.0f / physicsModel.getWidth();
			// Example: a model 30 wide gives scale 10, and on a 480-pixel-wide screen worldWidth =
			// 480*30/10/30 = 48; worldHeight uses the same formula with the height.
			worldWidth = screenWidth * physicsModel.getWidth() / 10 / 30.0f;
			worldHeight = screenHeight * physicsModel.getHeight() / 10 / 30.0f;
			boxView.setLimits(scale, 1.0f, screenWidth, screenHeight, worldWidth, worldHeight, physicsModel.getHeight() / 10);
			boxView.setModel(physicsModel);
			boxView.setPanTarget(0.0f, 0.0f, scale);

			// Custom levels show the stats passed in the intent, overwriting what resetLevel just
			// set, and use the default pack color; pack levels use the pack's own color.
			if (session.isCustom()) {
				levelNameView.setText(name);
				recordView.setText("" + record);
				levelScoreView.setText("" + score);
				rankingView.setText(ranking);
				gameLayout.setBackgroundColor(getResources().getColor(ColorIds.pack_default));
				backgroundView.setBackgroundColor(getResources().getColor(ColorIds.pack_default));

				AnalyticsTracker.trackEvent("Game", "NEW", "Custom/" + session.getLevelId());
			} else {
				gameLayout.setBackgroundColor(session.getPack().getColor());
				backgroundView.setColor(session.getPack().getColor());

				AnalyticsTracker.trackEvent("Game", "NEW", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId());
			}
		}
	}

	/* Show an exception raised while parsing the model */
	void showBodyException(String message) {

		// Toasts, tracks and logs the parse failure, then finishes the activity, since no playable
		// model was built.
		ToastHelper.showResource(this, StringIds.body_exception, Toast.LENGTH_SHORT, fallbackTypeface);

		AnalyticsTracker.trackEvent("Error", "BODY_EXCEPTION", "/GameControl/Body/" + message);
		Logger.logError(TAG, "body exception: " + message);

		finish();
	}

	/* Pause the game */
	private void pauseGame() {
		Logger.logVerbose(TAG, "pause");

		// Removing the queued MSG_UPDATE_FRAME messages stops frames that were already scheduled.
		paused = true;
		gameHandler.removeMessages(MSG_UPDATE_FRAME);
	}

	/* Resume the game */
	final void resumeGame() {
		Logger.logVerbose(TAG, "resume");

		gameHandler.sendEmptyMessage(MSG_UPDATE_FRAME);
		lastFrameTime = SystemClock.uptimeMillis();
	}

	final void updateFrame() {
		// delta is the milliseconds since the previous frame and sets the model step; frames at
		// 1000 and 1016 ms give 16.
		long time = SystemClock.uptimeMillis();
		long delta = time - lastFrameTime;
		lastFrameTime = time;

		if (physicsModel != null && boxView != null) {
			physicsModel.update(this, delta);
			boxView.invalidate();
		}

		// The level ends only once the view has stopped moving and the model reports the level
		// over. While awardLeftovers returns true the check repeats on later frames; once it
		// returns false, the result is scheduled a single time.
		if (!resultPending && !boxView.isMoving() && physicsModel.isLevelOver()) {
			if (!physicsModel.awardLeftovers()) {
				resultPending = true;
				if (handler != null) {
					// Message 1 goes to the inherited handler after 50 ms; the result dialog
					// follows on gameHandler after 100 ms.
					handler.sendEmptyMessageDelayed(1, 50);
				}
				gameHandler.sendEmptyMessageDelayed(MSG_SHOW_RESULT, 100);
			}
		}
	}

	/* Reset the parameters for the level's model and load the model */
	final void resetLevel() throws BodyException {
		if (session.getLevel() != null) {
			recordView.setText("" + session.getLevel().getScore());
			levelScoreView.setText("" + session.getLevel().getRecord());

			// An asterisk marks the ranking when recordHolder matches this level's name.
			if (recordHolder.equals(session.getLevel().getName())) {
				rankingView.setText(session.getLevel().getName() + "*");
			} else {
				rankingView.setText(session.getLevel().getName());
			}

			// show the tips on level 103
			if (session.getLevelId() == 103) {
				recordView.setText(recordView.getText() + " - " + getText(StringIds.tip_worldrecord));
				levelScoreView.setText(levelScoreView.getText() + " - " + getText(StringIds.tip_bestscore));
				rankingView.setText(rankingView.getText() + " - " + getText(StringIds.tip_ranking));
			}
		}
		// totalView is null after clearGameViews, hence the check.
		if (totalView != null){
			totalView.setText("0");
		}
		scoreView.reset(); 
		
		// Clearing resultPending lets updateFrame detect the end of the restarted level.
		resultPending = false;
		try {
			// A missing model is parsed from the custom description or the level resource; an
			// existing one is restarted, and that restart is tracked as a reset.
			if (physicsModel == null) {
				if (customLevel == null) {
					physicsModel = new GameModel(this, scoreView, session.getLevel().getResourceId());
				} else {
					physicsModel = new GameModel(this, scoreView, customLevel);
				}
			} else {
				physicsModel.restart(this);

				// count resets of levels for tracking
				if (session.isCustom()) {
					AnalyticsTracker.trackEvent("Game", "RESET", "Custom/" + session.getLevelId());
				} else {
					AnalyticsTracker.trackEvent("Game", "RESET", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId());
				}
			}
		} catch (BodyException e) {
			// Parse errors are rethrown for the caller to report through showBodyException; any
			// other failure toasts, tracks, logs and finishes here.
			throw new BodyException(e.getMessage());
		} catch (Exception e) {

			ToastHelper.showResource(this, StringIds.reset_failed, Toast.LENGTH_SHORT, fallbackTypeface);
			AnalyticsTracker.trackEvent("Error", "BOX2D", "/GameControl/Box2DModel");
			Logger.logError(TAG, "" + e);

			finish();
		}
	}

	/* Play the level again */
	final void playAgain() {
		AnalyticsTracker.trackPageView("/GameControl/PlayAgain");

		// dismissDialog throws IllegalArgumentException when dialog 2 was never shown; that case
		// is ignored below.
		try {
			resetLevel();
			dismissDialog(2);
		} catch (BodyException e) {
			showBodyException(e.getMessage());
		} catch (IllegalArgumentException e) {
			// ignored
		}
	}

	/**
	 * Creates the ad view and looks up every game view; it must run after setContentView and
	 * before loadLevel, which writes to these views.
	 */
	private void bindViews() {
		// ad views
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {

			// Only screens above the large size class get the rectangle ad, and only then is
			// adsLoaded set; the result dialog receives that flag.
			adView = new AdView(this, AdSize.IAB_MRECT, "YOUR_ADMOB_PUBLISHER_ID");
			adsLoaded = true;
		} else {
			adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			adsLoaded = false;
		}

		backgroundView.setBitmap(BitmapFactory.decodeResource(getResources(), Drawable.background));

		gameLayout = (FrameLayout) findViewById(ViewIds.layout);
		// The whole game layout is the touch target, so every touch reaches onTouch and the model;
		// the screen stays on during play.
		gameLayout.setOnTouchListener(this);
		gameLayout.setKeepScreenOn(true);
		statsContainer = (LinearLayout) findViewById(ViewIds.container_stats);

		boxView = (Box2DView) findViewById(ViewIds.box2d);
		
		totalView = (TextView) findViewById(ViewIds.total);
		totalView.setTypeface(gameTypeface);

		scoreView = (ScoreView) findViewById(ViewIds.score);
		scoreView.setTypeface(gameTypeface);
		scoreView.setTotal(totalView);

		recordView = (TextView) findViewById(ViewIds.level_record);
		recordView.setTypeface(gameTypeface);
		rankingView = (TextView) findViewById(ViewIds.level_ranking);
		rankingView.setTypeface(gameTypeface);
		levelScoreView = (TextView) findViewById(ViewIds.level_score);
		levelScoreView.setTypeface(gameTypeface);
		levelNameView = (TextView) findViewById(ViewIds.level_name);
		levelNameView.setTypeface(gameTypeface);

		playAgainButton = (Button) findViewById(ViewIds.play_again);
		playAgainButton.setOnClickListener(new GameControlClickListener(this));
		playAgainContainer = (LinearLayout) findViewById(ViewIds.container_playagain);
		playAgainContainer.setOnClickListener(new GameControlTapListener(this));
	}

	/**
	 * Drops view references on destroy; the null check on totalView in resetLevel depends on this.
	 */
	private void clearGameViews() {
		totalView = null;
		statsContainer = null;
	}

	/* Handle configuration changes to program flow */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.logVerbose(TAG, "onConfigurationChanged");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// crash reporting
		CrashHandler.install(this, "http://reports.example/modules/android/crash.php");

		// The layout must be set before bindViews looks the views up.
		setContentView(LayoutIds.game);

		AnalyticsTracker.trackPageView("/GameControl");

		Logger.logVerbose(TAG, "onCreate");
		Logger.logVerbose(TAG, getResources().getConfiguration().toString());

		// message handling
		gameHandler = new GameHandler(this);

		// Sound Manager
		android.sound.SoundManager.initSounds(this, AppConfig.getPackageName(), 2);
		SoundManager.initSounds(this);
		setupViews();

		bindViews();

		try {
			// Missing extras give pack and level -1 and published true; a parse failure finishes
			// the activity through showBodyException.
			loadLevel(getIntent().getIntExtra(packKey, -1), getIntent().getIntExtra(levelKey, -1), getIntent().getStringExtra(scoreKey),
					getIntent().getStringExtra(recordKey), getIntent().getStringExtra(rankingKey), getIntent().getStringExtra(nameKey), getIntent()
							.getBooleanExtra(publishedKey, true), getIntent().getStringExtra(customKey));
		} catch (BodyException e) {
			showBodyException(e.getMessage());
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Logger.logVerbose(TAG, "onCreateDialog " + id);
		Dialog dialog;
		// Ids: 1 is the in-game menu, 2 the result dialog and 7 the rating dialog; any other id
		// goes to the superclass.
		switch (id) {

		case 1:

			MenuDialog menuDialog = new MenuDialog(this, fallbackTypeface);
			dialog = menuDialog;

			menuDialog.setFirstButtonListener(new MenuBackListener(this));
			menuDialog.setThirdButtonListener(new SoundToggleListener(this));
			menuDialog.setSixthButtonListener(new MenuResumeListener(this));
			menuDialog.setSeventhButtonListener(new MenuNextLevelListener(this));
			menuDialog.setOnCancelListener(new GameControlCancelListener(this));

			break;

		case 2:

			AnalyticsTracker.trackPageView("/GameControl/onCreateDialog/Result");

			ResultDialog resultDialog = new ResultDialog(this, gameTypeface, fallbackTypeface);
			dialog = resultDialog;

			resultDialog.setFirstButtonListener(new ResultBackListener(this));
			resultDialog.setSecondButtonListener(new ResultPlayAgainListener(this));
			resultDialog.setThirdButtonListener(new ResultNextLevelListener(this));
			resultDialog.setFourthButtonListener(new ResultShareListener(this));

			break;

		case 7:

			RatingDialog ratingDialog = new RatingDialog(this, fallbackTypeface);
			dialog = ratingDialog;

			ratingDialog.setFourthButtonListener(new LevelCompleteListener(this, ratingDialog));

			break;

		default:

			dialog = super.onCreateDialog(id, args);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		Logger.logVerbose(TAG, "onDestroy");

		// A model kept for a configuration change is still in use.
		if (physicsModel != null && isFinishing()) {
			physicsModel.dispose();
		}
		clearGameViews();
		clearViews();

		super.onDestroy();
	}

	/* Handle button presses */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both open the menu dialog and pause; returning true consumes the key, so
		// back does not close the activity.
		boolean retVal = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:

			showDialog(1);
			pauseGame();

			break;

		default:
			retVal = super.onKeyDown(keyCode, event);
			break;
		}
		return retVal;
	}

	@Override
	protected void onPause() {
		Logger.logVerbose(TAG, "onPause");

		super.onPause();

		// The public static running flag is false while paused and becomes true again in onResume.
		running = false;
		SoundManager.stopSounds(this);
		pauseGame();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		switch (id) {
		// The menu's next-level flag is true only for pack levels that PackManager reports
		// unlocked; the && skips that lookup for custom levels.
		case 1:

			((MenuDialog) dialog).updateButtons(this, true, true, true, false, !session.isCustom() && !PackManager.getLevel(session.getLevelId()).isLocked(), true, false);
			break;
		case 2:

			Logger.logInfo(TAG, "result - score=" + scoreView.getValue() + " stars=" + physicsModel.getStarsForScore(scoreView.getValue()) + " key=" + physicsModel.isBonusArmed());

			// The result code starts at 1; game over makes it -2 and an unarmed bonus makes it -1,
			// with game over taking precedence.
			resultCode = 1;
			starsEarned = 0;
			resultShown = true;

			if (physicsModel.isGameOver()) {
				resultCode = -2;
			} else if (!physicsModel.isBonusArmed()) {
				resultCode = -1;
			}

			if (!session.isCustom()) {
				// A negative result only tracks a failed unlock; a success updates the labels and
				// stars and saves the record through PackManager.
				if (resultCode < 0) {
					AnalyticsTracker.trackEvent("Game", "RESULT_UNLOCK", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId(), 0);
				} else {
					// save the score and stars
					if (scoreView.getValue() > session.getLevel().getRecord()) {

						// Example: with record 500 and score threshold 800, a score of 600 earns 1
						// star and 900 earns 2; 450 earns none and leaves the label unchanged.
						levelScoreView.setText("" + scoreView.getValue());
						recordHolder = session.getLevel().getName();
						starsEarned = 1;
						if (scoreView.getValue() >= session.getLevel().getScore()) {
							starsEarned = 2;
						}
					}
					AnalyticsTracker.trackEvent("Game", "RESULT_SCORE", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId(),
							scoreView.getValue());
					// The star event reports 3 minus the bonus count, so a bonus count of 1
					// reports 2.
					AnalyticsTracker.trackEvent("Game", "RESULT_STAR", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId(), 3 - physicsModel.getBonusCount());
					AnalyticsTracker.trackEvent("Game", "RESULT_UNLOCK", getText(session.getPack().getTitleRes()) + "/" + session.getLevelId(), physicsModel.isBonusArmed() ? 1
							: 0);
					PackManager.updateRecord(this, fallbackTypeface, session.getLevelId(), scoreView.getValue(), physicsModel.getStarsForScore(scoreView.getValue()),
							physicsModel.isBonusArmed() ? 1 : 0);
				}
				((ResultDialog) dialog).showResult(this, scoreView.getValue(), physicsModel.getStarsForScore(scoreView.getValue()), resultCode, starsEarned, physicsModel
						.getScoreToNextStar(scoreView.getValue(), !AppConfig.isFreeLicense()), adView, true, adsLoaded, fallbackTypeface);

			} else {
				// custom level
				if (resultCode < 0) {
					// For custom levels the dialog gets code 2 instead of 1 on success, and
					// starsEarned stays 0.
					AnalyticsTracker.trackEvent("Game", "RESULT_UNLOCK", "Custom/" + session.getLevelId(), 0);
				} else {
					AnalyticsTracker.trackEvent("Game", "RESULT_SCORE", "Custom/" + session.getLevelId(), scoreView.getValue());
					AnalyticsTracker.trackEvent("Game", "RESULT_STAR", "Custom/" + session.getLevelId(), 3 - physicsModel.getBonusCount());
					AnalyticsTracker.trackEvent("Game", "RESULT_UNLOCK", "Custom/" + session.getLevelId(), physicsModel.isBonusArmed()
							&& !physicsModel.isGameOver() ? 1 : 0);

					// save the score and stars for published levels
					if (published){
						PackManager.savePlayerRecord(this, session.getLevelId(), scoreView.getValue(), physicsModel.getStarsForScore(scoreView.getValue()), physicsModel.isBonusArmed() ? 1 : 0);
					}
				}
				((ResultDialog) dialog).showResult(this, scoreView.getValue(), physicsModel.getStarsForScore(scoreView.getValue()), resultCode < 0 ? resultCode : 2, starsEarned, physicsModel
						.getScoreToNextStar(scoreView.getValue(), !AppConfig.isFreeLicense()), adView, true, adsLoaded, fallbackTypeface);
			}
			break;
		default:
			super.onPrepareDialog(id, dialog, args);
			break;
		}
	}

	@Override
	protected void onResume() {
		Logger.logVerbose(TAG, "onResume");

		super.onResume();

		running = true;
		SoundManager.loadSoundStream(this);

		// A fresh start resumes at once. After a pause the menu is shown, unless a result is
		// pending; in that case frames resume as well.
		if (!paused) {
			resumeGame();
		} else if (!resultPending) {
			showDialog(1);
		} else {
			resumeGame();
		}
	}

	/* Handle configuration changes */
	@Override
	public Object onRetainNonConfigurationInstance() {

		// The model returned here comes back through getLastNonConfigurationInstance in the
		// recreated activity's loadLevel.
		return physicsModel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// A press selects the body under the finger and starts a drag, a move continues it, and a
		// lift drags to the final point before releasing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			physicsModel.selectBodyAt(this, event.getX(), event.getY(), screenWidth, scale, screenHeight);
			physicsModel.onDrag(this, event.getX(), event.getY(), screenWidth, scale, screenHeight);
			break;
		case MotionEvent.ACTION_MOVE:
			physicsModel.onDrag(this, event.getX(), event.getY(), screenWidth, scale, screenHeight);
			break;
		case MotionEvent.ACTION_UP:
			physicsModel.onDrag(this, event.getX(), event.getY(), screenWidth, scale, screenHeight);
			physicsModel.onRelease(this, event.getX(), event.getY(), screenWidth, scale, screenHeight);
			break;
		}

		// Returning true consumes ACTION_DOWN, which Android requires for the move and up events
		// to follow.
		return true;
	}
}
