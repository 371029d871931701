package com.nornelio.boxtopplebase;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.nornelio.boxtopplebase.blocks.BodyException;
import com.nornelio.boxtopplebase.blocks.BodyFactory;
import com.nornelio.boxtopplebase.blocks.GameConstants;
import com.nornelio.boxtopplebase.blocks.SpriteObject;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.level.BoardState;
import com.nornelio.boxtopplebase.level.LevelParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Model class for the game logic.
 * contains the world which controls the game objects that exist
 * and performs animations and physics simulation. 
 * 
 *
 */
public class GameModel {
	
	private boolean previewMode = false;
	private static final String LOG_TAG = "[GameModel]";
	
	/** name of level resource to load in level mode. */
	private String levelName = "";
	/** index number of level resource to load in level mode. */
	private int levelIndex = 0;
	
	/** Box2D world used to track game entities and apply forces to them. */
	private World world = null;
	/** the world's bodies, refilled by getBodies so each draw pass allocates no list. */
	private final Array bodies = new Array();
	/** contains the current gravity. */
	private Vector2 gravity = null;
	
	/** accumulator so we know when to update the screen. */
	private long accumulator = 0;
	/** holds list of bodies that need to be destroyed each step of the game. */
	private ArrayList bodiesToDestroy = new ArrayList();
	
	/** indicates if the level is in a state to fire big bonus ball. */
	private boolean bonusArmed = false;
	/** indicates if game is complete and player is no longer allowed to shoot. */
	private boolean gameOver = false;
	/** contains the current count of targets left in level (requires at least 1 to keep playing). */
	private int targetCount = 0;
	/** contains the current count of bonus obstacles on the current level. */
	private int bonusCount = 0;
	/** count of the number of ammunition left in current level (must have at least 1 to shoot). */
	private int ammo = 0;
	/** indicates which type of score bar to use (blocks, crates, or neutral). */
	private int scoreType = 0;
	/** Box2D object that is currently aimed. */
	Body aimedBody = null;
	/** body that will be assigned once know partner body is found. */
	private Body pendingBody = null;
	/** pending body that is connected to the action body once processed. */
	private Body partnerBody = null;
	/** temporary object that contains properties for object that is currently aimed. */
	SpriteObject aimedItem = null;
	/** contains the current sprite object availible in the world being stepped. */
	private SpriteObject currentItem = null;
	/** temporary object that contains properties for object that is being destroyed on current step. */
	private SpriteObject destroyedItem = null;
	/** indicates which object that needs to be destroyed. */
	private int destroyIndex = 0;
	/** location where user has last tapped within the canvas. */
	private float targetX = 0, targetY = 0;
	/** angle that the bullet is launched at. */
	private float launchAngle = 0;
	/** intermediate value used to determine angle of cannon. */
	private float aimDeltaX = 0, aimDeltaY = 0;
	/** amount that the cannon should be rotated to. */
	private float aimAngle = 0;
	/** indicates that aim has recently left current object and been assigned to another. */
	boolean aimChanged = false;
	/** force applied at launch angle. */
	private float forceX = 0, forceY = 0;
	/** moment the ball was last fired. */
	private long launchTime = 0;
	
	/** sprite object that contains the first partner body during collision. */
	SpriteObject contactItemA = null;
	/** sprite object that contains the second partner body during collision. */
	SpriteObject contactItemB = null;
	/** sprite object that contains the first partner body during collision-end. */
	SpriteObject endItemA = null;
	/** sprite object that contains the second partner body during collision-end. */
	SpriteObject endItemB = null;
	
	/** width of game in pixels. */
	private int width = 0;
	/** height of the game in pixels. */
	private int height = 0;
	
	/** score required to achieve one star. */
	private int oneStarScore = 0;
	/** score required to achieve two stars. */
	private int twoStarScore = 0;
	/** score required to achieve three stars. */
	private int threeStarScore = 0;
	
