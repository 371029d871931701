package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.level.BoardState;

import java.util.Random;

/**
 * A collection of utility methods for creating Box2D objects
 */
public class BodyFactory {
  private static final String LOG_TAG = "[BodyFactory]";
  
  private static Random random = new Random();
  
  /**
   * Overwritten by every createRandomBody call and shared by all callers.
   */
  private static int bodyType = 0;
  
  /**
   * Create a body of a random type at a random x position
   * @param context Context passed in to load resources with sprite data
   * @param world World to create the body
   * @param width Range of the random x position
   * @param height Base y position; the body starts 50 above it
   * @return The newly created body
   * @throws BodyException if the random type has no body
   */
  public static Body createRandomBody(Context context, World world, int width, int height) throws BodyException {
    // Current type of block being dropped
    bodyType = ObjectCodes.toVariant(random.nextInt(4));
    // Description of initial state came from our body parameters
    int variantNumber = ObjectCodes.categoryOf(bodyType);
    // Variant falls in 1..variantNumber, x in 0..width-1 and the last random value in 0..359. For
    // example, height 300 starts the body at y 350. nextInt throws if width or variantNumber is
    // not positive.
    BoardState state = new BoardState("",
        bodyType,
        random.nextInt(variantNumber) + 1,
        random.nextInt(width),
        height + 50,
        0f,
        0f,
        random.nextInt(360),
        0);
    return createBody(context, world, state);
  }

