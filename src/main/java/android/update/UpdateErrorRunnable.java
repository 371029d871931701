package android.update;

import android.widget.Toast;

import com.app.res.Strings;

class UpdateErrorRunnable implements Runnable {
  
  final UpdateService service;
  
  UpdateErrorRunnable(UpdateService s) { service = s; }
  
  @Override
  public void run() {
    Toast.makeText(service.getBaseContext(),
        Strings.update_error, Toast.LENGTH_LONG).show();
  }

}
