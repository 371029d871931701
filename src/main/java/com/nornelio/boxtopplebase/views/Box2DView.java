package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;
import com.nornelio.boxtopplebase.GameModel;
import com.nornelio.boxtopplebase.blocks.SpriteObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Renderer for Box2D World, displaying all defined geometry according to the set
 * {@link GameModel}. Currently supports circles and convex polygons.
 */
public class Box2DView extends View {
	// Debugging
	private static boolean DEBUG_DRAW = false;

	/**
	 * Model set with call to {@link #setModel(GameModel)}.
	 */
	private GameModel model = null;

	/**
	 * Set when any body was found moving during the last draw pass.
	 */
	private boolean hasMovingBodies = false;

	/**
	 * Drawing state is kept in fields so no objects are allocated per frame. This means drawBodies
	 * and drawShape must not run concurrently.
	 */
	private Iterator bodyIterator = null;
	private Body body = null;
	private Fixture fixture = null;

	private SpriteObject bodyData = null;
	private SpriteObject linkedData = null;
	private Array fixtures = null;

	/**
	 * Shape details.
	 */
	private Shape shape = null;
	private float pixelScale = 0;

	/**
	 * Circle parameters.
	 */
	private float circleRadius = 0;
	private CircleShape circleShape = null;

	/**
	 * Polygon parameters.
	 */
	private PolygonShape polygonShape = null;
	private Path polygonPath = null;
	private float minX = 0;
	private float minY = 0;

	/**
	 * Polygon vertex details.
	 */
	private float vertexX = 0;
	private float vertexY = 0;
	private Vector2 vertexTmp = new Vector2();

	// Reused to avoid allocations while drawing
	private Vector2 bodyPosition = new Vector2();
	private int vertexIndex = 0;
	private int fixtureIndex = 0;

	/**
	 * Whether the current body's outline is filled.
	 */
	private boolean visible = true;
	private float zoom = 1f;
	private float scale = 1f;
	private float scaleBase = 1f;
	private float viewWidth = 1f;
	private float worldWidth = 1f;
	private float worldHeight = 1f;
	private float panX = 0f;
	private float panY = 0f;
	private float velocityX = 0f;
	private float velocityY = 0f;
	private float leftBound = 0f;
	private float topBound = 0f;
	private float offsetX = 0f;
	private float offsetY = 0f;
	private float groundY = 0f;

	/**
	 * Bodies drawn after all others.
	 */
	private ArrayList deferredBodies = new ArrayList();

	private Paint bitmapPaint;
	private Paint fillPaint;

	/**
	 * Simple constructor for programmatic instantiation.
	 */
	public Box2DView(Context context) {
		super(context);
		setupView(context);
	}

