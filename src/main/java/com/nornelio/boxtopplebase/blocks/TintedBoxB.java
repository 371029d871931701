/*
 * Block for code 202, which BodyFactory builds as a non-sensor dynamic box. It uses the same color
 * value as TintedBoxC and TintedBoxD, with high friction.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class TintedBoxB extends SpriteObject {

  public static final float restitution = 0.2f;
  public static final float density = 0.3f;
  public static final float friction = 0.8f;
  
  private static final int typeId = 202;
  private static final int color = 0xffafd68e;
  
  public TintedBoxB(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
  }

}