	/** context of the score view if activated. */
	com.nornelio.boxtopplebase.views.ScoreView scoreView = null;
	
	
	/**
	 * Constructs a new GameModel in preview mode.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public GameModel(Context context){
		// Preview mode never sets scoreView, so it stays null. isLevelOver and awardLeftovers
		// dereference it and are for level mode only.
		this.previewMode = true;
		buildDefaultLevel(context);
	}
	
	/**
	 * Constructs a new GameModel with the given score view and level index.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param scoreView display on top of the game canvas
	 * @param levelIndex number of level resource to build
	 * 
	 * @throws BodyException when a problem occurs creating objects
	 * @throws IOException when there is a problem reading the resource
	 * @throws XmlPullParserException when there is a problem parsing the resource
	 */
	public GameModel(Context context, com.nornelio.boxtopplebase.views.ScoreView scoreView, int levelIndex) 
		throws BodyException, IOException, XmlPullParserException {
		this.scoreView = scoreView;
		this.levelIndex = levelIndex;
		// levelName stays empty here, which makes restart() reload by resource index.
		loadLevel(context, LevelParser.parseLevelResource(context, levelIndex));
	}
	
	/**
	 * Constructs a new GameModel with the given score view and level file.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param scoreView display on top of the game panel which contains the score bar
	 * @param fileName name of the level file to load
	 * 
	 * @throws BodyException
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public GameModel(Context context, com.nornelio.boxtopplebase.views.ScoreView scoreView, String fileName)
		throws BodyException, IOException, XmlPullParserException {
		this.scoreView = scoreView;
		// A non-empty file name makes restart() reload from this file instead of the resource
		// index.
		this.levelName = fileName;
		loadLevel(context, LevelParser.parseLevelXml(fileName));
	}

	/**
	 * Clears the world and loads the level state.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param levelState list of states for all objects currently within level.
	 * 
	 * @throws BodyException
	 */
	private void loadLevel(Context context, ArrayList levelState) throws BodyException {
		// Every counter, flag and the aim are reset because restart() reuses this object with a
		// new world.
		this.bodiesToDestroy.clear();
		this.targetCount = 0;
		this.bonusCount = 0;
		this.ammo = 0;
		this.bonusArmed = false;
		this.gameOver = false;
		this.aimedBody = null;
		this.aimedItem = null;
		this.gravity = new Vector2(0, 10);
		// The second argument lets resting bodies sleep.
		this.world = new World(this.gravity, true);
		this.world.setContactListener( new GameContactListener(this) );
		// Entries are read in order. A cannon-range entry consumes the following entry as its
		// partner, so the index also advances inside the loop.
		for(int i = 0; i < levelState.size(); i++){
			// The type -1 entry carries the board size and star thresholds. It adds a floor at y
			// -13, side walls at x -13 and width+13, and a type 502 body at y -height/2. width/2
			// is integer division before the cast: width 481 gives x 240.
			if(((BoardState)levelState.get(i)).getType() == -1){
				this.width = (int) ((BoardState)levelState.get(i)).getWidth();
				this.height = (int) ((BoardState)levelState.get(i)).getHeight();
				this.oneStarScore = ((BoardState)levelState.get(i)).getOneStarScore();
				this.twoStarScore = ((BoardState)levelState.get(i)).getTwoStarScore();
				this.threeStarScore = ((BoardState)levelState.get(i)).getThreeStarScore();
				BodyFactory.createBody(context, world, 
					new BoardState("", 501, 0, 
					((float)(this.width / 2)), -13f, ((float)(this.width * 100)), 60f, 0f, 0));
				BodyFactory.createBody(context, world, 
					new BoardState("", 501, 0, 
					-13f, ((float)(this.height / 2)), 60f, ((float)(this.height * 100)), 0f, 0));
				BodyFactory.createBody(context, world, 
					new BoardState("", 501, 0, 
					((float)(this.width + 13)), ((float)(this.height / 2)), 60f, ((float)(this.height * 100)), 0f, 0));
				BodyFactory.createBody(context, world, 
					new BoardState("", 502, 0, 
					((float)(this.width / 2)), ((float)(-this.height / 2)), ((float)(this.width * 100)), 60f, 0f, 0));
			}else{
				// Every created body is expected to carry a SpriteObject as user data; the cast
				// relies on it.
				this.pendingBody = BodyFactory.createBody(context, world, ((BoardState)levelState.get(i)));
				this.currentItem = (SpriteObject)(pendingBody.getUserData());
				if(currentItem.isCannonRange()){
					// A cannon-range entry must be followed by its partner. As the last entry it
					// throws IndexOutOfBoundsException.
					i++;
					this.partnerBody = BodyFactory.createBody(context, world, (BoardState)levelState.get(i));
					BodyFactory.createRevoluteJoint(world, partnerBody, pendingBody);
					this.currentItem.setBody(partnerBody);
					((SpriteObject)(partnerBody.getUserData())).fireVolley();
					// Level ammo is the sum of each partner's shots after fireVolley().
					this.ammo += ((SpriteObject)(partnerBody.getUserData())).getShots();
					// With one cannon it starts aimed and active. Once a second cannon loads, the
					// earlier one is deactivated and no body is aimed, so the player has to tap a
					// cannon first.
					if(aimedItem != null){
						this.aimedItem.setActive(false);
						this.aimedBody = null;
					}else{
						this.aimedBody = partnerBody;
						this.aimedItem = (SpriteObject)(aimedBody.getUserData());
						((SpriteObject)(partnerBody.getUserData())).setActive(true);
					}
				}else if(currentItem.isBlockRange()){
					// Type 205 blocks are counted and then taken back, so they never count as
					// targets. Type 203 blocks count both as a target and as a bonus.
					this.targetCount++;
					if(currentItem.isType203()){
						this.bonusCount++;
					}else if(currentItem.isType205()){
						this.targetCount--;
					}
				}
			}
		}
	}
	