	/**
	 * Standard constructor for instantiation from layout.
	 */
	public Box2DView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}

	/**
	 * Extended constructor for instantiation from layout.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 *            the style
	 */
	public Box2DView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView(context);
	}

	/**
	 * Draws all bodies of the set {@link GameModel}: shot bodies first, then
	 * the remaining ones, and bodies with a special role last. Also updates
	 * {@link #hasMovingBodies}.
	 * 
	 * @param canvas
	 */
	private void drawBodies(Canvas canvas) {
		// Reset check
		hasMovingBodies = false;
		// The deferred list is rebuilt on every pass, so a body's special role is checked again
		// each frame.
		deferredBodies.clear();

		// First draw all shot bodies, then the rest
		bodyIterator = model.getBodies();
		// Shot bodies are drawn first, so every other body is painted over them. Every body's user
		// data must be a SpriteObject.
		while (bodyIterator.hasNext()) {
			body = (Body) bodyIterator.next();
			bodyData = (SpriteObject) body.getUserData();

			if (bodyData.isShot()) {
				// Movement check for dynamic bodies
				if (!hasMovingBodies && body.getType() == BodyType.DynamicBody) {
					// A shot dynamic body counts as moving if either velocity component exceeds 4,
					// or if its absolute y is past groundY. These are world units, not pixels.
					if ((Math.abs(body.getLinearVelocity().x) > 4)
							|| (Math.abs(body.getLinearVelocity().y) > 4)
							|| (Math.abs(body.getPosition().y) > groundY))
						hasMovingBodies = true;
				}

				// Get fixture data from all linked bodies
				fixtures = body.getFixtureList();
				for (fixtureIndex = 0; fixtureIndex < fixtures.size; fixtureIndex++) {
					fixture = (Fixture) fixtures.get(fixtureIndex);
					shape = fixture.getShape();

					// Draw this shape
					drawShape(canvas, body.getPosition(), body.getAngle(),
							shape, bodyData);
				}
			}
		}

		// Now draw all other bodies from the scene
		bodyIterator = model.getBodies();
		while (bodyIterator.hasNext()) {
			body = (Body) bodyIterator.next();
			bodyData = (SpriteObject) body.getUserData();

			// Skip shot bodies
			if (!bodyData.isShot()) {
				// Any awake dynamic body counts as moving
				if (!hasMovingBodies
						&& body.getType() == BodyType.DynamicBody
						&& !bodyData.isCannonRange())
				{
					// Only reached while no motion has been found yet. Cannon-range bodies never
					// count as moving, even while awake.
					hasMovingBodies |= body.isAwake();
				}

				// Special-role bodies are still checked for motion above; only their drawing is
				// postponed, which puts them on top.
				if (bodyData.hasSpecialRole()) {
					// Render after all others
					deferredBodies.add(body);
				} else {
					// Get fixture data from all linked bodies
					fixtures = body.getFixtureList();
					for (fixtureIndex = 0; fixtureIndex < fixtures.size; fixtureIndex++) {
						fixture = (Fixture) fixtures.get(fixtureIndex);
						shape = fixture.getShape();

						// Draw this shape
						drawShape(canvas, body.getPosition(), body.getAngle(),
								shape, bodyData);
					}
				}
			}
		}

		// Render all postponed bodies
		bodyIterator = deferredBodies.iterator();
		while (bodyIterator.hasNext()) {
			body = (Body) bodyIterator.next();

			// Get fixture data from all linked bodies
			fixtures = body.getFixtureList();
			for (fixtureIndex = 0; fixtureIndex < fixtures.size; fixtureIndex++) {
				fixture = (Fixture) fixtures.get(fixtureIndex);
				shape = fixture.getShape();

				// Draw this shape
				drawShape(canvas, body.getPosition(), body.getAngle(), shape,
						(SpriteObject) body.getUserData());
			}
		}
	}

	/**
	 * Draws one shape of a body at its position and angle, with the body's
	 * bitmap and, if flagged, a filled outline.
	 * 
	 * @param canvas
	 * @param position
	 * @param angle
	 * @param shape
	 * @param linkedData
	 */
	private void drawShape(Canvas canvas, Vector2 position, float angle,
			Shape shape, SpriteObject linkedData) {
		// Scale to pixel coordinates according to viewport size
		pixelScale = getWidth() / 30f;

		// Keep using same vector object to avoid cyclical call to GC
		bodyPosition.x = position.x;
		bodyPosition.y = position.y;
		// The world spans 30 units across the view width, so a 1080 px view gives 36 px per unit.
		// scl scales bodyPosition in place and returns it, so drawPosition is the same reused
		// vector.
		Vector2 drawPosition = bodyPosition.scl(pixelScale);

		canvas.save();
		// Box2D angles are in radians and Canvas.rotate takes degrees. Rotating about the body
		// position turns fixture offsets and vertices with the body until restore.
		canvas.rotate(angle * 180f / MathUtils.PI, drawPosition.x, drawPosition.y);

		if (linkedData != null) {
			// Whether to fill the outline
			visible = linkedData.isConsumed();

			if (shape.getType() == Shape.Type.Circle) {
				circleShape = (CircleShape) shape;

				// Add position and apply pixel scale
				drawPosition.add(circleShape.getPosition().scl(pixelScale));
				circleRadius = circleShape.getRadius() * pixelScale;

				// Bitmaps are drawn from their top left corner
				if (linkedData.getBitmap() != null) {
					// Draw texture centered, using circle diameter
					canvas.drawBitmap(linkedData.getBitmap(), drawPosition.x
							- circleRadius, drawPosition.y - circleRadius,
							bitmapPaint);
				}

				// The translucent fill goes over the bitmap, so a consumed body shows greyed out.
				if (DEBUG_DRAW || visible)
					canvas.drawCircle(drawPosition.x, drawPosition.y,
							circleRadius, fillPaint);
			} else if (shape.getType() == Shape.Type.Polygon) {
				polygonShape = (PolygonShape) shape;

				// Start the path at the first vertex
				minX = Float.MAX_VALUE;
				minY = Float.MAX_VALUE;
				vertexX = 0;
				vertexY = 0;
				// The path starts at vertex 0, and the loop also visits vertex 0, giving a
				// zero-length first segment. Drawing with FILL closes the contour implicitly.
				polygonShape.getVertex(0, vertexTmp);

				if (DEBUG_DRAW || visible) {
					// Create new path
					polygonPath = new Path();
					polygonPath.moveTo(drawPosition.x + vertexTmp.x * pixelScale,
							drawPosition.y + vertexTmp.y * pixelScale);
				}

				// Now run through all vertices
				for (vertexIndex = 0; vertexIndex < polygonShape
						.getVertexCount(); vertexIndex++) {
					// Fetch vertex
					polygonShape.getVertex(vertexIndex, vertexTmp);

					// Add position and apply pixel scale
					vertexX = drawPosition.x + vertexTmp.x * pixelScale;
					vertexY = drawPosition.y + vertexTmp.y * pixelScale;

					// Find minimum values
					if (vertexX < minX)
						minX = vertexX;
					if (vertexY < minY)
						minY = vertexY;

					if (DEBUG_DRAW || visible)
						polygonPath.lineTo(vertexX, vertexY);
				}

				// The bitmap sits at the top-left of the polygon's bounding box and is pushed down
				// by speed * viewWidth / 1280. A speed of 10 with viewWidth 640 moves it 5
				// px.
				if (linkedData.getBitmap() != null) {
					// Draw texture at minimum coordinates
					canvas.drawBitmap(linkedData.getBitmap(),
							minX,
							minY + linkedData.getSpeed()
									* (viewWidth / 1280f), bitmapPaint);

					// The overlay is chosen by the shot count of the linked body's data, and the
					// arrow is drawn only while that data is active. The field linkedData holds
					// the linked data, while the parameter holds the cannon's own data.
					if (linkedData.isCannonRange()
							&& linkedData.isFlaggedCannon()) {
						// Overlay chosen by the state of the linked body
						this.linkedData = (SpriteObject) linkedData.getBody()
								.getUserData();
						canvas.drawBitmap(linkedData
								.getBitmapById(this.linkedData.getShots()),
								minX, minY, bitmapPaint);

						if (this.linkedData.isActive()) {
							canvas.drawBitmap(linkedData.getArrowBitmap(),
									minX, minY, bitmapPaint);
						}
					}
				}

				if (DEBUG_DRAW || visible)
					canvas.drawPath(polygonPath, fillPaint);
			}
		}

		// Pairs with save() above and is reached on every path, so rotations do not pile up
		// between shapes.
		canvas.restore();
	}

	/**
	 * Applies panning velocity, clamps the offsets to the limits, then
	 * translates and scales the canvas before drawing all bodies.
	 * 
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The origin moves to the bottom-left, then the pan and the scale are applied, in that
		// order. Nothing is drawn, and no velocity decays, until a model is set.
		if (model != null) {
			// Check velocity against minimal impact
			if (Math.abs(velocityX) < 0.10) {
				velocityX = 0;
			} else {
				velocityX *= 0.95f;
			}
			offsetX += velocityX;

			if (Math.abs(velocityY) < 0.10) {
				velocityY = 0;
			} else {
				velocityY *= 0.95f;
			}
			offsetY += velocityY;

			// panX is kept between 0 and (viewWidth - worldWidth) * zoom * f, where f = (scale - (1
			// - scaleBase)) / scaleBase; at scale 1, f = 1. offsetX is pulled back to the edge so
			// that panning the other way responds at once. zoom and scaleBase must be non-zero.
			if (leftBound + offsetX >= 0) {
				offsetX = -1 * leftBound;
				panX = 0;
				velocityX = 0;
			} else if ((leftBound + offsetX) / zoom <= (-1 * worldWidth + viewWidth)
					* ((scale - (1 - scaleBase)) / scaleBase)) {
				offsetX = ((-1 * worldWidth + viewWidth)
						* ((scale - (1 - scaleBase)) / scaleBase) * zoom - leftBound);
				panX = ((viewWidth - worldWidth) * zoom * ((scale - (1 - scaleBase)) / scaleBase));
			} else {
				panX = leftBound + offsetX;
			}

			// Y mirrors X, but panY ranges upward from 0 to worldHeight * zoom * f.
			if (topBound + offsetY <= 0) {
				offsetY = -1 * topBound;
				panY = 0;
				velocityY = 0;
			} else if ((topBound + offsetY) / zoom >= worldHeight
					* ((scale - (1 - scaleBase)) / scaleBase)) {
				offsetY = (worldHeight * ((scale - (1 - scaleBase)) / scaleBase)
						* zoom - topBound);
				panY = (worldHeight * zoom * ((scale - (1 - scaleBase)) / scaleBase));
			} else {
				panY = topBound + offsetY;
			}

			// Fix to bottom left
			canvas.translate(0, getHeight());
			// Follow on translated surface
			canvas.translate(panX, panY);
			// Apply current scale
			canvas.scale(scale, scale);

			// Draw the actual content
			drawBodies(canvas);
		}
	}

	public void setModel(GameModel model) {
		this.model = model;
	}

	/**
	 * Initialize paint colors and style.
	 * 
	 * @param context
	 *            the {@link Context}
	 */
	private void setupView(Context context) {
		// Fill bitmaps onto bodies
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);

		// Translucent fill for body outlines
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setFilterBitmap(true);
		fillPaint.setDither(true);
		fillPaint.setStyle(Paint.Style.FILL);
		// ARGB with alpha 0x99, about 60% opaque dark grey.
		fillPaint.setColor(0x99444444);
	};

	/**
	 * Sets the panning velocity.
	 * 
	 * @param dx
	 * @param dy
	 */
	public void setVelocity(float dx, float dy) {
		// Gesture speed is divided by 100 and scaled by zoom. A 2000 px/s fling at zoom 1 pans 20
		// px in the first frame.
		velocityX = dx / 100 * zoom;
		velocityY = dy / 100 * zoom;
	}

	/**
	 * Sets the targeted scale and offsets to match it.
	 * 
	 * @param targetX
	 * @param targetY
	 * @param targetScale
	 */
	public void setPanTarget(float targetX, float targetY, float targetScale) {
		scale = targetScale;
		// The accumulated offsets are kept; the new bounds are clamped against them on the next
		// draw.
		leftBound = zoom * targetX;
		topBound = zoom * targetY;
	}

	/**
	 * Sets the limits for panning and scaling.
	 */
	public void setLimits(float scaleDelta, float zoom, float viewWidth,
			float viewHeight, float worldWidth, float worldHeight, float ground) {
		// Calculate view specific base scale
		scaleBase = 1 - scaleDelta;

		// Base scale factor is one
		scale = 1f;

		// scaleDelta must not be 1, since onDraw divides by scaleBase. Resetting scale to 1 makes
		// the pan range factor exactly 1.
		this.zoom = zoom;
		this.viewWidth = viewWidth;
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		this.groundY = ground;
	}

	/**
	 * Indicates movement found during the last draw pass.
	 * 
	 * @return flag indicating at least one body was moving.
	 */
	public boolean isMoving() {
		// Reflects the last draw pass only, so the value is stale until onDraw runs again.
		return hasMovingBodies;
	}
}
