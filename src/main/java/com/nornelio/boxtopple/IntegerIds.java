/*
 * Five int constants climbing by one from 2131558400 in declaration order, which here is not name
 * order.
 */
package com.nornelio.boxtopple;

public final class IntegerIds {
    public static final int grid_columns=2131558400;
    public static final int translation_duration_in=2131558401;
    public static final int translation_duration_out=2131558402;
    public static final int alpha_duration_in=2131558403;
    public static final int alpha_duration_out=2131558404;
}
