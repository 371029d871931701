/*
 * Integer IDs of four array resources, paired as ghost list and values and as countries and names.
 */
package com.nornelio.boxtopple;

public final class ResArray {
    public static final int ghost_list = 2131165184;
    public static final int ghost_values = 2131165185;
    public static final int countries = 2131165187;
    public static final int country_names = 2131165186;
}
