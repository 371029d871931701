package com.nornelio.boxtopplebase;

import android.content.DialogInterface;

/**
 * Contains logic for implementing the close call.
 * 
 */
class RankingCloseListener implements DialogInterface.OnClickListener {
	
	/** contains a reference to the main activity responsible for hosting the ranking view. */
	final GameRanking ranking;
	
	/**
	 * Constructor for callback.
	 * 
	 * @param ranking the ranking that will receive the message to perform the close.
	 */
	RankingCloseListener(GameRanking ranking){
		super();
		this.ranking = ranking;
	}

	/**
	 * Closes the ranking when the user clicks the dialog button.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every dialog button closes the ranking; which is ignored.
		this.ranking.finish();
	}
}
