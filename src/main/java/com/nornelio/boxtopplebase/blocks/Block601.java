/*
 * Kind 601 block with Block101's physics values (density 1, friction .5, restitution .1) that is
 * always flagged and given speed -50.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block601 extends SpriteObject
{
	public static final float
		density = 1.0f,
		friction = .5f,
		restitution = .1f;
	private static final int
		kind = 601;

	public Block601(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		flagged = true;
		speed = -50;
	}
}
