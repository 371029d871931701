/*
 * Kind 502 object with zero density, friction and restitution, adding nothing beyond what the
 * SpriteObject constructor does with those values.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block502 extends SpriteObject
{
	public static final float
		density = 0.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 502;

	public Block502(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);

	}
}
