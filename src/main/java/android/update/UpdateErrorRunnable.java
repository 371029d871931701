/*
 * Posted to UpdateService's handler when a forced check gets an empty response; shows the
 * update_error toast on that handler's thread.
 */
package android.update;

import android.widget.Toast;

import com.nornelio.boxtopplebase.StringIds;

class UpdateErrorRunnable implements Runnable {
  
  final UpdateService service;
  
  UpdateErrorRunnable(UpdateService service) { this.service = service; }
  
  @Override
  public void run() {
    Toast.makeText(service.getBaseContext(),
        StringIds.update_error, Toast.LENGTH_LONG).show();
  }

}
