package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block401 extends SpriteObject
{
	public static final float
		density = 1.0f,
		friction = 1f,
		restitution = 1f;
	private static final int
		kind = 401;

	public Block401(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		// Only mode 0 sets the flag. Same as Block403 except kind and nonzero friction and restitution.
		if (boardState.getMode() == 0)
			flagged = true;

	}
}
