package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block401 extends SpriteObject
{
	public static final float
		scale3 = 1.0f,
		bounce = 1f,
		drag = 1f;
	private static final int
		kind = 401;

	public Block401(Context context, BoardState boardState)
	{
		super(context, kind, 0, scale3, bounce, drag, boardState);
		
		// Only mode 0 sets the flag. Same as Block403 except kind and nonzero bounce and drag.
		if (boardState.getMode() == 0)
			flagged = true;

	}
}
