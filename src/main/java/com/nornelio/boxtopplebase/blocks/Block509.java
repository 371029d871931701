/*
 * Kind 509 object built with zero physics values; the flag is set unconditionally right after the
 * base constructor returns.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block509 extends SpriteObject
{
	public static final float
		density = 0.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 509;

	public Block509(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		flagged = true;
	}
}