	/**
	 * Queues a body up for destruction.
	 * Don't allow if part of the boundry walls (SensorRange objects).
	 * 
	 * @param b Body to destroy
	 * @param userData user data for Bodies
	 */
	void queueForDestruction(Body b, SpriteObject userData){
		// Sensor-range bodies are never queued, so the boundary bodies survive every destroy pass.
		if(!userData.isSensorRange()){
			this.bodiesToDestroy.add(b);
		}
	}
	
	/**
	 * Processes on a collision that has occurred.
	 * Performs powerup processing based on body hit.
	 * 
	 * @param item game object to be destroyed
	 * @param area the area of the object that hit this item
	 */
	final void onHit(Body b, SpriteObject item, int area){
		// hide() below makes any later contact with the same block return here before update()
		// destroys its body.
		if (!item.isVisible() || item.isConsumed() || !item.isBlockRange()){
			return;
		}
		// scoreType is 0 by default, 2 for type 204 (which also arms the bonus) and 1 for type
		// 203. Type 205 ends the game with its own fixed score call instead.
		scoreType = 0;
		if(item.isType204()){
			this.bonusArmed = true;
			scoreType = 2;
		}else if(item.isType205()){
			this.gameOver = true;
			scoreView.addScore(0, 1, 0, 5);
			item.hide();
			return;
		}else if(item.isType203()){
			this.bonusCount--;
			scoreType = 1;
		}
		this.scoreView.addScore(item.getArea(), area, item.getColor(), scoreType);
		//User data is not destroyed until end of step so it can be easily identified, 
		//hide the item once hit so it is not ever counted again.
		item.hide();
	}
	
