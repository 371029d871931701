/*
 * Shows a single alert dialog offering an update. It takes the server URL, store URI and old and
 * new version names from the extras of the intent that launched it. The Update button hands off to
 * UpdateConfirmListener, which reads updateUri, and Cancel to UpdateCancelListener; both finish
 * the activity. A crash handler is installed with the server URL before the dialog appears.
 */
package android.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.crashreport.CrashHandler;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.StringIds;

public class UpdateActivity extends Activity {
  
  public static final String UPDATE_URL_KEY = "updateUrl";
  public static final String UPDATE_URI_KEY = "updateUri";
  public static final String NEW_VERSION_KEY = "updateNewVersion";
  public static final String OLD_VERSION_KEY = "updateOldVersion";
  
  private static final int DIALOG_UPDATE = 1;
  
  private String url = "";
  /**
   * Package-private rather than private because UpdateConfirmListener reads it directly when the
   * user confirms.
   */
  String updateUri = "";
  private String newVersion = "";
  private String oldVersion = "";
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // getStringExtra returns null for a missing extra, so these fields can end up null despite
    // their empty defaults.
    url = intent.getStringExtra(UPDATE_URL_KEY);
    updateUri = intent.getStringExtra(UPDATE_URI_KEY);
    newVersion = intent.getStringExtra(NEW_VERSION_KEY);
    oldVersion = intent.getStringExtra(OLD_VERSION_KEY);
    CrashHandler.install(this, url);      
    // On the first call, showDialog builds the dialog through onCreateDialog with this id and
    // caches it for the activity.
    showDialog(DIALOG_UPDATE);
  }
  
  @Override
  protected Dialog onCreateDialog(int id) {
    switch(id) {
    case DIALOG_UPDATE:
      View updateView = LayoutInflater.from(this).inflate(LayoutIds.update, null);
      AlertDialog.Builder updateBuilder = new AlertDialog.Builder(this);
      updateBuilder.setTitle(StringIds.update_title);
      updateBuilder.setIcon(Drawable.dialog_alert);
      updateBuilder.setView(updateView);
      TextView oldVerView = (TextView)updateView.findViewById(ViewIds.old_version);
      // Each version label is set only if the inflated layout contains that view.
      if (oldVerView != null)
        oldVerView.setText(oldVersion);
      TextView newVerView = (TextView)updateView.findViewById(ViewIds.new_version);
      if (newVerView != null)
        newVerView.setText(newVersion);
      updateBuilder.setPositiveButton(
          StringIds.update, new UpdateConfirmListener(this));
      updateBuilder.setNegativeButton(
          StringIds.cancel, new UpdateCancelListener(this));         
      return updateBuilder.create();
    default:
      // Any other id yields null, so no dialog is created.
      return null;
    }
  }

  @Override
  public boolean onKeyDown(int key, KeyEvent event) {
    // Back finishes the activity. The method returns false for every key, Back included.
    switch(key) {
    case KeyEvent.KEYCODE_BACK:
      finish();
    }
    return false;
  }
  
}
