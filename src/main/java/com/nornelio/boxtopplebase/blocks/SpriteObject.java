/*
 * Builds a drawable, physics-ready game piece from one board entry. The constructor converts the
 * entry's pixel position and size into world units by dividing by 20 and negating y, converts its
 * angle into radians, and fetches a pre-scaled, pre-rotated bitmap. Bitmaps and their original
 * pixel sizes live in three static maps shared by every instance. Those maps fill lazily, so each
 * image-and-angle pair is decoded once. A numeric type code drives the is* predicates that
 * classify the piece, while the shot count, visibility, consumption and the Box2D body attached
 * through setBody are per-instance state changed after construction.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Display;
import android.view.WindowManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.level.BoardState;

import java.util.HashMap;

public class SpriteObject {

	/**
	 * Keyed by Integer. Keys 0 to 5 hold the cannon counter images and key 6 the arrow, all loaded
	 * by the first construction. Every other key is the image code times 1000 plus the angle in
	 * degrees, so one image at two angles takes two entries. Nothing in this class removes
	 * entries.
	 */
	private static HashMap bitmapCache = new HashMap();
	/**
	 * Original pixel width and height of each decoded resource, taken before any scaling or
	 * rotation and stored under the same keys as bitmapCache. The constructor falls back to these
	 * when the board entry gives no size.
	 */
	private static HashMap widthCache = new HashMap();
	private static HashMap heightCache = new HashMap();
	
	
	private Bitmap bitmap;
	/**
	 * Starts at 0 on every new instance, so the constructor's check always passes and the display
	 * width is read on each construction.
	 */
	private int screenWidth = 0;

	protected boolean flagged = false;
	private int color = 0;
	private int code = 0;
	private int category = 0;
	private int imageId = 0;
	
	private float width = 0.0f;
	private float height = 0.0f;
	private float halfWidth = 0.0f;
	/**
	 * Set as a side effect by loadBitmap on this instance; stays 0 if this instance loaded
	 * nothing.
	 */
	private float scale = 0.0f;
	private float angle = 0.0f;
	private float offsetX = 0.0f, offsetY = 0.0f, offsetZ = 0.0f;
	protected float speed = 0.0f;
	
	private float density = 0.0f, friction = 0.0f, restitution = 0.0f;
	
	private Body body = null;
	
	private boolean fired = false;
	private boolean active = false;
	private boolean visible = true;
	private boolean consumed = false;
	/**
	 * Shots remaining, taken from the board entry and lowered by consumeShot and fireVolley.
	 */
	private int shots = 0;
	
	/**
	 * Width times height in world units, truncated to an int.
	 */
	protected int area = 0;
	
	public SpriteObject(Context context, int code, int color, float density, float friction, float restitution, BoardState state) {
		
		// The type code that all the is* checks below test.
		this.code = code;
		this.color = color;
		
		// A zero image code means no object bitmap: imageId stays 0 and bitmap stays null.
		category = state.getImageCode();
		if (category != 0) {
			// Folds the angle into the cache key so each rotation gets its own bitmap. For
			// example, image code 20102 at 90 degrees gives key 20102090.
			imageId = (int) (category * 1000 + state.getAngle());			
		}
		
		this.density = density;
		this.friction = friction;
		this.restitution = restitution;
		
		// Board coordinates divided by 20 give world units, with y negated. For example, board
		// (200, 100) becomes (10, -5).
		offsetX = state.getX() / 20.0f;
		offsetY = -state.getY() / 20.0f;
		
		// Degrees to radians, e.g. 90 becomes about 1.5708.
		angle =   (float)(state.getAngle() * Math.PI/180);
		
		if (screenWidth == 0) {
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// Pixel width of the default display, which loadBitmap uses to pick the scale factor.
			screenWidth = display.getWidth();			
		}
		
		// cannon counters and arrow (loaded once, independent of the board)
		if (bitmapCache.get(0) == null) {
			// Key 0 serves as the marker for the whole set, so keys 0 to 6 are filled together;
			// getArrowBitmap and getBitmapById read them back.
			loadBitmap(context, 0, 0, screenWidth, Drawable.cannon_count0);
			loadBitmap(context, 1, 0, screenWidth, Drawable.cannon_count1);
			loadBitmap(context, 2, 0, screenWidth, Drawable.cannon_count2);
			loadBitmap(context, 3, 0, screenWidth, Drawable.cannon_count3);
			loadBitmap(context, 4, 0, screenWidth, Drawable.cannon_count4);
			loadBitmap(context, 5, 0, screenWidth, Drawable.cannon_count5);
			loadBitmap(context, 6, 0, screenWidth, Drawable.cannon_arrow);
		}
		
		// Object Bitmap:
		if (imageId != 0) {	
			// Check Bitmap Cache
			if (bitmapCache.get(imageId) == null) {
				// Decodes the resource for this image code and rotates it by the board angle in
				// degrees. A code with no case in resourceIdForCode yields resource id 0.
				loadBitmap(context, imageId, (int) state.getAngle(), screenWidth, resourceIdForCode(state.getImageCode()));
			}
			// Every later instance with the same key receives this same Bitmap object.
			bitmap = (Bitmap) bitmapCache.get(imageId);
		}
		
		// Size falls back to the original bitmap size when not given:
		width = state.getWidth() / 20.0f;
		if (width ==  0.0f) {
			// Integer division on the original pixel width drops the fraction, so a 130-pixel
			// image gives 6, not 6.5. The unrotated size is used even when the cached bitmap was
			// rotated.
			width = ((Integer)widthCache.get(imageId)) / 20;
		}
		height = state.getHeight() / 20.0f;
		if (height == 0.0f) {
				// Same fallback as width, using the original pixel height and integer division.
				height = ((Integer)heightCache.get(imageId)) / 20;
		}
		
		// For example, width 6 gives halfWidth 3.
		halfWidth = width / 2.0f;
		
		consumed = false;
		visible = true;
		
		// For example, 6 by 2 gives 12, and 2.5 by 2.5 gives 6 after truncation.
		area = (int) (width * height);
		
		shots = state.getShots();		
	}	
	
	/**
	 * Decodes one drawable, records its original size, then scales and rotates it and caches the
	 * result under imageId. Its parameters shadow the fields of the same names, but it still
	 * writes the instance field scale.
	 */
	private void loadBitmap(Context context, int imageId, int rotate, int screenWidth, int id) {
		
		Bitmap preBitmap ;

		Matrix matrix = new Matrix();
		preBitmap = BitmapFactory.decodeResource(context.getResources(), id);

		// Recorded before the transform, so the sizes stay in original pixels.
		widthCache.put(imageId, preBitmap.getWidth());
		heightCache.put(imageId, preBitmap.getHeight());
		
		// When screenWidth equals 30, the decoded bitmap is cached unchanged, skipping both
		// scaling and rotation.
		if (screenWidth != 30.0f) {						
			// scale the bitmap to the screen width
			scale = (float) screenWidth * preBitmap.getWidth() / 20.0f / 30.0f / preBitmap.getWidth();
			matrix.postScale(scale, scale);
			if (rotate != 0) {
				// Applied after the scale; createBitmap then sizes the output to the bounds of the
				// rotated, scaled image.
				matrix.postRotate(rotate);
			}
			// The true flag asks for filtered sampling while the matrix is applied.
			preBitmap = Bitmap.createBitmap(preBitmap, 0, 0, preBitmap.getWidth(),
					preBitmap.getHeight(), matrix, true);
		}
		
		bitmapCache.put(imageId, preBitmap);
		
	}

	/**
	 * Maps a five-digit image code to its drawable resource id. Codes sharing their first three
	 * digits form one family, for example 201xx for blue blocks and 202xx for green, and the last
	 * two digits pick the variant. Any code without a case returns 0.
	 */
	private int resourceIdForCode(int objectImageCode) {

		int id = 0;

		switch (objectImageCode) {

		case 60101:
			id = Drawable.moving_platform_200x120;
			break;

		case 10101:
			id = Drawable.platform_grass_120x40;
			break;
		case 10102:
			id = Drawable.platform_grass_160x40;
			break;
		case 10103:
			id = Drawable.platform_grass_200x40;
			break;
		case 10104:
			id = Drawable.platform_grass_240x40;
			break;
		case 10105:
			id = Drawable.platform_grass_280x40;
			break;
		case 10106:
			id = Drawable.platform_grass_320x40;
			break;
		case 10107:
			id = Drawable.platform_grass_360x40;
			break;
		case 10108:
			id = Drawable.platform_grass_400x40;
			break;

		case 10201:
			id = Drawable.platform_gray_100x20;
			break;

		case 20101:
			id = Drawable.block_blue_40x20;
			break;
		case 20102:
			id = Drawable.block_blue_40x40;
			break;
		case 20103:
			id = Drawable.block_blue_60x20;
			break;
		case 20104:
			id = Drawable.block_blue_60x60;
			break;
		case 20105:
			id = Drawable.block_blue_80x20;
			break;
		case 20106:
			id = Drawable.block_blue_80x80;
			break;
		case 20107:
			id = Drawable.block_blue_100x20;
			break;
		case 20108:
			id = Drawable.block_blue_100x100;
			break;
		case 20109:
			id = Drawable.block_blue_120x20;
			break;
		case 20110:
			id = Drawable.block_blue_100x40;
			break;
		case 20111:
			id = Drawable.block_blue_60x40;
			break;
		case 20112:
			id = Drawable.block_blue_120x40;
			break;
		case 20113:
			id = Drawable.block_blue_140x20;
			break;
		case 20114:
			id = Drawable.block_blue_140x40;
			break;
		case 20115:
			id = Drawable.block_blue_160x20;
			break;
		case 20116:
			id = Drawable.block_blue_160x40;
			break;
		case 20117:
			id = Drawable.block_blue_180x20;
			break;
		case 20118:
			id = Drawable.block_blue_180x40;
			break;
		case 20119:
			id = Drawable.block_blue_200x20;
			break;
		case 20120:
			id = Drawable.block_blue_200x40;
			break;
		case 20121:
			id = Drawable.block_blue_80x40;
			break;

		case 20201:
			id = Drawable.block_green_120x20;
			break;
		case 20202:
			id = Drawable.block_green_100x40;
			break;
		case 20203:
			id = Drawable.block_green_40x20;
			break;
		case 20204:
			id = Drawable.block_green_40x40;
			break;
		case 20205:
			id = Drawable.block_green_60x20;
			break;
		case 20206:
			id = Drawable.block_green_60x60;
			break;
		case 20207:
			id = Drawable.block_green_80x20;
			break;
		case 20208:
			id = Drawable.block_green_80x80;
			break;
		case 20209:
			id = Drawable.block_green_100x20;
			break;
		case 20210:
			id = Drawable.block_green_100x100;
			break;
		case 20211:
			id = Drawable.block_green_60x40;
			break;
		case 20212:
			id = Drawable.block_green_120x40;
			break;
		case 20213:
			id = Drawable.block_green_140x20;
			break;
		case 20214:
			id = Drawable.block_green_140x40;
			break;
		case 20215:
			id = Drawable.block_green_160x20;
			break;
		case 20216:
			id = Drawable.block_green_160x40;
			break;
		case 20217:
			id = Drawable.block_green_180x20;
			break;
		case 20218:
			id = Drawable.block_green_180x40;
			break;
		case 20219:
			id = Drawable.block_green_200x20;
			break;
		case 20220:
			id = Drawable.block_green_200x40;
			break;
		case 20221:
			id = Drawable.block_green_80x40;
			break;

		case 20301:
			id = Drawable.block_star_40x40;
			break;
		case 20302:
			id = Drawable.block_star_60x60;
			break;
		case 20303:
			id = Drawable.block_star_80x80;
			break;

		case 20401:
			id = Drawable.block_level_40x40;
			break;
		case 20402:
			id = Drawable.block_level_60x60;
			break;
		case 20403:
			id = Drawable.block_level_80x80;
			break;

		case 20501:
			id = Drawable.block_lose_40x40;
			break;
		case 20502:
			id = Drawable.block_lose_60x60;
			break;
		case 20503:
			id = Drawable.block_lose_80x80;
			break;

		case 20601:
			id = Drawable.block_purple_120x20;
			break;
		case 20602:
			id = Drawable.block_purple_100x40;
			break;
		case 20603:
			id = Drawable.block_purple_40x20;
			break;
		case 20604:
			id = Drawable.block_purple_40x40;
			break;
		case 20605:
			id = Drawable.block_purple_60x20;
			break;
		case 20606:
			id = Drawable.block_purple_60x60;
			break;
		case 20607:
			id = Drawable.block_purple_80x20;
			break;
		case 20608:
			id = Drawable.block_purple_80x80;
			break;
		case 20609:
			id = Drawable.block_purple_100x20;
			break;
		case 20610:
			id = Drawable.block_purple_100x100;
			break;
		case 20611:
			id = Drawable.block_purple_60x40;
			break;
		case 20612:
			id = Drawable.block_purple_120x40;
			break;
		case 20613:
			id = Drawable.block_purple_140x20;
			break;
		case 20614:
			id = Drawable.block_purple_140x40;
			break;
		case 20615:
			id = Drawable.block_purple_160x20;
			break;
		case 20616:
			id = Drawable.block_purple_160x40;
			break;
		case 20617:
			id = Drawable.block_purple_180x20;
			break;
		case 20618:
			id = Drawable.block_purple_180x40;
			break;
		case 20619:
			id = Drawable.block_purple_200x20;
			break;
		case 20620:
			id = Drawable.block_purple_200x40;
			break;
		case 20621:
			id = Drawable.block_purple_80x40;
			break;

		case 20701:
			id = Drawable.block_orange_120x20;
			break;
		case 20702:
			id = Drawable.block_orange_100x40;
			break;
		case 20703:
			id = Drawable.block_orange_40x20;
			break;
		case 20704:
			id = Drawable.block_orange_40x40;
			break;
		case 20705:
			id = Drawable.block_orange_60x20;
			break;
		case 20706:
			id = Drawable.block_orange_60x60;
			break;
		case 20707:
			id = Drawable.block_orange_80x20;
			break;
		case 20708:
			id = Drawable.block_orange_80x80;
			break;
		case 20709:
			id = Drawable.block_orange_100x20;
			break;
		case 20710:
			id = Drawable.block_orange_100x100;
			break;
		case 20711:
			id = Drawable.block_orange_60x40;
			break;
		case 20712:
			id = Drawable.block_orange_120x40;
			break;
		case 20713:
			id = Drawable.block_orange_140x20;
			break;
		case 20714:
			id = Drawable.block_orange_140x40;
			break;
		case 20715:
			id = Drawable.block_orange_160x20;
			break;
		case 20716:
			id = Drawable.block_orange_160x40;
			break;
		case 20717:
			id = Drawable.block_orange_180x20;
			break;
		case 20718:
			id = Drawable.block_orange_180x40;
			break;
		case 20719:
			id = Drawable.block_orange_200x20;
			break;
		case 20720:
			id = Drawable.block_orange_200x40;
			break;
		case 20721:
			id = Drawable.block_orange_80x40;
			break;

		case 30101:
			id = Drawable.shot_single;
			break;

		case 30201:
			id = Drawable.shot_triple;
			break;

		case 30301:
			id = Drawable.shot_big;
			break;

		// Each cannon family has a base image under its xx01 code and a second image under xx02.
		case 40101:
			id = Drawable.cannon_single_base;
			break;
		case 40102:
			id = Drawable.cannon_single;
			break;

		case 40201:
			id = Drawable.cannon_triple_base;
			break;
		case 40202:
			id = Drawable.cannon_triple;
			break;

		case 40301:
			id = Drawable.cannon_big_base;
			break;
		case 40302:
			id = Drawable.cannon_big;
			break;

		case 50301:
			id = Drawable.sensor_multiplier2_60x60;
			break;

		case 50401:
			id = Drawable.sensor_multiplier3_60x60;
			break;

		case 50501:
			id = Drawable.sensor_multiplier5_60x60;
			break;

		case 50601:
			id = Drawable.sensor_multiplier10_60x60;
			break;

		case 50701:
			id = Drawable.sensor_multipliern1_60x60;
			break;

		case 50801:
			id = Drawable.sensor_destructor_60x60;
			break;
			
		case 50901:
			id = Drawable.sensor_forceu_80x60;
			break;
			
		case 51001:
			id = Drawable.sensor_forced_80x60;
			break;
			
		case 51101:
			id = Drawable.sensor_forcel_60x80;
			break;
			
		case 51201:
			id = Drawable.sensor_forcer_60x80;
			break;			

		// Codes 51301 to 51314 select the numbered instruction images in order.
		case 51301:
			id = Drawable.instruction_01;
			break;
		case 51302:
			id = Drawable.instruction_02;
			break;
		case 51303:
			id = Drawable.instruction_03;
			break;
		case 51304:
			id = Drawable.instruction_04;
			break;
		case 51305:
			id = Drawable.instruction_05;
			break;
		case 51306:
			id = Drawable.instruction_06;
			break;
		case 51307:
			id = Drawable.instruction_07;
			break;
		case 51308:
			id = Drawable.instruction_08;
			break;
		case 51309:
			id = Drawable.instruction_09;
			break;
		case 51310:
			id = Drawable.instruction_10;
			break;
		case 51311:
			id = Drawable.instruction_11;
			break;
		case 51312:
			id = Drawable.instruction_12;
			break;
		case 51313:
			id = Drawable.instruction_13;
			break;
		case 51314:
			id = Drawable.instruction_14;
			break;

		}

		return id;
	}

	/**
	 * True for any flagged object, any block code accepted by isBlock, and any of the four force
	 * sensor codes.
	 */
	public boolean hasSpecialRole() {
		return (flagged || isBlock() || isForceSensor());
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * Reads key 6, which the first construction fills; this returns null if no SpriteObject has
	 * been built yet.
	 */
	public Bitmap getArrowBitmap() {
		return ((Bitmap) bitmapCache.get(6));
	}

	public Body getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	public int getCategory() {
		return category;
	}

	public int getArea() {
		return area;
	}

	public int getColor() {
		return color;
	}

	public float getDensity() {
		return density;
	}

	public float getFriction() {
		return friction;
	}

	public float getRestitution() {
		return restitution;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public float getOffsetZ() {
		return offsetZ;
	}

	public float getSpeed() {
		return speed;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getAngle() {
		return angle;
	}

	public float getHalfWidth() {
		return halfWidth;
	}

	public int getShots() {
		return shots;
	}

	/**
	 * Post-decrement returns the count before the shot, so 3 returns 3 and leaves 2. There is no
	 * floor, so the count can go below zero.
	 */
	public int consumeShot() {
		return shots--;
	}

	/**
	 * Needs more than 5 shots: with 5 nothing happens, while 8 sets fired and leaves 3. Nothing in
	 * this class sets fired back to false.
	 */
	public void fireVolley() {
		if (shots > 5 ) { 
			fired = true;
			shots = shots - 5;
		}
	}

	public boolean isFired() {
		return fired;
	}

	/**
	 * Returns whatever bitmapCache holds under that key: 0 to 5 for counters, 6 for the arrow,
	 * otherwise the composite key. Returns null when the key is absent.
	 */
	public Bitmap getBitmapById(int bitmapId) {
		return (Bitmap) bitmapCache.get(bitmapId);
	}
	
	/**
	 * The body stays null until this is called.
	 */
	public void setBody(Body b) {
		body = b;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Code 501 is also counted by isBlock.
	 */
	public boolean isCrate() {
		return code == 501;
	}

	/**
	 * Accepts codes 501 and 503 to 507; 502 is left out and has its own check in isType502.
	 */
	public boolean isBlock() {
		return (code == 501 
				|| code == 503
				|| code == 504 
				|| code == 505
				|| code == 506 
				|| code == 507);
	}
	
	/**
	 * Accepts codes 509 to 512, each of which has its own direction check below.
	 */
	public boolean isForceSensor() {
		return (code == 509
				|| code == 510
				|| code == 511
				|| code == 512);
	}
	
	public boolean isForceUp() {
		return (code == 509);
	}
	
	public boolean isForceDown() {
		return (code == 510);
	}
	
	public boolean isForceLeft() {
		return (code == 511);
	}

	public boolean isForceRight() {
		return (code == 512);
	}	
	
	public boolean isType204() {
		return code == 204;
	}

	public boolean isType205() {
		return code == 205;
	}

	public boolean isType502() {
		return code == 502;
	}

	public boolean isSensorDestructor() {
		return code == 508;
	}

	public boolean isMovingPlatform() {
		return code == 601;
	}
	
	/**
	 * Requires a code in the cannon range plus the protected flagged field, which this class never
	 * sets itself.
	 */
	public boolean isFlaggedCannon() {
		return (isCannonRange() && flagged);
	}
	
	/**
	 * Strict bounds, so this accepts 201 to 298.
	 */
	public boolean isBlockRange() {
		return code > 200 && code < 299;
	}
	
	/**
	 * Strict bounds, so this accepts 501 to 598, which includes every block and force sensor code.
	 */
	public boolean isSensorRange() {
		return code > 500 && code < 599;
	}
	
	/**
	 * Strict bounds, so this accepts 401 to 498, covering 401, 402 and 403 below.
	 */
	public boolean isCannonRange() {
		return code > 400 && code < 499;
	}
	
	public boolean isCannonSingle() {
		return code == 401;
	}
	
	public boolean isCannonTriple() {
		return code == 402;
	}
	
	public boolean isCannonBig() {
		return code == 403;
	}
	
	public boolean isType203() {
		return code == 203;
	}
	
	public boolean isShot() {
		return code == 301 
				|| code == 302
				||	code == 303;
	}	

	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * One-way here: nothing in this class makes the object visible again.
	 */
	public void hide() {
		visible = false;
	}
	
	public boolean isConsumed() {
		return consumed;
	}
	
	/**
	 * One-way here: nothing in this class clears consumed once it is set.
	 */
	public void consume() {
		consumed = true;
	}
	
	public boolean isActive() {
		return active;
	}
	
}
