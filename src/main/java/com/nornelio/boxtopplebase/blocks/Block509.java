package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

/**
 * Identical to Blocks 508 and 510 to 513 apart from its kind code.
 */
public class Block509 extends SpriteObject
{
	public static final float
		scale15 = 0.0f,
		bounce = 0f,
		drag = 0f;
	private static final int
		kind = 509;

	public Block509(Context context, BoardState boardState)
	{
		super(context, kind, 0, scale15, bounce, drag, boardState);
		
		flagged = true;
	}
}
