/*
 * Handles the dialog's Update button. It opens the activity's update URI with a view intent, shows
 * an update_market toast if no app can handle that URI, and finishes the activity in both cases.
 */
package android.update;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.nornelio.boxtopplebase.StringIds;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
  
  final UpdateActivity activity;
  
  UpdateConfirmListener(UpdateActivity activity) { this.activity = activity; }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      Intent i = new Intent(
          Intent.ACTION_VIEW, Uri.parse(activity.updateUri));
      activity.startActivity(i);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity.getBaseContext(),
          StringIds.update_market, Toast.LENGTH_LONG).show();
    }
    // Runs after both the success and failure paths, so the dialog activity always closes.
    activity.finish();
  }

}
