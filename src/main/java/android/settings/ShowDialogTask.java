/*
 * Shows the owner's dialog 4, discarding any exception showDialog throws.
 */
package android.settings;

class ShowDialogTask implements Runnable {
	final SettingsActivity owner;
	ShowDialogTask(SettingsActivity owner) {
		this.owner = owner;
	}
	public void run() {
		try {
			owner.showDialog(4);
		} catch (Exception ex) {
			// Do nothing
		}
	}
}
