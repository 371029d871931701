/*
 * Integer IDs for eight animation resources, an in and an out animation for each of four
 * directions, kept as compile-time constants.
 */
package com.nornelio.boxtopple;

public final class ResAnim {
    public static final int down_in = 2130968576;
    public static final int down_out = 2130968577;
    public static final int left_in = 2130968578;
    public static final int left_out = 2130968579;
    public static final int right_in = 2130968580;
    public static final int right_out = 2130968581;
    public static final int up_in = 2130968582;
    public static final int up_out = 2130968583;
}
