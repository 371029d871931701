/*
 * A dialog click listener that does nothing, for buttons needing no action beyond the press.
 */
package android.settings;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	final SettingsActivity owner;
	EmptyClickListener(SettingsActivity owner) {
		this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int id2){
		return;
	}
}
