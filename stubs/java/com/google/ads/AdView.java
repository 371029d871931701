// Stand-in for the ads SDK's banner view, which can't be had here: a view that stays empty.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * The size and publisher id are ignored here; the SDK's view uses them to size and request its
     * banner.
     */
    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
    }
}
