package com.nornelio.boxtopplebase;

import android.content.Intent;

class ResultShareListener implements android.f.r {

	final GameControl control;

	ResultShareListener(GameControl gc) {
		this.control = gc;
	}

	@Override
	public void a() {
		android.n.a_2.a("/GameControl/Result/Share");
		android.n.a_2
				.a("Share", "RESULT", "/GameControl/Result/Share");
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		sendIntent.addFlags(0x00080000);

		sendIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				String.format(control.getText(StringIds.share_result_subject)
						.toString(),
						control.getText(StringIds.app_name).toString(),
						control.levelState.getLevel().getName()));
		sendIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				String.format(control.getText(StringIds.share_result_text)
						.toString(), ""
						+ control.scoreView.getValue(), control.levelState
						.getLevel().getName(),
						control.getText(StringIds.app_name).toString()));
		control.startActivity(Intent.createChooser(sendIntent,
				control.getText(StringIds.share_title)));
	}

}
