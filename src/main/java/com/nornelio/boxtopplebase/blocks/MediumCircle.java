/*
 * Block for code 302, which BodyFactory builds as a dynamic circle whose radius is half the sprite
 * width. It has density 1, the lowest of the circles.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class MediumCircle extends SpriteObject {

  public static final float restitution = 0.5f;
  public static final float density = 1f;
  public static final float friction = 1f;
  
  private static final int typeId = 302;
  
  public MediumCircle(Context context, BoardState boardState) {
    super(context, typeId, 0, density, friction, restitution, boardState);
  }

}
