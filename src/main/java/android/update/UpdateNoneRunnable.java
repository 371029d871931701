package android.update;

import android.widget.Toast;

import com.app.res.Strings;

class UpdateNoneRunnable implements Runnable {
  
  final UpdateService service;
  
  UpdateNoneRunnable(UpdateService s) { service = s; }
  
  @Override
  public void run() {
    Toast.makeText(service.getBaseContext(),
        Strings.update_none, Toast.LENGTH_LONG).show();
  }

}