  /**
   * Create a body from a board state.
   * 
   * If the code cannot be reconciled with a sprite, an Exception will be thrown.
   */
  public static Body createBody(Context context, World world, BoardState bodyState) throws BodyException {
    Body body = null;
    Logger.logDebug(LOG_TAG, "createBody " + bodyState.getLabel());
    // The code selects both the sprite class and the body type. Every 400s and 500s case is a
    // sensor, which reports contacts without a collision response.
    switch (bodyState.getCode()) {
      // Static boxes
      case 101:
        body = createBoxBody(world, new Block101(context, bodyState), false, BodyType.StaticBody);
        break;
      case 102:
        body = createBoxBody(world, new Block102(context, bodyState), false, BodyType.StaticBody);
        break;
      // Dynamic boxes
      case 201:
        body = createBoxBody(world, new TintedBox(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 202:
        body = createBoxBody(world, new TintedBoxB(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 203:
        body = createBoxBody(world, new WhiteCrate(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 204:
        body = createBoxBody(world, new WhiteBlock(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 205:
        body = createBoxBody(world, new WhiteBlockSmall(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 206:
        body = createBoxBody(world, new TintedBoxD(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 207:
        body = createBoxBody(world, new TintedBoxC(context, bodyState), false, BodyType.DynamicBody);
        break;
      // Circle
      case 301:
        body = createDynamicCircleBody(world, new LightCircle(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 302:
        body = createDynamicCircleBody(world, new MediumCircle(context, bodyState), false, BodyType.DynamicBody);
        break;
      case 303:
        body = createDynamicCircleBody(world, new HeavyCircle(context, bodyState), false, BodyType.DynamicBody);
        break;
      // Special Blocks (Boxes and circles)
      case 401:
        // Variant 0 gives a static sensor box. Any other variant gives a dynamic sensor circle
        // from the same sprite class.
        if (bodyState.getVariant() == 0)
          body = createBoxBody(world, new Block401(context, bodyState), true, BodyType.StaticBody);
        else
          body = createDynamicCircleBody(world, new Block401(context, bodyState), true, BodyType.DynamicBody);
        break;
      case 402:
        if (bodyState.getVariant() == 0)
          body = createBoxBody(world, new Block402(context, bodyState), true, BodyType.StaticBody);
        else
          body = createDynamicCircleBody(world, new Block402(context, bodyState), true, BodyType.DynamicBody);
        break;
      case 403:
        if (bodyState.getVariant() == 0)
          body = createBoxBody(world, new Block403(context, bodyState), true, BodyType.StaticBody);
        else
          body = createDynamicCircleBody(world, new Block403(context, bodyState), true, BodyType.DynamicBody);
        break;
      // Sensor boxes
      case 501:
        body = createBoxBody(world, new Block501(context, bodyState), true, BodyType.StaticBody);
        break;
      case 502:
        // This is the only dynamic sensor box here. createBoxBody sets its gravity scale to 0
        // through isType502.
        body = createBoxBody(world, new Block502(context, bodyState), true, BodyType.DynamicBody);
        break;
      case 503:
        body = createBoxBody(world, new GroundMarkerTwo(context, bodyState), true, BodyType.StaticBody);
        break;
      case 504:
        body = createBoxBody(world, new GroundMarkerThree(context, bodyState), true, BodyType.StaticBody);
        break;
      case 505:
        body = createBoxBody(world, new GroundMarkerFive(context, bodyState), true, BodyType.StaticBody);
        break;
      case 506:
        body = createBoxBody(world, new GroundMarkerTen(context, bodyState), true, BodyType.StaticBody);
        break;
      case 507:
        body = createBoxBody(world, new GroundMarkerMinusOne(context, bodyState), true, BodyType.StaticBody);
        break;
      case 508:
        body = createBoxBody(world, new Block508(context, bodyState), true, BodyType.StaticBody);
        break;
      case 509:
        body = createBoxBody(world, new Block509(context, bodyState), true, BodyType.StaticBody);
        break;
      case 510:
        body = createBoxBody(world, new Block510(context, bodyState), true, BodyType.StaticBody);
        break;
      case 511:
        body = createBoxBody(world, new Block511(context, bodyState), true, BodyType.StaticBody);
        break;
      case 512:
        body = createBoxBody(world, new Block512(context, bodyState), true, BodyType.StaticBody);
        break;
      case 513:
        body = createBoxBody(world, new Block513(context, bodyState), true, BodyType.StaticBody);
        break;
      // Kinematic block
      case 601:
        // A kinematic body is not moved by gravity or contacts. It only follows the velocity that
        // createKinematicBody sets.
        body = createKinematicBody(world, new Block601(context, bodyState), false, BodyType.KinematicBody);
        break;
      default:
        // Unknown codes fail with the state's label as the message rather than returning null.
        throw new BodyException("" + bodyState.getLabel());
    }
    // Every case either assigns body or throws, so this never returns null.
    return body;
  }

  // Create a body with a circle fixture
  private static Body createDynamicCircleBody(World world, SpriteObject sprite, boolean isSensor, BodyType bt) {
    BodyDef bd = new BodyDef();

    bd.type = bt;
    bd.position.set(sprite.getOffsetX(), sprite.getOffsetY());
    // Damping values match createBoxBody and createKinematicBody.
    bd.angularDamping = 0.05f;
    bd.linearDamping = 0.3f;

    Body body = world.createBody(bd);

    FixtureDef fd = createCircleFixture(sprite, isSensor);
    body.createFixture(fd);
    // The fixture keeps its own copy of the shape.
    fd.shape.dispose();
    // createRevoluteJoint casts this user data to SpriteObject, so every body built here must
    // carry its sprite.
    body.setUserData(sprite);

    return body;
  }

  private static FixtureDef createFixtureDef(float density, float friction,
      float restitution, boolean isSensor) {
    FixtureDef fd = new FixtureDef();
    fd.density = density;
    fd.friction = friction;
    fd.restitution = restitution;
    fd.isSensor = isSensor;
    return fd;
  }

  // Generate Circle fixture
  private static FixtureDef createCircleFixture(SpriteObject sprite, boolean isSensor) {
    FixtureDef fd = createFixtureDef(sprite.getDensity(), sprite.getFriction(), sprite.getRestitution(), isSensor);

    CircleShape cs = new CircleShape();
    // The radius is half the sprite's width, so the circle's diameter equals that width.
    cs.setRadius(sprite.getHalfWidth());
    fd.shape = cs;

    return fd;
  }

  /**
   * Helper method to create a revolute joint anchored at the world center of the first body
   * @param world World to create the joint in
   * @param objectA First body, also the anchor
   * @param objectB Second body
   * @return The created joint
   */
  public static Joint createRevoluteJoint(World world, Body objectA, Body objectB) {
    RevoluteJointDef jd = new RevoluteJointDef();

    // Add a motor when the first body's shot count is above 5
    if (((SpriteObject) objectA.getUserData()).getShots() > 5) {
      jd.enableMotor = true;
      jd.maxMotorTorque = 3000.0f;
      jd.motorSpeed = 1f;
    }

    // initialize works out each body's local anchor and reference angle from their current poses.
    // Both bodies must therefore already be in place.
    jd.initialize(objectA, objectB, objectA.getWorldCenter());

    return world.createJoint(jd);
  }

  // Create a body with a box fixture
  private static Body createBoxBody(World world, SpriteObject sprite, boolean isSensor, BodyType bt) {
    BodyDef bd = new BodyDef();

    bd.type = bt;
    bd.position.set(sprite.getOffsetX(), sprite.getOffsetY());
    bd.angularDamping = 0.05f;
    bd.linearDamping = 0.3f;

    // These bodies are not affected by gravity
    if (sprite.isType502())
      bd.gravityScale = 0;

    Body body = world.createBody(bd);

    FixtureDef fd = createBoxFixture(sprite, isSensor);
    body.createFixture(fd);
    fd.shape.dispose();
    body.setUserData(sprite);

    return body;
  }

  private static FixtureDef createBoxFixture(SpriteObject sprite, boolean isSensor) {
    FixtureDef fd = createFixtureDef(sprite.getDensity(), sprite.getFriction(), sprite.getRestitution(), isSensor);

    PolygonShape ps = new PolygonShape();
    // setAsBox takes half-extents, so a 40 by 20 sprite gives 20 by 10. The center and angle are
    // in body-local coordinates.
    ps.setAsBox(sprite.getWidth() / 2f, sprite.getHeight() / 2f, new Vector2(sprite.getOffsetX(), sprite.getOffsetY()), sprite.getAngle());

    fd.shape = ps;

    return fd;
  }

  // Create a kinematic box body moving left
  private static Body createKinematicBody(World world, SpriteObject sprite, boolean isSensor, BodyType bt) {
    BodyDef bd = new BodyDef();

    // At a 0.02 s step, the velocity below of -2 on x moves the body 0.04 units left each step.
    bd.type = bt;
    bd.position.set(sprite.getOffsetX(), sprite.getOffsetY());
    bd.angularDamping = 0.05f;
    bd.linearDamping = 0.3f;

    Body body = world.createBody(bd);

    FixtureDef fd = createBoxFixture(sprite, isSensor);
    body.createFixture(fd);
    fd.shape.dispose();

    // Needs velocity to start to move
    body.setLinearVelocity(-2f, 0f);
    // The user data is needed here too, because joints cast it to SpriteObject.
    body.setUserData(sprite);

    return body;
  }
}