	/**
	 * Applies a force to the object transforming its path along one of the four axes.
	 */
	final void applyDirectionalForce(Body b, SpriteObject userData){
		// Only the first matching direction applies. It is called from beginContact, so the 2200
		// push happens once per contact, not every step. Up is negative y.
		if(userData.isForceUp()){
			b.applyForceToCenter(0,-2200,true);
		}else if(userData.isForceDown()){
			b.applyForceToCenter(0,2200,true);
		}else if (userData.isForceLeft()){
			b.applyForceToCenter(-2200,0,true);
		}else if (userData.isForceRight()){
			b.applyForceToCenter(2200,0,true);
		}
	}

	/**
	 * Constructs stock level for preview mode.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	private void buildDefaultLevel(Context context){
		// Preview uses a fixed 500x400 board and SimpleContactListener, which destroys on contact
		// instead of scoring.
		this.bodiesToDestroy.clear();
		this.targetCount = 0;
		this.bonusCount = 0;
		this.bonusArmed = false;
		this.gameOver = false;
		this.gravity = new Vector2(0, 10);
		this.world = new World(this.gravity, true);
		this.world.setContactListener( new SimpleContactListener(this) );
		this.width = 500;
		this.height = 400;
		try{
			BodyFactory.createBody(context, world, new BoardState("", 502, 0, -115, 40, 60, 100, 0f, 0));
			BodyFactory.createBody(context, world, new BoardState("", 502, 0, -60, -50, 200, 100, 0f, 0));
			// Each random body gets a height bound 50 larger than the one before, from height+50
			// up to height+250.
			BodyFactory.createRandomBody(context, world, width, height+50);
			BodyFactory.createRandomBody(context, world, width, height+100);
			BodyFactory.createRandomBody(context, world, width, height+150);
			BodyFactory.createRandomBody(context, world, width, height+200);
			BodyFactory.createRandomBody(context, world, width, height+250);
			
			// Seven type 601 bodies at y 15, spaced 95 apart: x 0, 95 … 570. update() respawns a
			// destroyed one at x 615.
			for(int i = 0; i < 7; i++){
				BodyFactory.createBody(context, world, 
					new BoardState("", 601, 1, 
					(i * 95f), 15f, 0f, 0f, 0f, 0));
			}
		}catch(BodyException be){
		}
	}
	
	/**
	 * Convenience method to retrieve stars for a given score.
	 * 
	 * @param score number of points user has accumulated during the level
	 * 
	 * @return stars rating
	 */
	public int getStarsForScore(int score){
		// Thresholds are read as ascending. Reaching a threshold exactly earns that star: with
		// oneStarScore 100, score 100 gives 1.
		if(score < this.oneStarScore){
			return 0;
		}else if(score < this.twoStarScore){
			return 1;
		}else if(score < this.threeStarScore){
			return 2;
		}
		return 3;
	}
	
	/**
	 * Convenience method to retrieve points remaining till next star.
	 * 
	 * @param score number of points user has accumulated during the level
	 * @param maxed true if user has already reached three stars
	 * 
	 * @return points remaining, -1 for maxed, 0 for exiactly 3 stars
	 */
	public int getScoreToNextStar(int score, boolean maxed){
		// With thresholds 100/200/300, score 150 returns 50. Any score of 300 or more with maxed
		// false returns 0.
		if(maxed){
			return -1;
		}else if(score < this.oneStarScore){
			return this.oneStarScore - score;
		}else if(score < this.twoStarScore){
			return this.twoStarScore - score;
		}else if(score < this.threeStarScore){
			return this.threeStarScore - score;
		}
		return 0;
	}
	
	/**
	 * Quick accessor method for iterating through box2d bodies.
	 * 
	 * @return iteration of world contents
	 */
	public Iterator getBodies(){
		this.world.getBodies(bodies);
		return bodies.iterator();
	}

	/**
	 * Sets the level's gravity and reapplies 
	 * 
	 * @param gx the new gravity on the x-axis
	 * @param gy the new gravity on the y-axis
	 */
	public void setGravity(float gx, float gy){
		// Keeps the stored vector and the world's gravity in step.
		this.gravity.set(gx, gy);
		world.setGravity(new Vector2(gx, gy));
	}
	
