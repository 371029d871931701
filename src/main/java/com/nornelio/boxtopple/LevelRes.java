/*
 * Holds 109 int constants whose values all share the upper half 0x7f05. Their lower half counts up
 * by one per declaration, from 0x0000 for level_01_01 to 0x006c for settings. Each is a public
 * static final int set from a literal, which makes it a compile-time constant. The compiler copies
 * the number into every class that reads it, so other code names the value instead of repeating
 * it, and can use it as a switch case label.
 */
package com.nornelio.boxtopple;

/**
 * The class declares only static fields, so it is used through those fields. The values are
 * inlined at compile time, so editing one here does not reach a class that was already compiled
 * against it until that class is recompiled too.
 */
public final class LevelRes {

	/**
	 * Each level_NN_MM value is 0x7f050000 + (NN - 1) * 36 + (MM - 1), because every NN group has
	 * 36 entries numbered 01 to 36. For example, level_02_05 gives 36 + 4 = 40 = 0x28, which
	 * matches 0x7f050028.
	 */
	public static final int level_01_01 = 0x7f050000;
	public static final int level_01_02 = 0x7f050001;
	public static final int level_01_03 = 0x7f050002;
	public static final int level_01_04 = 0x7f050003;
	public static final int level_01_05 = 0x7f050004;
	public static final int level_01_06 = 0x7f050005;
	public static final int level_01_07 = 0x7f050006;
	public static final int level_01_08 = 0x7f050007;
	public static final int level_01_09 = 0x7f050008;
	public static final int level_01_10 = 0x7f050009;
	public static final int level_01_11 = 0x7f05000a;
	public static final int level_01_12 = 0x7f05000b;
	public static final int level_01_13 = 0x7f05000c;
	public static final int level_01_14 = 0x7f05000d;
	public static final int level_01_15 = 0x7f05000e;
	public static final int level_01_16 = 0x7f05000f;
	public static final int level_01_17 = 0x7f050010;
	public static final int level_01_18 = 0x7f050011;
	public static final int level_01_19 = 0x7f050012;
	public static final int level_01_20 = 0x7f050013;
	public static final int level_01_21 = 0x7f050014;
	public static final int level_01_22 = 0x7f050015;
	public static final int level_01_23 = 0x7f050016;
	public static final int level_01_24 = 0x7f050017;
	public static final int level_01_25 = 0x7f050018;
	public static final int level_01_26 = 0x7f050019;
	public static final int level_01_27 = 0x7f05001a;
	public static final int level_01_28 = 0x7f05001b;
	public static final int level_01_29 = 0x7f05001c;
	public static final int level_01_30 = 0x7f05001d;
	public static final int level_01_31 = 0x7f05001e;
	public static final int level_01_32 = 0x7f05001f;
	public static final int level_01_33 = 0x7f050020;
	public static final int level_01_34 = 0x7f050021;
	public static final int level_01_35 = 0x7f050022;
	public static final int level_01_36 = 0x7f050023;
	/**
	 * The second group starts where the first one ends: level_01_36 is offset 35 (0x23), so
	 * level_02_01 is offset 36 (0x24).
	 */
	public static final int level_02_01 = 0x7f050024;
	public static final int level_02_02 = 0x7f050025;
	public static final int level_02_03 = 0x7f050026;
	public static final int level_02_04 = 0x7f050027;
	public static final int level_02_05 = 0x7f050028;
	public static final int level_02_06 = 0x7f050029;
	public static final int level_02_07 = 0x7f05002a;
	public static final int level_02_08 = 0x7f05002b;
	public static final int level_02_09 = 0x7f05002c;
	public static final int level_02_10 = 0x7f05002d;
	public static final int level_02_11 = 0x7f05002e;
	public static final int level_02_12 = 0x7f05002f;
	public static final int level_02_13 = 0x7f050030;
	public static final int level_02_14 = 0x7f050031;
	public static final int level_02_15 = 0x7f050032;
	public static final int level_02_16 = 0x7f050033;
	public static final int level_02_17 = 0x7f050034;
	public static final int level_02_18 = 0x7f050035;
	public static final int level_02_19 = 0x7f050036;
	public static final int level_02_20 = 0x7f050037;
	public static final int level_02_21 = 0x7f050038;
	public static final int level_02_22 = 0x7f050039;
	public static final int level_02_23 = 0x7f05003a;
	public static final int level_02_24 = 0x7f05003b;
	public static final int level_02_25 = 0x7f05003c;
	public static final int level_02_26 = 0x7f05003d;
	public static final int level_02_27 = 0x7f05003e;
	public static final int level_02_28 = 0x7f05003f;
	public static final int level_02_29 = 0x7f050040;
	public static final int level_02_30 = 0x7f050041;
	public static final int level_02_31 = 0x7f050042;
	public static final int level_02_32 = 0x7f050043;
	public static final int level_02_33 = 0x7f050044;
	public static final int level_02_34 = 0x7f050045;
	public static final int level_02_35 = 0x7f050046;
	public static final int level_02_36 = 0x7f050047;
	/**
	 * The third group begins at offset 72 (0x48), and its last entry, level_03_36, reaches 72 + 35
	 * = 107 = 0x6b.
	 */
	public static final int level_03_01 = 0x7f050048;
	public static final int level_03_02 = 0x7f050049;
	public static final int level_03_03 = 0x7f05004a;
	public static final int level_03_04 = 0x7f05004b;
	public static final int level_03_05 = 0x7f05004c;
	public static final int level_03_06 = 0x7f05004d;
	public static final int level_03_07 = 0x7f05004e;
	public static final int level_03_08 = 0x7f05004f;
	public static final int level_03_09 = 0x7f050050;
	public static final int level_03_10 = 0x7f050051;
	public static final int level_03_11 = 0x7f050052;
	public static final int level_03_12 = 0x7f050053;
	public static final int level_03_13 = 0x7f050054;
	public static final int level_03_14 = 0x7f050055;
	public static final int level_03_15 = 0x7f050056;
	public static final int level_03_16 = 0x7f050057;
	public static final int level_03_17 = 0x7f050058;
	public static final int level_03_18 = 0x7f050059;
	public static final int level_03_19 = 0x7f05005a;
	public static final int level_03_20 = 0x7f05005b;
	public static final int level_03_21 = 0x7f05005c;
	public static final int level_03_22 = 0x7f05005d;
	public static final int level_03_23 = 0x7f05005e;
	public static final int level_03_24 = 0x7f05005f;
	public static final int level_03_25 = 0x7f050060;
	public static final int level_03_26 = 0x7f050061;
	public static final int level_03_27 = 0x7f050062;
	public static final int level_03_28 = 0x7f050063;
	public static final int level_03_29 = 0x7f050064;
	public static final int level_03_30 = 0x7f050065;
	public static final int level_03_31 = 0x7f050066;
	public static final int level_03_32 = 0x7f050067;
	public static final int level_03_33 = 0x7f050068;
	public static final int level_03_34 = 0x7f050069;
	public static final int level_03_35 = 0x7f05006a;
	public static final int level_03_36 = 0x7f05006b;
	/**
	 * settings does not follow the level_ naming but continues the same count at 108 (0x6c), so
	 * all 109 values stay distinct with no gap. Inserting an entry between existing ones would
	 * shift every later value, while code compiled earlier would keep the old numbers.
	 */
	public static final int settings = 0x7f05006c;

}
