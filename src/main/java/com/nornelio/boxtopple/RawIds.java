/*
 * Four constants climbing by one from 2131099648 in name order.
 */
package com.nornelio.boxtopple;

public final class RawIds {
    public static final int crack1=2131099648;
    public static final int crack2=2131099649;
    public static final int none=2131099650;
    public static final int shot=2131099651;
}
