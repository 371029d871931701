package com.nornelio.boxtopplebase;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

class GameHandler extends Handler {
    final GameControl gameControl;

    GameHandler(GameControl control) {
        super();
        this.gameControl = control;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case GameControl.MSG_UPDATE_FRAME:
                // advance one frame and schedule the next one
                gameControl.updateFrame();
                // The next frame goes through gameHandler, which is this handler, with a 10 ms
                // delay, so updateFrame repeats for as long as message 1 keeps being handled.
                gameControl.gameHandler.sendEmptyMessageDelayed(GameControl.MSG_UPDATE_FRAME, 10);
                return;
            case GameControl.MSG_SHOW_RESULT:
                try {
                    gameControl.showDialog(2);
                    return;
                } catch (WindowManager.BadTokenException e) {
                    return;
                }
            default:
                return;
        }
    }
}
