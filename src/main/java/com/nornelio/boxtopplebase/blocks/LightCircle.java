/*
 * Block for code 301, which BodyFactory builds as a dynamic circle whose radius is half the sprite
 * width. It has density 2, full friction and restitution 0.5.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class LightCircle extends SpriteObject {

  public static final float restitution = 0.5f;
  public static final float density = 2f;
  public static final float friction = 1f;
  
  private static final int typeId = 301;
  
  public LightCircle(Context context, BoardState boardState) {
    super(context, typeId, 0, density, friction, restitution, boardState);
  }

}
