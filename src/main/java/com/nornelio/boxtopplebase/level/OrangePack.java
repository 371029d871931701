/*
 * Builds the pack with id 2 and fills its level list with 36 Level entries, ids 301 to 336, each
 * bound to its own level XML resource. The constants below go once to the Pack constructor, which
 * resolves the color resource and stores the image resource ids unchanged. Every level starts
 * locked with index 0, and pack id 2 makes each label start with "Level 03-", because Level adds
 * one to the pack.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;

import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LevelIds;
import com.nornelio.boxtopplebase.StringIds;

public class OrangePack extends Pack {

  /**
   * Shared by the Pack constructor and every Level below, so changing it changes both getId and
   * every level label.
   */
  private static final int PACK_ID = 2;
  private static final int TITLE_RES = StringIds.pack_orange_title;
  private static final int PACK_IMAGE_RES = Drawable.pack_orange;
  private static final int TRANSITION_RES = Drawable.transition_orange;
  private static final int LEVEL_IMAGE_RES = Drawable.level_orange;
  /**
   * A color resource id; Pack turns it into a color value once, in its constructor.
   */
  private static final int COLOR_RES = ColorIds.pack_orange;
  /**
   * Stored unchanged and returned by getParentId.
   */
  private static final int PARENT_ID = -1;
  
  
  public OrangePack(Context context) {
    super(context, PACK_ID, TITLE_RES, PACK_IMAGE_RES, TRANSITION_RES, LEVEL_IMAGE_RES,
        PARENT_ID, COLOR_RES);
    // Empties the list the base constructor created, so it ends up holding exactly the entries
    // added below, in this order.
    this.levels.clear();
    // The entry at list position i has id 301 + i. Labels use only id % 100, so the last two
    // digits must run 01-36 and stay below 100. Reordering these lines changes which level each
    // position selects and which level isLevelUnlocked checks.
    this.levels.add(new Level(PACK_ID, 0, 301, LevelIds.level_03_01));
    this.levels.add(new Level(PACK_ID, 0, 302, LevelIds.level_03_02));
    this.levels.add(new Level(PACK_ID, 0, 303, LevelIds.level_03_03));
    this.levels.add(new Level(PACK_ID, 0, 304, LevelIds.level_03_04));
    this.levels.add(new Level(PACK_ID, 0, 305, LevelIds.level_03_05));
    this.levels.add(new Level(PACK_ID, 0, 306, LevelIds.level_03_06));
    this.levels.add(new Level(PACK_ID, 0, 307, LevelIds.level_03_07));
    this.levels.add(new Level(PACK_ID, 0, 308, LevelIds.level_03_08));
    this.levels.add(new Level(PACK_ID, 0, 309, LevelIds.level_03_09));
    this.levels.add(new Level(PACK_ID, 0, 310, LevelIds.level_03_10));
    this.levels.add(new Level(PACK_ID, 0, 311, LevelIds.level_03_11));
    this.levels.add(new Level(PACK_ID, 0, 312, LevelIds.level_03_12));
    this.levels.add(new Level(PACK_ID, 0, 313, LevelIds.level_03_13));
    this.levels.add(new Level(PACK_ID, 0, 314, LevelIds.level_03_14));
    this.levels.add(new Level(PACK_ID, 0, 315, LevelIds.level_03_15));
    this.levels.add(new Level(PACK_ID, 0, 316, LevelIds.level_03_16));
    this.levels.add(new Level(PACK_ID, 0, 317, LevelIds.level_03_17));
    this.levels.add(new Level(PACK_ID, 0, 318, LevelIds.level_03_18));
    this.levels.add(new Level(PACK_ID, 0, 319, LevelIds.level_03_19));
    this.levels.add(new Level(PACK_ID, 0, 320, LevelIds.level_03_20));
    this.levels.add(new Level(PACK_ID, 0, 321, LevelIds.level_03_21));
    this.levels.add(new Level(PACK_ID, 0, 322, LevelIds.level_03_22));
    this.levels.add(new Level(PACK_ID, 0, 323, LevelIds.level_03_23));
    this.levels.add(new Level(PACK_ID, 0, 324, LevelIds.level_03_24));
    this.levels.add(new Level(PACK_ID, 0, 325, LevelIds.level_03_25));
    this.levels.add(new Level(PACK_ID, 0, 326, LevelIds.level_03_26));
    this.levels.add(new Level(PACK_ID, 0, 327, LevelIds.level_03_27));
    this.levels.add(new Level(PACK_ID, 0, 328, LevelIds.level_03_28));
    this.levels.add(new Level(PACK_ID, 0, 329, LevelIds.level_03_29));
    this.levels.add(new Level(PACK_ID, 0, 330, LevelIds.level_03_30));
    this.levels.add(new Level(PACK_ID, 0, 331, LevelIds.level_03_31));
    this.levels.add(new Level(PACK_ID, 0, 332, LevelIds.level_03_32));
    this.levels.add(new Level(PACK_ID, 0, 333, LevelIds.level_03_33));
    this.levels.add(new Level(PACK_ID, 0, 334, LevelIds.level_03_34));
    this.levels.add(new Level(PACK_ID, 0, 335, LevelIds.level_03_35));
    // List position 35, the last: at 10 levels per page getMaxPages returns 3, and
    // getLevelsOnPage(3, 10) returns 6.
    this.levels.add(new Level(PACK_ID, 0, 336, LevelIds.level_03_36));
  }

}
