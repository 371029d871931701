package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block101 extends SpriteObject
{
	public static final float
		density = 1.0f,
		friction = .5f,
		restitution = .1f;
	private static final int
		kind = 101;

	public Block101(Context context, BoardState boardState)
	{
		// Differs from Block102 only in kind code and its friction and restitution values.
		super(context, kind, 0, density, friction, restitution, boardState);
	}
}
