/*
 * Consecutive raw resource ids starting at 0x7f060000. SoundManager loads shot as the game's
 * single effect.
 */
package com.nornelio.boxtopplebase;

/**
 * Raw sound ids in the 0x7f06 range. none is a real entry (0x7f060002), not a missing or zero
 * marker.
 */
public final class RawIds {
	public static final int crack1 = 0x7f060000;
	public static final int crack2 = 0x7f060001;
	public static final int none = 0x7f060002;
	public static final int shot = 0x7f060003;
}
