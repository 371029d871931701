/*
 * Holds one built-in level. Its pack, index, id and resource id are fixed by the constructor, and
 * its display label is built once from pack and id. Progress (stars, score, record and the locked
 * flag) is set later through the setters.
 */
package com.nornelio.boxtopplebase.level;

import com.nornelio.boxtopplebase.core.Logger;

public class Level {

  private static final String TAG = "[Level]";

  private int id;
  private int pack;
  private int index;
  private int stars;
  private int record;
  private int resourceId;
  private int score;
  private String rawName;
  private String label;
  private boolean locked;
  
  
  /**
   * resourceId is the level's XML resource. The label is built from the zero-based pack and the
   * last two digits of id; pack 0 with id 105 gives "Level 01-05".
   */
  public Level(int pack, int index, int id, int resourceId) {
    Logger.logVerbose(TAG, "Level - pack=" + pack + " id=" + id);
    this.id = 0;
    this.pack = 0;
    this.index = 0;
    this.stars = 0;
    this.record = 0;
    this.resourceId = 0;
    this.score= 0;
    this.rawName = "";
    this.label = "";
    // Every level starts locked; only unlock() clears the flag, and nothing here sets it again.
    this.locked = true;
    this.id = id;
    this.pack = pack;
    this.index = index;
    this.resourceId = resourceId;
    this.label = "Level ";
    // Two-digit padding: pack 8 gives "09", pack 9 gives "10", and pack 99 or higher gives three
    // digits.
    if (pack < 9) {
      label += "0" + (pack+1);
    } else {
      label += (pack+1);
    }
    label += "-";
    // id 136 gives 136 % 100 = 36, so the label ends in "-36"; id 100 would end in "-00".
    if (id % 100 < 10) {
      label += "0" + (id % 100);
    } else {
      label += (id % 100);
    }
  }


  // Getters and Setters
  public int getId() {
    return this.id;
  }
  public void setStars(int stars) {
    this.stars = stars;
  }
  public void setRawName(String name) {
    this.rawName = name;
  }
  public int getPack() {
    return this.pack;
  }
  public void setScore(int score) {
    this.score = score;
  }
  public int getIndex() {
    return this.index;
  }
  public void setRecord(int record) {
    this.record = record;
  }
  public int getStars() {
    return this.stars;
  }
  public String getLabel() {
    return this.label;
  }
  public int getScore() {
    return this.score;
  }
  /**
   * An empty raw name or "-" shows as "N/A", and anything else goes through
   * PackManager.localizeOrdinal. After setRawName(null), this throws NullPointerException.
   */
  public String getName() {
    String up;
    if ((this.rawName.length() == 0) || this.rawName.equals("-")) {
      up = "N/A";
    } else {
      up = PackManager.localizeOrdinal(this.rawName);
    }
    return up;
  }
  public int getRecord() {
    return this.record;
  }
  public boolean isLocked() {
    return this.locked;
  }
  public void unlock() {
    this.locked = false;
  }
  public int getResourceId() {
    return this.resourceId;
  }
  
}
