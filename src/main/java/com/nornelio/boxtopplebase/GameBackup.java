/*
 * Backs up and restores the preferences file named by prefsName through the Android backup agent,
 * using one SharedPreferencesBackupHelper registered under backupKey.
 */
package com.nornelio.boxtopplebase;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class GameBackup extends BackupAgentHelper {
	
	static final String prefsName = "com.nornelio.boxtopple_preferences";
	static final String backupKey = "backup";

	@Override
	public void onCreate() {
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, prefsName);
		addHelper(backupKey, helper);
	}
}
