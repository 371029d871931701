/*
 * Block for code 206, which BodyFactory builds as a non-sensor dynamic box. It shares its color
 * value with TintedBoxB and has the bounciest box settings here.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class TintedBoxD extends SpriteObject {

  public static final float restitution = 0.6f;
  public static final float density = 0.5f;
  public static final float friction = 0.1f;
  
  private static final int typeId = 206;
  private static final int color = 0xffafd68e;
  
  public TintedBoxD(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
  }

}
