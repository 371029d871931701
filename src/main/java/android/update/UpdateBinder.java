/*
 * Binder returned by UpdateService.onBind; it hands the service instance to callers through
 * getService.
 */
package android.update;

import android.os.Binder;

public class UpdateBinder extends Binder {
  
  final UpdateService service;
  
  public UpdateBinder(UpdateService service) {
    this.service = service;
  }
  
  UpdateService getService() {
    return service;
  }

}
