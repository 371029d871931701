package com.nornelio.boxtopplebase;

import android.view.View;

class TwitterFollowListener implements View.OnClickListener {

	final SelectTwitter twitter;

	TwitterFollowListener(SelectTwitter twitter) {
		this.twitter = twitter;
	}

	@Override
	public void onClick(View arg0) {
		// No network connection
		if (!android.d.a_2.b(twitter.getBaseContext())) {
			android.n.a_2.a("Error", "CONNECTION",
					"/SelectProfile/Update");
			twitter.showDialog(3);
		} else {
			android.n.a_2.a("/SelectProfile/Update");
			new TwitterVerifyTask(TwitterFollowListener.this).execute((Void) null);
		}
	}

}
