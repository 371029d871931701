package com.nornelio.boxtopplebase;

import android.os.Handler;
import android.os.Message;

class SelectMainHandler extends Handler
{
    SelectMainHandler(SelectMain paramSelectMain)
    {
        this.main = paramSelectMain;
    }

    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        default:
            return;
        case 1:
            this.main.updatePhysics();
            this.main.updateHandler.sendEmptyMessageDelayed(1, 10L);
            return;
        }
    }

    final SelectMain main;
}
