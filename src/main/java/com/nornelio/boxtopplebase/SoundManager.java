/*
 * Thin static wrapper that forwards every call to android.sound.SoundManager.
 */
package com.nornelio.boxtopplebase;

import android.content.Context;

/**
 * The game's sound effects, played through the shared sound pool of android.sound.SoundManager.
 */
public class SoundManager {

	/**
	 * Key 1 links the sample added in initSounds to the later playSilently and play calls.
	 */
	private static final int SOUND_SHOT = 1;

	/** stream that keeps the audio path open while the game shows */
	private static int silentStream = 0;

	public static void initSounds(Context context) {
		android.sound.SoundManager.addSound(context, SOUND_SHOT, RawIds.shot);
	}

	public static void loadSoundStream(Context context) {
		// The returned stream id is kept so that stopSounds can stop this stream; until this runs,
		// stopSounds passes 0.
		silentStream = android.sound.SoundManager.playSilently(SOUND_SHOT);
	}

	public static void stopSounds(Context context) {
		android.sound.SoundManager.stopSound(silentStream);
	}

	public static void playShotEffect(Context context) {
		android.sound.SoundManager.play(SOUND_SHOT);
	}

	public static boolean isEnabled() {
		return android.sound.SoundManager.isEnabled();
	}

	public static void setEnabled(boolean enabled) {
		android.sound.SoundManager.setEnabled(enabled);
	}
}
