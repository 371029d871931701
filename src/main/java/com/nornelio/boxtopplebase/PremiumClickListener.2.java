package com.nornelio.boxtopplebase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumClickListener implements View.OnClickListener
{
    PremiumClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        if (!android.d.a_2.b(this.main.getBaseContext()))
        {
            android.n.a_2.a("Error", "CONNECTION", "/SelectMain/Premium");
            this.main.showDialog(3);
            return;
        }
        else
        {
            android.n.a_2.a("/SelectMain/Premium");
            Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.nornelio.boxtopple.premium"));
            this.main.startActivity(localIntent);
            return;
        }
    }

    final SelectMain main;
}
