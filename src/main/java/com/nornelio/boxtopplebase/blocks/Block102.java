package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block102 extends SpriteObject
{
	public static final float
		density = 1.0f,
		friction = .9f,
		restitution = .9f;
	private static final int
		kind = 102;

	public Block102(Context context, BoardState boardState)
	{
		// Same as Block101 except kind 102 and friction and restitution of .9.
		super(context, kind, 0, density, friction, restitution, boardState);
	}
}
