/*
 * Kind 508 object with zero density, friction and restitution that is flagged in every board mode,
 * unlike Block401 to Block403.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block508 extends SpriteObject
{
	public static final float
		density = 0.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 508;

	public Block508(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		flagged = true;
	}
}
