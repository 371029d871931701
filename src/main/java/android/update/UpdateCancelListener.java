/*
 * Handles the dialog's Cancel button by closing the owning UpdateActivity without opening the
 * store.
 */
package android.update;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
  
  final UpdateActivity activity;
  
  UpdateCancelListener(UpdateActivity activity) { this.activity = activity; }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }

}
