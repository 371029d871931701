/*
 * A generated menu resource id holder with a single constant.
 */
package com.nornelio.boxtopple;

/**
 * The only entry is 2131623936. It shares its name, but not its value, with LayoutIds.website and
 * ViewIds.website.
 */
public final class MenuIds {
    public static final int website=2131623936;
}
