/*
 * Shared physics and timing values for the game. A 20 ms tick sets the Box2D time step, which is
 * run with 4 velocity and 2 position iterations.
 */
package com.nornelio.boxtopplebase.blocks;

/**
 * Game physics and timing constants
 */
public class GameConstants {
  public static final long TICK_MILLIS = 20;
  /**
   * Derived from the tick so the two stay in step: 20 / 1000f = 0.02f seconds. The float divisor
   * keeps this from being integer division, which would give zero.
   */
  public static final float TIME_STEP = TICK_MILLIS / 1000f;

  public static final int VELOCITY_ITERATIONS = 4;
  public static final int POSITION_ITERATIONS = 2;

  public static final int SCREEN_HEIGHT = 300;
  public static final int SCREEN_WIDTH = 1280;
  
  public static final float GRAVITY = 30f;

  public static final int MAX_BODIES = 20;

  public static final int FRAME_RATE = 60;

  public static final int GRID_SIZE = 13;

  public static final int SHOT_LIMIT = 60;
  
  public static final int COLUMN_COUNT = 4;
  
  public static final int BLOCK_DROP_MILLIS = 2200;
  
  public static final int SHOW_MILLIS = 2000;
  
  public static final int HIDE_MILLIS = 3400;
  
  public static final int LEVEL_DELAY_MILLIS = 1500;
}
