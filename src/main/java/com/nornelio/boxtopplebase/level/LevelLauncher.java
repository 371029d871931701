/*
 * Starts the GameControl activity for a level, passing the level id and the custom string as
 * intent extras under GameControl's keys.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;
import android.content.Intent;

import com.nornelio.boxtopplebase.GameControl;
import com.nornelio.boxtopplebase.core.Logger;

public class LevelLauncher {

  private static final String TAG = "[LevelAjax]";

  private Context context;
  
  
  public LevelLauncher(Context context) {
    this.context = null;
    this.context = context;
  }
  
  
  public void startLevel(int id, String custom) {
    Logger.logInfo(TAG, "eventLoadLevel " + id);
    Intent intent = new Intent(context, GameControl.class);
    intent.putExtra(GameControl.levelKey, id);
    intent.putExtra(GameControl.customKey, custom);
    // The context must be non-null by the time startLevel runs, since the constructor accepts null
    // without checking.
    context.startActivity(intent);
  }

}
