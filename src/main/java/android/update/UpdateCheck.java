package android.update;

import com.nornelio.boxtopplebase.StringIds;

import android.connectivity.NetworkUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.prefs.GameSettings;
import android.widget.Toast;

import app.net.HttpClient;
import app.util.ThrottledRequest;

/**
 * All state but the context each check's task keeps is held in static fields, which every call
 * to checkUpdates overwrites.
 */
public class UpdateCheck {
	
	private static final int UPDATE_INTERVAL_CHECK = 1;

	private static String mPackage = "";
	private static String mUrl = "";
	private static boolean isForcedUpdate = false;
	private static String mNewTimestamp = "";

	private static int mOldCode = 0;
	private static int mNewCode = 0;

	public static void checkUpdates(final Context context, String packagename,
			String url, boolean forced) {
		mPackage = packagename;
		mUrl = url;
		isForcedUpdate = forced;

		// Check if the Internet is up
		if (!NetworkUtils.isOnline(context))
			return;

		// Check if more than the interval passed
		ThrottledRequest throttle = new ThrottledRequest(GameSettings.getLastUpdateCheck(
				context, packagename));
		// Unless the check is forced, it stops when throttle.isDue(UPDATE_INTERVAL_CHECK) is false.
		if (!throttle.isDue(UPDATE_INTERVAL_CHECK) && !forced)
			return;

		// Get the old version
		final PackageManager pManager = context.getPackageManager();
		try {
			PackageInfo pInfo = pManager.getPackageInfo(
					context.getPackageName(), 0);
			// If the lookup fails, mOldCode keeps its earlier value (0 at first), so any positive
			// remote code counts as newer.
			mOldCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Download update list
				String update = HttpClient.fetch(mUrl, "");
				if (update == null)
					return false;
				else if (update.compareTo("") == 0)
					return false;

				// Split data fields
				String updateArray[] = update.split("##");
				// A reply like "42##1.4##t" splits into three fields. Any other count is rejected.
				// split drops trailing empties, so "42##1.4##" gives only two.
				if (updateArray.length == 3) {
					try {
						// Store new version
						mNewCode = Integer.valueOf(updateArray[0]);
						
					} catch (NumberFormatException e) {
						return false;
					}
					
					// Store timestamp only in the end
					mNewTimestamp = updateArray[2];
					// Reached only after the code parsed, so a malformed reply keeps the previous
					// check time.
					GameSettings.setLastUpdateCheck(
							context, mPackage, mNewTimestamp);
				
				} else {
					return false;
				}

				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// A failed download or parse shows nothing, even for a forced check.
				if (result) {
					// Show update available message
					if (mOldCode < mNewCode)
						Toast.makeText(context, StringIds.update_available,
								Toast.LENGTH_LONG).show();
					
				// If forced update and there is no update then print none
				if (mOldCode >= mNewCode && isForcedUpdate)
					Toast.makeText(context, StringIds.update_none,
							Toast.LENGTH_LONG).show();
				}

			}
		}.execute((Void)null);
	}

}
