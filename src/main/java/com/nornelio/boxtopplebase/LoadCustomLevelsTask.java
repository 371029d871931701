/*
 * Loads the custom-level list for SelectCustom in the background. A progress dialog is shown
 * first. The server is then queried with the player id and current page. Each response row is
 * parsed into a CustomLevel. Finally, on the UI thread, the list replaces SelectCustom.levelList
 * and a new CustomLevelAdapter is set on the grid.
 */
package com.nornelio.boxtopplebase;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import app.net.RawHttpClient;
import com.nornelio.boxtopplebase.core.Logger;
import com.nornelio.boxtopplebase.level.CustomLevel;
import com.nornelio.boxtopplebase.views.ToastHelper;

class LoadCustomLevelsTask extends AsyncTask<Void, Void, Void> {
	private String response = "";
	/**
	 * Filled only on the background thread and handed to the activity in onPostExecute, so the
	 * grid is never given a half-built list.
	 */
	private final ArrayList levelList = new ArrayList();
	final SelectCustom custom;
	private ProgressDialog progressDialog;

    LoadCustomLevelsTask(final SelectCustom custom) {
		this.custom = custom;
	}

    @Override
    protected Void doInBackground(final Void... arg0) {
        response = RawHttpClient.fetch("https://game.example/custom.php","session_id=" + custom.playerId + "&version=1&mode=" + custom.currentPage);
        Logger.logDebug("[SelectCustom]", response);
		// An empty response skips parsing and leaves the list empty, which later triggers the
		// unavailable toast.
		if (response.length() != 0){
    		String[] levelResponse = response.split("<br>");

    		// load the new list of levels
    		for(int i = 0; i < levelResponse.length; i++){
    			String[] info;
    			info = levelResponse[i].split("##");
    			// Rows are separated by "<br>" and fields by "##". A row with fewer than 12
    			// fields, such as a trailing empty one, is skipped, and any fields past the
    			// twelfth are ignored.
    			if (info.length < 12) {
    				continue;
    			}
    			levelList.add(new CustomLevel(
    				info[0],
    				info[1],
    				info[2],
    				info[3],
    				info[4],
    				info[5],
    				info[6],
    				info[7],
    				info[8],
    				info[9],
    				info[10],
    				info[11]));
    		}
		}
        return null;
    }

    @Override
    protected void onPostExecute(final Void unused) {
		// Dismissing the dialog can throw. The exception is swallowed so the finally block still
		// publishes the list and installs the adapter.
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			// ignored
		} finally {
			custom.levelList = levelList;
			if (custom.levelList.size() == 0) {
				ToastHelper.showResource(custom.getBaseContext(), StringIds.custom_unavailable, Toast.LENGTH_SHORT, SelectCustom.gameTypeface);
			}
	        custom.levelsGrid.setAdapter(new CustomLevelAdapter(custom, custom.getBaseContext(), custom.levelList));
		}
    }
    
    @Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(custom, null, custom.getText(StringIds.please_wait), true);
	}
}
