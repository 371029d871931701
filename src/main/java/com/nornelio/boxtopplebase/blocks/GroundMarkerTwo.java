/*
 * Block for code 503, which BodyFactory builds as a static sensor box. It passes 0 in the color
 * slot and zero density, friction and restitution.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;

import com.nornelio.boxtopplebase.level.BoardState;

public class GroundMarkerTwo extends SpriteObject {

  public static final float restitution = 0f;
  public static final float density = 0f;
  public static final float friction = 0f;
  
  private static final int typeId = 503;
  
  public GroundMarkerTwo(Context context, BoardState boardState) {
    super(context, typeId, 0, density, friction, restitution, boardState);
    flagged = true;
    // Set after the superclass constructor runs, so the marker keeps flagged true and area 2.
    area = 2;
  }

}