	/**
	 * Rotates the cannon based on X and Y coordinates.
	 * Rotation of aimedBody is recorded for later use.
	 * 
	 * @param dragX
	 * @param dragY
	 * @param tileSize value of pixels per zoom
	 * @param zoom the current zoom used on the screen
	 * @param canvasHeight the height of the game canvas needed to translate to matrix
	 */
	public void aimCannon(float dragX, float dragY, float tileSize, float zoom, float canvasHeight){
		if(aimedBody == null){
			return;
		}
		// The world position is scaled by tileSize*zoom/30 to screen pixels. On y the screen is
		// flipped by canvasHeight - dragY, and the double minus adds the scaled body y.
		aimDeltaX = dragX - ((aimedBody.getPosition().x * tileSize * zoom) / 30f);
		aimDeltaY = (canvasHeight - dragY) - -((aimedBody.getPosition().y * tileSize * zoom) / 30f);
		//used delta to calculate angle
		aimAngle = (float)Math.atan2(aimDeltaY, aimDeltaX);
		//set the rotation on the body
		aimedBody.setTransform(aimedBody.getPosition(), -aimAngle);
		
		Logger.logDebug(LOG_TAG, " rotateCannon calc=" + aimedBody.getTransform().getRotation() + " angle=" + aimAngle);
	}
	
	/**
	 * Called by the activity when user selects the reload menu option.
	 * Disposes the current world and loads the level again.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public void restart(Context context) throws BodyException, IOException, XmlPullParserException{
		// The old world is disposed before loadLevel builds a new one. Bodies from it must not be
		// used afterwards.
		if(world != null){
			world.dispose();
		}
		if(scoreView != null){
			scoreView.reset();
		}
		if(levelName.length() > 0){
			loadLevel(context, LevelParser.parseLevelXml(levelName));
		}else{
			loadLevel(context, LevelParser.parseLevelResource(context, levelIndex));
		}
	}
	
	/**
	 * Disposes the world when the model is discarded. The model must not be used afterwards.
	 */
	public void dispose(){
		world.dispose();
		world = null;
	}
	
	
	/**
	 * Selects any cannons that are near the given coordinates.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param dragX the x coordinate on screen that is used to select a body query
	 * @param dragY the y coordinate on screen that is used to select a body query
	 * @param tileSize value of pixels per zoom
	 * @param zoom the zoom controller for the width and height of the game
	 * @param canvasHeight the height of the game canvas needed to translate to matrix
	 */
	public void selectBodyAt(Context context, float dragX, float dragY, float tileSize, float zoom, float canvasHeight) {
    	// Both axes scale by width/10/tileSize. With width 480, tileSize 48 and dragX 100, targetX
    	// is 100.
    	targetX = ((width * dragX / 10f) / tileSize );
		//translates coordinates to use y-axis pointing up
    	targetY = -( (canvasHeight - dragY) * width / 10f / tileSize);
    	//find any cannons that are near this modified coordinate by a 2x2
		world.QueryAABB( new AimQueryCallback(this), targetX - 2, targetY - 2, targetX + 2, targetY + 2);
    }
	
