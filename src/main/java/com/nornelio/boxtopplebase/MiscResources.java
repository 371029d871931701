/*
 * One compile-time constant; LayoutIds and ViewIds reuse its name with other values.
 */
package com.nornelio.boxtopplebase;

public final class MiscResources {
	public static final int website = 0x7f0e0000;
}
