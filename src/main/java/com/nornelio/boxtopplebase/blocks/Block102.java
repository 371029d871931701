package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block102 extends SpriteObject
{
	public static final float
		scale8 = 1.0f,
		bounce = .9f,
		drag = .9f;
	private static final int
		kind = 102;

	public Block102(Context context, BoardState boardState)
	{
		// Same as Block101 except kind 102 and bounce and drag of .9.
		super(context, kind, 0, scale8, bounce, drag, boardState);
	}
}
