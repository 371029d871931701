/*
 * Builds the pack with id 1 and loads its level list with 36 Level entries, ids 201 to 236, each
 * paired with its own level XML resource. The constants below are passed once to the Pack
 * constructor, which resolves the color resource and keeps the image resource ids as given. All
 * levels are created locked with index 0, and pack id 1 gives each label the prefix "Level 02-",
 * because Level adds one to the pack.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;

import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LevelIds;
import com.nornelio.boxtopplebase.StringIds;

public class PurplePack extends Pack {

  /**
   * Used by the Pack constructor and by every Level below, so it decides both getId and each
   * level's label prefix.
   */
  private static final int PACK_ID = 1;
  private static final int TITLE_RES = StringIds.pack_purple_title;
  private static final int PACK_IMAGE_RES = Drawable.pack_purple;
  private static final int TRANSITION_RES = Drawable.transition_purple;
  private static final int LEVEL_IMAGE_RES = Drawable.level_purple;
  /**
   * A color resource id, resolved to a color value once by the Pack constructor.
   */
  private static final int COLOR_RES = ColorIds.pack_purple;
  /**
   * Kept as given and returned by getParentId.
   */
  private static final int PARENT_ID = -1;
  
  
  public PurplePack(Context context) {
    super(context, PACK_ID, TITLE_RES, PACK_IMAGE_RES, TRANSITION_RES, LEVEL_IMAGE_RES,
        PARENT_ID, COLOR_RES);
    // Empties the list the base constructor built, so only the entries added below remain, in this
    // order.
    this.levels.clear();
    // The entry at list position i has id 201 + i. Labels use only id % 100, so the last two
    // digits must run 01-36 and stay below 100. Reordering these lines changes which level each
    // position selects and which level isLevelUnlocked checks.
    this.levels.add(new Level(PACK_ID, 0, 201, LevelIds.level_02_01));
    this.levels.add(new Level(PACK_ID, 0, 202, LevelIds.level_02_02));
    this.levels.add(new Level(PACK_ID, 0, 203, LevelIds.level_02_03));
    this.levels.add(new Level(PACK_ID, 0, 204, LevelIds.level_02_04));
    this.levels.add(new Level(PACK_ID, 0, 205, LevelIds.level_02_05));
    this.levels.add(new Level(PACK_ID, 0, 206, LevelIds.level_02_06));
    this.levels.add(new Level(PACK_ID, 0, 207, LevelIds.level_02_07));
    this.levels.add(new Level(PACK_ID, 0, 208, LevelIds.level_02_08));
    this.levels.add(new Level(PACK_ID, 0, 209, LevelIds.level_02_09));
    this.levels.add(new Level(PACK_ID, 0, 210, LevelIds.level_02_10));
    this.levels.add(new Level(PACK_ID, 0, 211, LevelIds.level_02_11));
    this.levels.add(new Level(PACK_ID, 0, 212, LevelIds.level_02_12));
    this.levels.add(new Level(PACK_ID, 0, 213, LevelIds.level_02_13));
    this.levels.add(new Level(PACK_ID, 0, 214, LevelIds.level_02_14));
    this.levels.add(new Level(PACK_ID, 0, 215, LevelIds.level_02_15));
    this.levels.add(new Level(PACK_ID, 0, 216, LevelIds.level_02_16));
    this.levels.add(new Level(PACK_ID, 0, 217, LevelIds.level_02_17));
    this.levels.add(new Level(PACK_ID, 0, 218, LevelIds.level_02_18));
    this.levels.add(new Level(PACK_ID, 0, 219, LevelIds.level_02_19));
    this.levels.add(new Level(PACK_ID, 0, 220, LevelIds.level_02_20));
    this.levels.add(new Level(PACK_ID, 0, 221, LevelIds.level_02_21));
    this.levels.add(new Level(PACK_ID, 0, 222, LevelIds.level_02_22));
    this.levels.add(new Level(PACK_ID, 0, 223, LevelIds.level_02_23));
    this.levels.add(new Level(PACK_ID, 0, 224, LevelIds.level_02_24));
    this.levels.add(new Level(PACK_ID, 0, 225, LevelIds.level_02_25));
    this.levels.add(new Level(PACK_ID, 0, 226, LevelIds.level_02_26));
    this.levels.add(new Level(PACK_ID, 0, 227, LevelIds.level_02_27));
    this.levels.add(new Level(PACK_ID, 0, 228, LevelIds.level_02_28));
    this.levels.add(new Level(PACK_ID, 0, 229, LevelIds.level_02_29));
    this.levels.add(new Level(PACK_ID, 0, 230, LevelIds.level_02_30));
    this.levels.add(new Level(PACK_ID, 0, 231, LevelIds.level_02_31));
    this.levels.add(new Level(PACK_ID, 0, 232, LevelIds.level_02_32));
    this.levels.add(new Level(PACK_ID, 0, 233, LevelIds.level_02_33));
    this.levels.add(new Level(PACK_ID, 0, 234, LevelIds.level_02_34));
    this.levels.add(new Level(PACK_ID, 0, 235, LevelIds.level_02_35));
    // Position 35, the last: 10 levels per page give getMaxPages 3 and getLevelsOnPage(3, 10) 6.
    this.levels.add(new Level(PACK_ID, 0, 236, LevelIds.level_02_36));
  }

}
