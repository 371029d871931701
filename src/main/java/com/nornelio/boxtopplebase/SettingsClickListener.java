package com.nornelio.boxtopplebase;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
    SettingsClickListener(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void onClick(View paramView)
    {
        android.n.a_2.a("/SelectMain/Settings");
        this.main.showDialog(1);
    }

    final SelectMain main;
}
