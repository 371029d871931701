/*
 * Drives SelectMain's update loop. Each MSG_UPDATE calls updatePhysics and then posts the next
 * MSG_UPDATE 10 ms later, so one message keeps the loop repeating. Any other message is ignored.
 */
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
        case SelectMain.MSG_UPDATE:
            this.main.updatePhysics();
            this.main.updateHandler.sendEmptyMessageDelayed(SelectMain.MSG_UPDATE, 10L);
            return;
        }
    }

    final SelectMain main;
}
