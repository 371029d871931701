/*
 * Block for code 205, which BodyFactory builds as a non-sensor dynamic box. It uses the same color
 * as WhiteBlock but lighter, bouncier and slicker values, and leaves area unset.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class WhiteBlockSmall extends SpriteObject {

  public static final float restitution = 0.5f;
  public static final float density = 0.1f;
  public static final float friction = 0.1f;
  
  private static final int typeId = 205;
  private static final int color = 0xffffffff;
  
  public WhiteBlockSmall(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
  }

}
