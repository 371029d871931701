/*
 * Base for a level pack. The constructor stores ids and image resources and resolves the color,
 * and subclasses then fill the protected levels list. The remaining methods answer paging, unlock
 * and display questions from that list, while stars and points are totals that callers keep
 * through set and add calls.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;
import android.content.res.Resources;

import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.core.Logger;

import java.util.ArrayList;

/**
 * Holds a pack's levels in play order. A level's position in the list is the index that getLevel
 * and isLevelUnlocked take.
 */
public class Pack {

  protected static final int MODE_NORMAL = 0;
  protected static final int MODE_BONUS = 1;

  private static final String TAG = "[Pack]";

  private int titleRes;
  private String name;
  private int stars;
  private int points;
  protected ArrayList levels;
  protected int packImage;
  protected int transitionImage;
  protected int levelImage;
  protected int id;
  protected int color;
  protected int parentId;
  
  
  public Pack(Context context, int id, int titleRes, int image, int transitionImage,
      int levelImage, int parent, int colorRes) {
    this.titleRes = 0;
    this.name = "";
    this.stars = 0;
    this.points = 0;
    this.levels = new ArrayList();
    this.packImage = 0;
    this.transitionImage = 0;
    this.levelImage = 0;
    this.id = 0;
    this.color = 0;
    this.parentId = 0;
    Logger.logVerbose(TAG, "Pack - id=" + id);
    this.id = id;
    this.titleRes = titleRes;
    // The context is used only here, to turn colorRes into a color value; the pack keeps no
    // reference to it.
    Resources res = context.getResources();
    this.color = res.getColor(colorRes);
    this.parentId = parent;
    this.packImage = image;
    this.transitionImage = transitionImage;
    this.levelImage = levelImage;
  }


  // Getters and Setters
  public int getId() {
    return this.id;
  }
  /**
   * Returns how many levels a page shows at num per page: each page before the last gives num, and
   * the last gives the remainder. With 36 levels and num 10, pages 0 to 2 give 10 and page 3 gives
   * 36 % 10 = 6; with 30 levels, page 2 gives 10. With no levels, page 0 still gives num.
   */
  public int getLevelsOnPage(int page, int num) {
    int max = num;
    if (page < getMaxPages(num)) {
      Logger.logDebug(TAG, " level per page " + num);
    } else {
      if (this.levels.size() % num == 0) {
        Logger.logDebug(TAG, " level per page " + num);
      } else {
        Logger.logDebug(TAG, " level per page " + (this.levels.size()%num));
        max = this.levels.size()%num;
      }
    }
    return max;
  }
  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getLevelCount() - 1.
   */
  public Level getLevel(int index) {
    return (Level) this.levels.get(index);
  }
  public void setName(String name) {
    this.name = name;
  }
  public int getTitleRes() {
    return this.titleRes;
  }
  /**
   * Index 0 always reports unlocked. Any other index reports the negation of isLocked() on the
   * level just before it, so level must be at most getLevelCount().
   */
  public boolean isLevelUnlocked(int level) {
    boolean unlocked = true;
    if (level != 0) {
      Level me = (Level) this.levels.get(level-1);
      unlocked = !(me.isLocked());
    }
    return unlocked;
  }
  public int getColor() {
    return this.color;
  }
  /**
   * The add methods add onto the current total and the set methods overwrite it; no bound is
   * checked.
   */
  public void addStars(int amount) {
    this.stars = this.stars + amount;
  }
  public int getParentId() {
    return this.parentId;
  }
  public void setStars(int stars) {
    this.stars = stars;
  }
  public int getLevelCount() {
    return this.levels.size();
  }
  public void addPoints(int amount) {
    this.points = this.points + amount;
  }
  /**
   * After setName(null), this throws NullPointerException.
   */
  public String getName() {
    String up;
    if (this.name.length() == 0) {
      up = "N/A";
    } else {
      up = PackManager.localizeOrdinal(this.name);
    }
    return up;
  }
  public void setPoints(int score) {
    this.points = score;
  }
  public int getStars() {
    return this.stars;
  }
  /**
   * Maps a star count to an image resource: only 1, 2 and 3 get their own image, and anything
   * else, negatives included, gets the zero-star image. It reads the argument, not the pack's
   * stars field.
   */
  public int getStarCount(int stars) {
    int image = 0;
    switch (stars) {
      case 3:
        image = Drawable.star_count3_level;
        break;
      case 2:
        image = Drawable.star_count2_level;
        break;
      case 1:
        image = Drawable.star_count1_level;
        break;
      case 0:
      default:
        image = Drawable.star_count0_level;
        break;
    }
    return image;
  }
  public int getPoints() {
    return this.points;
  }
  public int getMaxPages(int num) {
    // The index of the last page: 36 levels with num 10 give 35 / 10 = 3, 21 levels give 2. A
    // num of 0 throws ArithmeticException.
    int max = (this.levels.size() - 1) / num;
    Logger.logDebug(TAG, " max pages " + max);
    return max;
  }
  public int getPackImage() {
    return this.packImage;
  }
  public int getTransitionImage() {
    return this.transitionImage;
  }
  public int getLevelImage() {
    return this.levelImage;
  }
  
}
