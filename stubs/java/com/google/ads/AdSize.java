// Stand-in for the ads SDK's ad sizes: the two the game asks for.
package com.google.ads;

public class AdSize {

    /** banner */
    public static final AdSize g = new AdSize();
    /** medium rectangle, for large screens */
    public static final AdSize h = new AdSize();

    private AdSize() {
    }
}
