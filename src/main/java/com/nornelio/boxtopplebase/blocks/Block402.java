/*
 * Kind 402 block with density 1 and zero friction and restitution, flagged only when the board
 * mode is 0.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block402 extends SpriteObject
{
	public static final float
		density = 1.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 402;

	public Block402(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		// Other modes leave flagged as the base constructor left it.
		if (boardState.getMode() == 0)
			flagged = true;

	}
}
