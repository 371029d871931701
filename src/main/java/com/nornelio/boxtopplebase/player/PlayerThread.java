/*
 * Holds the shared state for a single background update loop and starts that loop. Repeated calls
 * to start always refresh the context and the play flag the loop reads, but launch a new thread
 * only while none is marked running.
 */
package com.nornelio.boxtopplebase.player;

import android.content.Context;

public class PlayerThread {
	
	private final static String TAG = "[PlayerThread]";
	final static int SLEEP_INTERVAL_MS = 60000;
	final static int MAX_IDLE_ROUNDS = 2;
	final static int MAX_REFRESH_ROUNDS = 2;
	
	static boolean allowUpdateWhilePlaying = true;
	static int idleCount = 0;
	/**
	 * Starts at the maximum, so the first loop pass always forces a stats refresh.
	 */
	static int refreshCounter = MAX_REFRESH_ROUNDS;
	static boolean running = false;
	static Context appContext = null;
	static int playerId = 0;
	static boolean recordsUpdated = false;
	
	public static void start(final Context appContext, final boolean allowWhilePlaying) {
		PlayerThread.appContext = appContext;
		PlayerThread.allowUpdateWhilePlaying = allowWhilePlaying;
		
		if (PlayerThread.running == false) {
			PlayerThread.running = true;
			new Thread(null, PlayerThread.updateTask, "PlayerThread").start();
		}
	}
	
	static final Runnable updateTask = new PlayerUpdateTask();
	
}
