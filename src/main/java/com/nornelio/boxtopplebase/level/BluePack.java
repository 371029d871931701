/*
 * Builds the pack with id 0 and fills its level list with 36 Level entries, ids 101 to 136, each
 * tied to its own level XML resource. The constants below are handed once to the Pack constructor,
 * which turns the color resource into a color value and keeps the image resource ids as given.
 * Every level is created locked with index 0, and the pack id given to each Level makes its label
 * start with "Level 01-".
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;

import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LevelIds;
import com.nornelio.boxtopplebase.StringIds;

public class BluePack extends Pack {

  /**
   * Passed both to the Pack constructor and to every Level below; Level adds one to it for the
   * label, so 0 shows as "01".
   */
  private static final int PACK_ID = 0;
  private static final int TITLE_RES = StringIds.pack_blue_title;
  private static final int PACK_IMAGE_RES = Drawable.pack_blue;
  private static final int TRANSITION_RES = Drawable.transition_blue;
  private static final int LEVEL_IMAGE_RES = Drawable.level_blue;
  /**
   * A color resource id, not a color; Pack resolves it through Resources.getColor once, in its
   * constructor.
   */
  private static final int COLOR_RES = ColorIds.pack_blue;
  /**
   * Passed through unchanged and returned by getParentId.
   */
  private static final int PARENT_ID = -1;
  
  
  public BluePack(Context context) {
    super(context, PACK_ID, TITLE_RES, PACK_IMAGE_RES, TRANSITION_RES, LEVEL_IMAGE_RES,
        PARENT_ID, COLOR_RES);
    // Empties the list the base constructor made, so the list holds just the 36 entries added
    // below, in this order.
    this.levels.clear();
    // The entry at list position i has id 101 + i. Labels use only id % 100, so the last two
    // digits must run 01-36 and stay below 100. Reordering these lines changes which level each
    // position selects and which level isLevelUnlocked checks.
    this.levels.add(new Level(PACK_ID, 0, 101, LevelIds.level_01_01));
    this.levels.add(new Level(PACK_ID, 0, 102, LevelIds.level_01_02));
    this.levels.add(new Level(PACK_ID, 0, 103, LevelIds.level_01_03));
    this.levels.add(new Level(PACK_ID, 0, 104, LevelIds.level_01_04));
    this.levels.add(new Level(PACK_ID, 0, 105, LevelIds.level_01_05));
    this.levels.add(new Level(PACK_ID, 0, 106, LevelIds.level_01_06));
    this.levels.add(new Level(PACK_ID, 0, 107, LevelIds.level_01_07));
    this.levels.add(new Level(PACK_ID, 0, 108, LevelIds.level_01_08));
    this.levels.add(new Level(PACK_ID, 0, 109, LevelIds.level_01_09));
    this.levels.add(new Level(PACK_ID, 0, 110, LevelIds.level_01_10));
    this.levels.add(new Level(PACK_ID, 0, 111, LevelIds.level_01_11));
    this.levels.add(new Level(PACK_ID, 0, 112, LevelIds.level_01_12));
    this.levels.add(new Level(PACK_ID, 0, 113, LevelIds.level_01_13));
    this.levels.add(new Level(PACK_ID, 0, 114, LevelIds.level_01_14));
    this.levels.add(new Level(PACK_ID, 0, 115, LevelIds.level_01_15));
    this.levels.add(new Level(PACK_ID, 0, 116, LevelIds.level_01_16));
    this.levels.add(new Level(PACK_ID, 0, 117, LevelIds.level_01_17));
    this.levels.add(new Level(PACK_ID, 0, 118, LevelIds.level_01_18));
    this.levels.add(new Level(PACK_ID, 0, 119, LevelIds.level_01_19));
    this.levels.add(new Level(PACK_ID, 0, 120, LevelIds.level_01_20));
    this.levels.add(new Level(PACK_ID, 0, 121, LevelIds.level_01_21));
    this.levels.add(new Level(PACK_ID, 0, 122, LevelIds.level_01_22));
    this.levels.add(new Level(PACK_ID, 0, 123, LevelIds.level_01_23));
    this.levels.add(new Level(PACK_ID, 0, 124, LevelIds.level_01_24));
    this.levels.add(new Level(PACK_ID, 0, 125, LevelIds.level_01_25));
    this.levels.add(new Level(PACK_ID, 0, 126, LevelIds.level_01_26));
    this.levels.add(new Level(PACK_ID, 0, 127, LevelIds.level_01_27));
    this.levels.add(new Level(PACK_ID, 0, 128, LevelIds.level_01_28));
    this.levels.add(new Level(PACK_ID, 0, 129, LevelIds.level_01_29));
    this.levels.add(new Level(PACK_ID, 0, 130, LevelIds.level_01_30));
    this.levels.add(new Level(PACK_ID, 0, 131, LevelIds.level_01_31));
    this.levels.add(new Level(PACK_ID, 0, 132, LevelIds.level_01_32));
    this.levels.add(new Level(PACK_ID, 0, 133, LevelIds.level_01_33));
    this.levels.add(new Level(PACK_ID, 0, 134, LevelIds.level_01_34));
    this.levels.add(new Level(PACK_ID, 0, 135, LevelIds.level_01_35));
    // Last entry, at list position 35: with 10 levels per page getMaxPages gives 3, and
    // getLevelsOnPage(3, 10) gives 36 % 10 = 6.
    this.levels.add(new Level(PACK_ID, 0, 136, LevelIds.level_01_36));
  }

}
