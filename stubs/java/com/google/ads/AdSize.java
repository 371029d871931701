// Stand-in for the ads SDK's ad sizes: the two the game asks for.
package com.google.ads;

public class AdSize {

    /** banner */
    public static final AdSize BANNER = new AdSize();
    /** medium rectangle, for large screens */
    public static final AdSize IAB_MRECT = new AdSize();

    private AdSize() {
    }
}
