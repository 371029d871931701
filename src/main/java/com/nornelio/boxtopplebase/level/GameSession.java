/*
 * Records which level a game is for. It holds either a pack level looked up through PackManager
 * or, with pack id -1, a custom level known only by its id. page is a separate value that callers
 * set and read.
 */
package com.nornelio.boxtopplebase.level;

import com.nornelio.boxtopplebase.core.Logger;

public class GameSession {

  private static final String TAG = "[Game]";

  // references to objects involved in the game
  private Pack pack;
  private Level level;
  
  // level id and page
  private int levelId;
  private int page;
  
  
  public GameSession(int packID, int levelID) {
    Logger.logVerbose(TAG, "Game - pack=" + packID + " id=" + levelID);
    this.pack = null;
    this.level = null;
    this.levelId = 0;
    this.page = 0;
    if (packID != -1) {
      this.pack = PackManager.getPack(packID);
      // levelID is a list position here, because getLevel indexes the pack's list. With levels
      // built as BluePack builds them, position 4 gives levelId 105.
      this.level = pack.getLevel(levelID);
      this.levelId = level.getId();
    } else {
      this.levelId = levelID;
    }
  }
  
  
  // Getters and Setters
  public Pack getPack() {
    return this.pack;
  }
  public Level getLevel() {
    return this.level;
  }
  public int getLevelId() {
    return this.levelId;
  }
  public boolean isCustom() {
    return (pack == null);
  }
  public void setPage(int page) {
    this.page = page;
  }
  public int getPage() {
    return this.page;
  }
  
}