	/**
	 * Updates the objects in the world with a timestep.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param elapsedTime how long it took to update frame
	 */
	public void update(Context context, long elapsedTime) {
        // Fixed 20 ms steps with 4 velocity and 2 position iterations. elapsedTime 45 runs two
        // steps and carries 5 ms to the next call.
        this.accumulator += elapsedTime;
        //keep updating the value until it matches the game's framerate
        while (this.accumulator >= GameConstants.TICK_MILLIS) {
            this.world.step(GameConstants.TIME_STEP, GameConstants.VELOCITY_ITERATIONS, GameConstants.POSITION_ITERATIONS);
            this.accumulator -= GameConstants.TICK_MILLIS;
        }
        //check if any bodies have been collided with and need to be destroyed from the last step.
        //this must be done after the world step so the objects do not interrupt the contact listener.
        if(bodiesToDestroy.size() > 0){
        	destroyIndex = 0;
        	while(destroyIndex < bodiesToDestroy.size()){
        		destroyedItem = (SpriteObject)((Body)bodiesToDestroy.get(destroyIndex)).getUserData();
        		// Type 205 blocks were never counted as targets, so they are not subtracted.
        		if(destroyedItem.isBlockRange()){
        			if(!destroyedItem.isType205()){
        				this.targetCount--;
        			}
        		}
        		this.world.destroyBody(((Body)bodiesToDestroy.get(destroyIndex)));
        		//only in preview mode, regenerate an obstacle to refill the level
        		if(previewMode){
	        		try{
	        			if(destroyedItem.isMovingPlatform()){
	        				BodyFactory.createBody(context, world, 
        					new BoardState("", 601, 1, 
        					615f, 15f, 0f, 0f, 0f, 0));
	        			}else{
	        				BodyFactory.createRandomBody(context, world, width, height);
	        			}
	        		}catch(BodyException be){
	        		}
        		}
        		destroyIndex++;
        	}
        	// The queue is cleared only after every entry is destroyed. Nothing is queued
        	// meanwhile because no step runs in this loop.
        	bodiesToDestroy.clear();
        }
	}
	
	
	/**
	 * Getter for the level width.
	 * 
	 * @return the width of the level. 
	 */
	public int getWidth() {
		return width;
	}


