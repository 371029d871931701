/*
 * Forwards a button tap to SelectMain.openTwitter on the activity given at construction.
 */
package com.nornelio.boxtopplebase;

import android.view.View;

class TwitterClickListener
        implements View.OnClickListener
{
    TwitterClickListener(SelectMain main)
    {
        this.main = main;
    }

    public void onClick(View paramView)
    {
        this.main.openTwitter();
    }

    final SelectMain main;
}
