/*
 * Refreshes the score view on each handler message and, while its running flag is set, posts the
 * next message after a fixed delay, forming a repeating timer.
 */
package com.nornelio.boxtopplebase.views;

import android.os.Handler;
import android.os.Message;

class ScoreHandlerCallback implements Handler.Callback {
	final ScoreView scoreView;
	
	ScoreHandlerCallback(ScoreView scoreView) {
		this.scoreView = scoreView;
	}
	
	@Override public boolean handleMessage(Message msg) {
		scoreView.refresh();
		if(scoreView.running) scoreView.handler.sendEmptyMessageDelayed(0, ScoreView.MESSAGE_DELAY_MS);
		
		return true;
	}

}