	/**
	 * Launches an object that is controlled by the cannon aimed so far.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public void fireNormal(Context context) throws BodyException {
		// Order of guards: a cannon must be aimed, the level must still allow shots, and this
		// cannon must have a shot left.
		if(aimedBody == null){
			//not ready, no cannon selected
			return;
		}
		if(isNoMoreShots()){
			//must be over now
			return;
		}
		if(aimedItem.getShots() <= 0){
			//can't shoot yet
			return;
		}
		aimedItem.consumeShot();
		// Level coordinates are the world position times 20 with y negated, the same scale
		// BoardState uses.
		Body launchedBullet = BodyFactory.createBody(context, world, 
			new BoardState("", 301, 1, 
			(aimedBody.getPosition().x * 20f), -(aimedBody.getPosition().y * 20f), 0f, 0f, 0f, 0));
		
		// Negating the rotation undoes the negation in aimCannon. Scaling by mass gives every
		// bullet the same acceleration. Rotation -π/4 gives forceX ≈ 1414·m and forceY ≈ -1414·m.
		launchAngle = -aimedBody.getTransform().getRotation();
		launchTime = System.currentTimeMillis();
		forceX = (float)(2000 * Math.cos(launchAngle) * launchedBullet.getMass()); 
		forceY = (float)(2000 * Math.sin(-launchAngle) * launchedBullet.getMass());
		launchedBullet.applyForce(new Vector2(forceX, forceY), launchedBullet.getPosition(), true);

		SoundManager.playShotEffect(context);

		//decrement shot for this level
		this.ammo--;
	}
	

	/**
	 * Checks to see if user has selected a target, if so, applies dragging calculation.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param dragX the x coordinate on screen that is used to select a body query
	 * @param dragY the y coordinate on screen that is used to select a body query
	 * @param tileSize value of pixels per zoom
	 * @param zoom the zoom controller for the width and height of the game
	 * @param canvasHeight the height of the game canvas needed to translate to matrix
	 */
	public void onDrag(Context context, float dragX, float dragY, float tileSize, float zoom, float canvasHeight){
		//continue to control cannon if there is a body aimed at it
		if(aimedBody != null){
			//don't allow user to rotate object after it's been fired.
			if(aimedBody != null && !aimedItem.isFired()){
				//allow the user to rotate the appropriate cannon if it has been setup
				if(!aimChanged){
					// The aim follows a drag only if this press did not just switch cannons.
					// onRelease clears aimChanged.
					this.aimCannon(dragX, dragY, tileSize, zoom, canvasHeight);
				}
			}
		}
	}

	
	/**
	 * Getter for the level height.
	 * 
	 * @return the height of the level. 
	 */
	public int getHeight() {
		return height;
	}

	
	/**
	 * Launches 3 objects that is controlled by the cannon aimed so far.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public void fireTriple(Context context)  throws BodyException {
		if(aimedBody == null){
			//not ready, no cannon selected
			return;
		}
		if(isNoMoreShots()){
			//must be over now
			return;
		}
		if(aimedItem.getShots() <= 0){
			//can't shoot yet
			return;
		}
		// One cannon shot and one level ammo buy all three bullets.
		aimedItem.consumeShot();
		Body launchedBullet = BodyFactory.createBody(context, world, 
			new BoardState("", 302, 1, 
			(aimedBody.getPosition().x * 20f), -(aimedBody.getPosition().y * 20f), 0f, 0f, 0f, 0));
		launchAngle = -aimedBody.getTransform().getRotation();
		launchTime = System.currentTimeMillis();
		forceX = (float)(3400 * Math.cos(launchAngle) * launchedBullet.getMass()); 
		forceY = (float)(3400 * Math.sin(-launchAngle) * launchedBullet.getMass());
		launchedBullet.applyForce(new Vector2(forceX, forceY), launchedBullet.getPosition(), true);
		SoundManager.playShotEffect(context);
		//fire second shot
		Body secondBullet = BodyFactory.createBody(context, world, 
				new BoardState("", 302, 1, 
				(aimedBody.getPosition().x * 20f), -(aimedBody.getPosition().y * 20f), 0f, 0f, 0f, 0));
		// The three forces are 100%, 80% and 60% of 3400 (3400, 2720, 2040). The bullets share one
		// angle and spread along it.
		forceX = (float)(2720 * Math.cos(launchAngle) * launchedBullet.getMass()); 
		forceY = (float)(2720 * Math.sin(-launchAngle) * launchedBullet.getMass());
		secondBullet.applyForce(new Vector2(forceX, forceY), launchedBullet.getPosition(), true);
		SoundManager.playShotEffect(context);
		//fire third shot
		Body thirdBullet = BodyFactory.createBody(context, world, 
				new BoardState("", 302, 1, 
				(aimedBody.getPosition().x * 20f), -(aimedBody.getPosition().y * 20f), 0f, 0f, 0f, 0));
		forceX = (float)(2040.0001220703125 * Math.cos(launchAngle) * launchedBullet.getMass()); 
		forceY = (float)(2040.0001220703125 * Math.sin(-launchAngle) * launchedBullet.getMass());
		thirdBullet.applyForce(new Vector2(forceX, forceY), launchedBullet.getPosition(), true);
		SoundManager.playShotEffect(context);
		//decrement shot for this level
		this.ammo--;
	}

	/**
	 * Checks to see if user has selected a target, if so, finds and fires the cannon.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param dragX the x coordinate on screen that is used to select a body query
	 * @param dragY the y coordinate on screen that is used to select a body query
	 * @param tileSize value of pixels per zoom
	 * @param zoom the zoom controller for the width and height of the game
	 * @param canvasHeight the height of the game canvas needed to translate to matrix
	 */
	public void onRelease(Context context, float dragX, float dragY, float tileSize, float zoom, float canvasHeight){
		if(aimedBody != null){
			// A tap that only selected a different cannon does not fire. aimChanged is reset on
			// every release, so the next release fires. Cannons that are neither single nor triple
			// fire heavy.
			if(!aimChanged){
				try{
					if(aimedItem.isCannonSingle()){
						fireNormal(context);
					}else if(aimedItem.isCannonTriple()){
						fireTriple(context);
					}else {
						fireHeavy(context);
					}
				}catch(BodyException be){
				}
			}
		}
		aimChanged = false;
	}

	
	/**
	 * Launches a heavy object that is controlled by the cannon aimed so far.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public void fireHeavy(Context context)  throws BodyException {
		if(aimedBody == null){
			//not ready, no cannon selected
			return;
		}
		if(isNoMoreShots()){
			//must be over now
			return;
		}
		if(aimedItem.getShots() <= 0){
			//can't shoot yet
			return;
		}
		aimedItem.consumeShot();
		Body launchedBullet = BodyFactory.createBody(context, world, 
			new BoardState("", 303, 1, 
			(aimedBody.getPosition().x * 20f), -(aimedBody.getPosition().y * 20f), 0f, 0f, 0f, 0));
		// A heavy bullet falls at 30% of world gravity and is launched with 1500 per unit mass.
		launchedBullet.setGravityScale(0.3f);
		launchAngle = -aimedBody.getTransform().getRotation();
		launchTime = System.currentTimeMillis();
		forceX = (float)(1500 * Math.cos(launchAngle) * launchedBullet.getMass()); 
		forceY = (float)(1500 * Math.sin(-launchAngle) * launchedBullet.getMass());
		launchedBullet.applyForce(new Vector2(forceX, forceY), launchedBullet.getPosition(), true);
		SoundManager.playShotEffect(context);
		//decrement shot for this level
		this.ammo--;
	}
	
	
	/**
	 * Determines if there are any more objects left on the board to destroy or paths to travel along.
	 * 
	 * @return true if there are no more actions/destruction to come. 
	 */
	public boolean isLevelOver(){
		// Ends once targets or ammo run out, the score view has nothing pending and 300 ms have
		// passed since the last launch. gameOver ends it at once. Before any shot launchTime is 0,
		// so the delay is already met.
		return ((targetCount <= 0 || ammo <= 0) && (scoreView.isEmpty() && (System.currentTimeMillis() - this.launchTime) > 300)) || gameOver;
	}
	
