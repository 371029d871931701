/*
 * Builds a pack with id -1, the default pack color, no transition or level image (both 0) and no
 * levels. getLevelCount therefore returns 0, and any getLevel call throws
 * IndexOutOfBoundsException.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;

import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.StringIds;

public class GreenPack extends Pack {

  private static final int PACK_ID = -1;
  private static final int TITLE_RES = StringIds.pack_green_title;
  private static final int PACK_IMAGE_RES = Drawable.pack_green;
  private static final int TRANSITION_RES = 0;
  private static final int LEVEL_IMAGE_RES = 0;
  private static final int COLOR_RES = ColorIds.pack_default;
  private static final int PARENT_ID = -1;
  
  
  public GreenPack(Context context) {
    super(context, PACK_ID, TITLE_RES, PACK_IMAGE_RES, TRANSITION_RES, LEVEL_IMAGE_RES,
        PARENT_ID, COLOR_RES);
    // Leaves the list empty; isLevelUnlocked(0) still returns true because it reads no entry.
    this.levels.clear();
  }

}
