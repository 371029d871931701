/*
 * Compares a stored request time with the current clock.
 */
package app.util;

/**
 * Tells whether a request made at a stored time (seconds since the epoch, as the server's update
 * line gives it) is due again.
 */
public class ThrottledRequest {

	private final String lastRequest;

	public ThrottledRequest(String lastRequest) {
		this.lastRequest = lastRequest;
	}

	/**
	 * Due when no time is stored, when it can't be read, or when at least that many days have
	 * passed since it.
	 */
	public boolean isDue(int days) {
		try {
			// trim tolerates surrounding whitespace. Blank or non-numeric text throws
			// NumberFormatException, which makes the request due.
			long last = Long.parseLong(lastRequest.trim());
			// days times 86400L is computed in long, avoiding int overflow. Example: last 1000,
			// days 3, now 260200: 260200 minus 1000 is 259200, which is at least 259200, so it is
			// due. A stored time in the future gives a negative gap and is never due.
			return System.currentTimeMillis() / 1000 - last >= days * 86400L;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