	/**
	 * non-waiting method to determine if the user can shoot anymore.
	 * 
	 * @return true once all the targets have been hit or the player has ran out of ammo.
	 */
	public boolean isNoMoreShots(){
		// Unlike isLevelOver, this ignores the score view and the launch delay.
		return targetCount <= 0 || ammo <= 0 || gameOver;
	}


	/**
	 * Getter for targetCount.
	 * 
	 * @return the number of targets left in level. 
	 */
	public int getTargetCount() {
		return targetCount;
	}

	/**
	 * Getter for bonusCount.
	 * 
	 * @return the number of bonus objects left in level. 
	 */
	public int getBonusCount() {
		return bonusCount;
	}

	/**
	 * Getter for gameOver.
	 * 
	 * @return the gameOver flag. 
	 */
	public boolean isGameOver() {
		return gameOver;
	}


	/**
	 * Getter for bonusArmed.
	 * 
	 * @return the bonusArmed flag. 
	 */
	public boolean isBonusArmed() {
		return bonusArmed;
	}
	
	/**
	 * Processes adding block and ammo bonus in high ranges.
	 * 
	 * @return true if any bonus was added
	 */
	public boolean awardLeftovers(){
		boolean overOnBlocks = false;
		// After a type 205 hit, no leftovers are paid.
		if(!this.gameOver){
			if(this.targetCount == 0){
				this.scoreView.addScore(100, 1, 0, 4);
				// -1 marks the clear-board bonus as paid, so a second call cannot add it again.
				this.targetCount = -1;
				overOnBlocks = true;
			}
			if(this.ammo > 0){
				// Leftover ammo is paid once, then zeroed for the same reason.
				this.scoreView.addScore(this.ammo, 100, 0, 3);
				ammo = 0;
				overOnBlocks = true;
			}
		}
		return overOnBlocks;
	}
	
}
