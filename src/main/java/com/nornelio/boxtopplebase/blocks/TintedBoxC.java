/*
 * Block for code 207, which BodyFactory builds as a non-sensor dynamic box. It shares its color
 * value with TintedBoxB, with full friction and low bounce.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class TintedBoxC extends SpriteObject {

  public static final float restitution = 0.1f;
  public static final float density = 0.2f;
  public static final float friction = 1f;
  
  private static final int typeId = 207;
  private static final int color = 0xffafd68e;
  
  public TintedBoxC(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
  }

}
