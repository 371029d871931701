/*
 * Five compile-time int constants sharing prefix 0x7f0d; callers inline the numbers, so edits
 * require recompiling them.
 */
package com.nornelio.boxtopplebase;

public final class IntegerValues {
	public static final int alpha_duration_in = 0x7f0d0003;
	public static final int alpha_duration_out = 0x7f0d0004;
	public static final int grid_columns = 0x7f0d0000;
	public static final int translation_duration_in = 0x7f0d0001;
	public static final int translation_duration_out = 0x7f0d0002;
}
