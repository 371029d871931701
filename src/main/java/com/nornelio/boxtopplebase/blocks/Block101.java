package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block101 extends SpriteObject
{
	public static final float
		scale7 = 1.0f,
		bounce = .5f,
		drag = .1f;
	private static final int
		kind = 101;

	public Block101(Context context, BoardState boardState)
	{
		// Differs from Block102 only in kind code and its bounce and drag values.
		super(context, kind, 0, scale7, bounce, drag, boardState);
	}
}
