/*
 * Holds one user-made level built from a row of string fields. The constructor parses the numeric
 * fields and turns the three flag strings into booleans. The getters return display text wherever
 * a raw value would show as negative or "-1".
 */
package com.nornelio.boxtopplebase.level;

import com.nornelio.boxtopplebase.core.Logger;

public class CustomLevel {

  private static final String TAG = "[LevelCustom]";

  private int id;
  private int score;
  private int index;
  private int record;
  private float rating;
  private String ranking;
  private String name;
  private String author;
  private String extraData; 
  private boolean completed;
  private boolean playable;
  private boolean featured;

  
  /**
   * Every value arrives as a string. id, myRank, score and record are parsed as ints and rating
   * as a float, so a non-numeric value throws and no object is built. myRank goes to index.
   */
  public CustomLevel(String id, String name, String rating, String myRank,
      String score, String record, String ranking, String finished, String valid,
      String feat, String auth, String extra) {
    // Logs the raw strings before any parsing, so they reach the log even when a parse below
    // throws.
    Logger.logVerbose(TAG, "LevelCustom - id=" + id + " name=" + name + " score=" +
        score + " record=" + record + " ranking=" + ranking);
    this.id = 0;
    this.score = 0;
    this.index = 0;
    this.record = 0;
    this.rating = 0;
    this.ranking = "";
    this.name = "";
    this.author = "";
    this.extraData = "";
    this.completed = false;
    this.playable = true;
    this.featured = false;
    this.id = Integer.parseInt(id);
    this.name = name;
    this.score = Integer.parseInt(score);
    this.index = Integer.parseInt(myRank);
    this.record = Integer.parseInt(record);
    this.rating = Float.parseFloat(rating);
    this.ranking = ranking;
    // Only the exact string "1" gives true, so "true", "01" or " 1" give false; a null flag string
    // throws NullPointerException.
    this.completed = finished.equals("1");
    this.playable = valid.equals("1");
    this.featured = feat.equals("1");
    this.author = auth;
    this.extraData = extra;
  }


  // Getters and Setters
  public int getId() {
    return this.id;
  }
  /**
   * A negative score, for example -1, is shown as "0"; any other value is returned as its decimal
   * text.
   */
  public String getScore() {
    String me = "" + this.score;
    if (this.score < 0) {
      me = "0";
    }
    return me;
  }
  public int getIndex() {
    return this.index;
  }
  public String getRecord() {
    String me = "" + this.record;
    if (this.record < 0) {
      me = "0";
    }
    return me;
  }
  public float getRating() {
    return this.rating;
  }
  /**
   * A ranking of exactly "-1" shows as "N/A". ranking must not be null, since equals is called on
   * it.
   */
  public String getRanking() {
    String me = this.ranking;
    if (me.equals("-1")) {
      me = "N/A";
    }
    return me;
  }
  public boolean isCompleted() {
    return this.completed;
  }
  public boolean isPlayable() {
    return this.playable;
  }
  public boolean isFeatured() {
    return this.featured;
  }
  public String getName() {
    return this.name;
  }
  public String getAuthor() {
    return this.author;
  }
  public String getExtraData() {
    return this.extraData;
  }
  
}
