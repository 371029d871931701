package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nornelio.boxtopplebase.StringIds;

import java.util.ArrayList;

/**
 * Text view listing recent score records. Records older than the time window
 * are added to the total shown in a separate view. A {@link Handler} keeps
 * refreshing while records remain; {@link #stop()} halts it.
 */
public class ScoreView extends TextView {
	/**
	 * Score engine constants, small delays to make scoring be followed visually
	 * easier by the user in the total count on the score board.
	 */
	private static final int TIME_WINDOW_MS = 2000;
	static final int MESSAGE_DELAY_MS = 300;

	// HTML line break
	private static final String LINE_BREAK = "<br>";

	// Format the records as HTML when set
	private static boolean useHtml = false;

	/**
	 * Strings used as small column descriptions to make card more readable.
	 */
	private static String starText = "";
	private static String keyText = "";
	private static String shotBonusText = "";
	private static String clearBonusText = "";
	private static String loseText = "";

	// Records not yet added to the total
	private ArrayList entries = new ArrayList();
	private String text = "";

	// Easy way to decide when to handle one of the current records
	private long lastTime = 0;

	// Accumulated total
	private int total = 0;
	private int index = 0;

	/**
	 * Refreshes the score records by message handler.
	 */
	Handler handler = null;

	/**
	 * View showing the total.
	 */
	private TextView totalView = null;

	/**
	 * TRUE= update list on message. FALSE= don't trigger any further messages.
	 */
	boolean running = true;

	public ScoreView(Context context) {
		super(context);
		init(context);
	}

	public ScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The subtitle strings are static, so every new instance overwrites them for all instances.
	 */
	private void init(Context context) {
		handler = new Handler(new ScoreHandlerCallback(this));
		// The first refresh message is posted 300 ms after construction.
		handler.sendEmptyMessageDelayed(0, MESSAGE_DELAY_MS);

		// Fetch the sub titles for the score card
		starText = context.getResources().getText(StringIds.score_star)
				.toString();
		keyText = context.getResources().getText(StringIds.score_key)
				.toString();
		shotBonusText = context.getResources()
				.getText(StringIds.score_shotbonus).toString();
		clearBonusText = context.getResources()
				.getText(StringIds.score_clearbonus).toString();
		loseText = context.getResources().getText(StringIds.score_lose)
				.toString();
	}

	/**
	 * Clear all records from the score board. This will not trigger the board
	 * to update or any handler receiving messages.
	 */
	public void reset() {
		// Clear all entries
		entries.clear();
		text = "";
		total = 0;
		index = 0;
	}

	/**
	 * Add new score record for later transition to {@link TextView}
	 * 
	 * @param delta
	 * @param multiplier
	 * @param color
	 * @param layer
	 */
	public void addScore(int delta, int multiplier, int color, int layer) {
		entries.add(new ScoreRecord(this, delta, multiplier, color, layer,
				System.currentTimeMillis()));
		// After adding, the list is non-empty, so this refresh cannot clear running.
		refresh();

		// Check one time to wake up
		if (!running) {
			running = true;
			// A message is posted only when running was false, so adding to a running board does
			// not start a second message loop.
			handler.sendEmptyMessageDelayed(0, MESSAGE_DELAY_MS);
		}
	}

	/**
	 * Stops further refresh messages.
	 */
	public void stop() {
		running = false;
	}

	/**
	 * Writes the current records to the board. Records older than the time
	 * window are added to the total as delta * multiplier and deactivated;
	 * inactive records are removed.
	 */
	public void refresh() {
		// setTotal must be called before the first refresh, because totalView is written on every
		// call.
		lastTime = System.currentTimeMillis();
		text = "";
		index = 0;

		// Kick out unused entries
		for (index = 0; index < entries.size(); index++) {
			// Stepping the index back revisits the entry that shifted into the removed slot.
			if (!((ScoreRecord) entries.get(index)).isActive()) {
				entries.remove(index);
				index--;
			}
		}

		// Break when no more entries left to process
		if (0 == entries.size()) {
			// An empty board clears running, so no further messages are sent until addScore.
			running = false;
		} else {
			for (index = 0; index < entries.size(); index++) {
				if (((ScoreRecord) entries.get(index)).isActive()) {
					// Records older than 2000 ms are added to the total as count * level, for
					// example 50 at level 3 adds 150. They are then deactivated, and removed on
					// the next refresh.
					if (lastTime
							- ((ScoreRecord) entries.get(index)).getTimestamp() > TIME_WINDOW_MS) {
						// In case the record passed, add all to the total
						total += (((ScoreRecord) entries.get(index))
								.getCount() * ((ScoreRecord) entries
								.get(index)).getLevel());

						// Deactivate active entry
						((ScoreRecord) entries.get(index)).deactivate();
					} else {
						if (useHtml) {
							// Add head tag for small difference output
							text += "<font color='"
									+ ((ScoreRecord) entries.get(index))
											.getColor() + "'>" + "<small>";
						}

						// Only positive counts get "+". Negative counts carry their own sign, and
						// in plain text a zero count prints nothing.
						if (((ScoreRecord) entries.get(index)).getCount() > 0)
							text += "+";

						if (useHtml) {
							// Finish and add line break
							text += ((ScoreRecord) entries.get(index))
									.getCount()
									+ "</small></font>"
									+ LINE_BREAK;
						} else {
							// Show the count of this record
							if (((ScoreRecord) entries.get(index)).getCount() != 0)
								text += ((ScoreRecord) entries.get(index))
										.getCount();

							// Append the score level indication
							if (((ScoreRecord) entries.get(index)).getLevel() != 1) {
								// The level appears only when it is not 1, as in "+50 (x3)".
								text += " (x"
										+ ((ScoreRecord) entries.get(index))
												.getLevel() + ")";
							}

							// Append subtitle according to event
							switch (((ScoreRecord) entries.get(index))
									.getColIndex()) {
							// Column indices 1 to 5 pick a subtitle; any other value adds none.
							case 1:
								text += " (" + starText + ")";
								break;
							case 2:
								text += " (" + keyText + ")";
								break;
							case 3:
								text += " (" + shotBonusText + ")";
								break;
							case 4:
								text += " (" + clearBonusText + ")";
								break;
							case 5:
								text += "(" + loseText + ")";
								break;
							}

							// Add text line break
							text += "\n";
						}
					}
				}
			}
		}

		// Force redraw of total
		totalView.setText("" + total);

		// Set text on score board
		if (useHtml)
			setText(Html.fromHtml(text));
		else
			setText(text);
	}

	/**
	 * True if no more scores currently hanging around.
	 * 
	 * @return whether no records remain
	 */
	public boolean isEmpty() {
		// Deactivated records still count until the next refresh removes them.
		return (entries.size() == 0);
	}

	/**
	 * 
	 * @return the current scoring total value
	 */
	public int getValue() {
		return total;
	}

	/**
	 * Adds the view responsible for showing the total board.
	 * 
	 * @param score
	 */
	public void setTotal(TextView score) {
		totalView = score;
	}

}
