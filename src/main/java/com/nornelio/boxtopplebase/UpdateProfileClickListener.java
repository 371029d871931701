package com.nornelio.boxtopplebase;

import android.view.View;

class UpdateProfileClickListener implements View.OnClickListener
{
    final SelectProfile profile;

    UpdateProfileClickListener(SelectProfile profile)
    {
        this.profile = profile;
    }

    public void onClick(View paramView)
    {
        if (!android.d.a_2.b(this.profile.getBaseContext()))
        {
            android.n.a_2.a("Error", "CONNECTION", "/SelectProfile/Update");
            this.profile.showDialog(3);
            return;
        }
        else
        {
            android.n.a_2.a("/SelectProfile/Update");
            new UpdateProfileTask(this).execute(new Void[] { null });
            return;
        }
    }
}
