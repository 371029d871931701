/*
 * Same as Block508 except for the kind code, 510: zero density, friction and restitution, and
 * flagged regardless of mode.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block510 extends SpriteObject
{
	public static final float
		density = 0.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 510;

	public Block510(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		flagged = true;
	}
}
