/*
 * Block for code 201, which BodyFactory builds as a non-sensor dynamic box. It passes its own
 * color constant, with a light density of 0.1 and restitution 0.5.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class TintedBox extends SpriteObject {

  public static final float restitution = 0.5f;
  public static final float density = 0.1f;
  public static final float friction = 0.2f;
  
  private static final int typeId = 201;
  private static final int color = 0xff8cc8de;
  
  public TintedBox(Context context, BoardState boardState) {
    super(context, typeId, color, density, friction, restitution, boardState);
  }

}
