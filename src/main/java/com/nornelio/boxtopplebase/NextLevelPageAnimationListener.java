/*
 * Clears the level screen's transitioning flag when this animation ends. The start and repeat
 * callbacks do nothing, so the flag is untouched until the end.
 */
package com.nornelio.boxtopplebase;

import android.view.animation.Animation;

class NextLevelPageAnimationListener  implements Animation.AnimationListener {
	final SelectLevel level;
	NextLevelPageAnimationListener(final SelectLevel level) {
		this.level = level;
	}
	public void onAnimationStart(final Animation animation) {}
	
	public void onAnimationRepeat(final Animation animation) {}
	
	public void onAnimationEnd(final Animation animation) {
		level.transitioning = false;
	}
}
