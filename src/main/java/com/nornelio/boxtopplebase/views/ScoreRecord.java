/*
 * Holds one score entry for a ScoreView: count, level, color, column index and timestamp, fixed at
 * construction. Its active flag starts true, and deactivate() is the only way to change it.
 */
package com.nornelio.boxtopplebase.views;

class ScoreRecord {
	final ScoreView view;
	
	private int count = 0;
	private int level = 1;
	private int color = 0;
	private int colIndex = 0;
	private long timestamp = 0;
	private boolean active = true;
	
	public ScoreRecord(ScoreView scoreView, int count, int level,
			int color, int colIndex, long timestamp) {
		this.view = scoreView;
		this.count = count;
		this.level = level;
		this.color = color;
		this.colIndex = colIndex;
		this.timestamp = timestamp;
		this.active = true;
	}

	public int getCount() { return this.count; }
	public int getLevel() { return this.level; }
	public int getColor() { return this.color; }
	public int getColIndex() { return this.colIndex; }
	public long getTimestamp() { return this.timestamp; }
	public boolean isActive() { return this.active; }
	
	/**
	 * No method sets the flag back to true once it is cleared.
	 */
	public void deactivate() {
		this.active = false;
	}
}
