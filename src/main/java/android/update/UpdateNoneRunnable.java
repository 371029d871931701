/*
 * Posted to UpdateService's handler when a forced check finds no newer version; shows the
 * update_none toast on that handler's thread.
 */
package android.update;

import android.widget.Toast;

import com.nornelio.boxtopplebase.StringIds;

class UpdateNoneRunnable implements Runnable {
  
  final UpdateService service;
  
  UpdateNoneRunnable(UpdateService service) { this.service = service; }
  
  @Override
  public void run() {
    Toast.makeText(service.getBaseContext(),
        StringIds.update_none, Toast.LENGTH_LONG).show();
  }

}
