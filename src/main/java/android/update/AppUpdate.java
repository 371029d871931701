/*
 * Shows a single update prompt as soon as the activity starts. onCreate reads the target URI and
 * both version strings from the launching intent, installs the crash handler with the URL extra,
 * and asks for the dialog that onCreateDialog builds. The dialog displays the old and new
 * versions. Its update button opens the URI with a view intent, and either button or the back key
 * ends the activity.
 */
package android.update;

import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.ViewIds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.crashreport.CrashHandler;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AppUpdate extends Activity {

	// Available extras for this activity
	public static final String EXTRA_URL = "updateUrl";
	/**
	 * Extra keys read in onCreate; getStringExtra gives null for any key the launching intent
	 * lacks, so the matching field becomes null rather than staying empty.
	 */
	public static final String EXTRA_URI = "updateUri";
	public static final String EXTRA_NEWVERSION = "updateNewVersion";
	public static final String EXTRA_OLDVERSION = "updateOldVersion";	

	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_UPDATE = 1;

	private String mUrl = "";
    private String mUri = "";
    private String mNewVersion = "";
    private String mOldVersion = "";
	
	/**
	 * Called when the activity starts up, do a lot of setup in here
	 * @param savedValues Activity state in case of resume
	 * */
	@Override
	public void onCreate(Bundle savedValues) {
		super.onCreate(savedValues);
					
		// Retrieve parameters from intent
    	mUrl = this.getIntent().getStringExtra(EXTRA_URL);
    	mUri = this.getIntent().getStringExtra(EXTRA_URI);
    	mNewVersion = this.getIntent().getStringExtra(EXTRA_NEWVERSION);    	
    	mOldVersion = this.getIntent().getStringExtra(EXTRA_OLDVERSION);
    	
    	// Attach crash report handler
		CrashHandler.install(this, mUrl);

		// Call update dialog
		showDialog(DIALOG_UPDATE);
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		// Only DIALOG_UPDATE is built; any other id returns null.
		switch (id) {
		// Update Dialog
			case DIALOG_UPDATE:
				LayoutInflater factory = LayoutInflater.from(this);
				final View updateView = factory.inflate(LayoutIds.update, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(StringIds.update_title);
				builder.setIcon(Drawable.dialog_alert);
				builder.setView(updateView);
												
				// Set versions
				TextView oldVersionView = (TextView) updateView.findViewById(ViewIds.old_version);
			  	// The null checks let a layout without either version view still produce the
			  	// dialog.
			  	if (oldVersionView != null) 
			  		oldVersionView.setText(mOldVersion);
			  	
				TextView newVersionView = (TextView) updateView.findViewById(ViewIds.new_version);
			  	if (newVersionView != null) 
			  		newVersionView.setText(mNewVersion);				
								
				// Positive button will update
				builder.setPositiveButton(StringIds.update, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {						
						try {
		                    // A URI that no installed app can open throws
		                    // ActivityNotFoundException, which is turned into a toast; the
		                    // activity finishes either way.
		                    Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
		                    startActivity(market);
	                	} catch (ActivityNotFoundException e) {
	                		Toast.makeText(getBaseContext(), StringIds.update_market, Toast.LENGTH_LONG).show();
	                	}
						
						finish();
					}
				});

				// Negative button will finish
				builder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				});
				
				dialog = builder.create();
				break;
		}

		return dialog;
	}
	
	/**
	 * Called when a key is pressed
	 * @param keyCode Key Code pressed
	 * @param event Event information
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so none is reported as handled; the back key only adds the
		// call to finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;
	}

}
