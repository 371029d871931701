/*
 * Kind 501 object with all three physics values zero; after the base constructor runs, its area
 * field is set to 1.
 */
package com.nornelio.boxtopplebase.blocks;

import android.content.Context;
import com.nornelio.boxtopplebase.level.BoardState;

public class Block501 extends SpriteObject
{
	public static final float
		density = 0.0f,
		friction = 0f,
		restitution = 0f;
	private static final int
		kind = 501;

	public Block501(Context context, BoardState boardState)
	{
		super(context, kind, 0, density, friction, restitution, boardState);
		
		area = 1;
	}
}
