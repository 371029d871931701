/*
 * Block for code 204, which BodyFactory builds as a non-sensor dynamic box. Its physics values and
 * area match WhiteCrate's; only the type code differs.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class WhiteBlock extends SpriteObject {

  public static final float restitution = 0.3f;
  public static final float density = 0.3f;
  public static final float friction = 1f;
  
  private static final int typeId = 204;
  private static final int color = 0xffffffff;
  
  public WhiteBlock(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
    // Set after super() so that this value is the one kept; WhiteBlockSmall does not set area.
    area = 100;
  }

}
