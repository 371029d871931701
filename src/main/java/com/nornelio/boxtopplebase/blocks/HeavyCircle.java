/*
 * Block for code 303, which BodyFactory builds as a dynamic circle whose radius is half the sprite
 * width. Its density of 5 is the highest of the three circle types.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class HeavyCircle extends SpriteObject {

  public static final float restitution = 0.2f;
  public static final float density = 5f;
  public static final float friction = 0.7f;
  
  private static final int typeId = 303;
  
  public HeavyCircle(Context context, BoardState boardState) {
    super(context, typeId, 0, density, friction, restitution, boardState);
  }

}
