/*
 * Holds a single parsed level entry. Its two constructors fill separate sets of fields.
 */
package com.nornelio.boxtopplebase.level;

/**
 * One entry of a parsed level: the header (type -1) with the board size and star thresholds, or a
 * placed object with its type code, position and size in board units and angle in degrees.
 */
public class BoardState {

  private String label;
  private int type;
  private int id;
  private float x;
  private float y;
  private float width;
  private float height;
  private float angle;
  private int extra;
  private int oneStarScore;
  private int twoStarScore;
  private int threeStarScore;
  
  
  public BoardState(String label, int type, int id, float x, float y, float width, float height,
      float angle, int extra) {
    // The object constructor leaves the three star scores at 0.
    this.label = label;
    this.type = type;
    this.id = id;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.angle = angle;
    this.extra = extra;
  }


  /**
   * The header entry: width and height are the board size, star1 to star3 the score thresholds.
   */
  public BoardState(String name, int type, int width, int height, int star1, int star2,
      int star3) {
    // The header constructor leaves id, x, y, angle and extra at 0. The int width and height are
    // widened to float.
    this.label = name;
    this.type = type;
    this.width = width;
    this.height = height;
    this.oneStarScore = star1;
    this.twoStarScore = star2;
    this.threeStarScore = star3;
  }


  // Getters and Setters
  public int getType() {
    return this.type;
  }
  public int getCode() {
    // getCode returns the same field as getType.
    return this.type;
  }
  public String getLabel() {
    return this.label;
  }
  public float getX() {
    return this.x;
  }
  public float getY() {
    return this.y;
  }
  public float getWidth() {
    return this.width;
  }
  public float getHeight() {
    return this.height;
  }
  public float getAngle() {
    return this.angle;
  }
  public int getOneStarScore() {
    return this.oneStarScore;
  }
  public int getTwoStarScore() {
    return this.twoStarScore;
  }
  public int getThreeStarScore() {
    return this.threeStarScore;
  }
  /**
   * The sprite's image code, type * 100 + id (20102 for type 201, id 2); 0 when id is 0.
   */
  public int getImageCode() {
    // Headers never set id, so a header always gets image code 0. Example: type 305 with id 7
    // gives 30507.
    if (this.id == 0) {
      return 0;
    }
    return this.type * 100 + this.id;
  }
  // Shots, mode and variant are the one extra value: a cannon's barrel entry carries it.
  public int getShots() {
    // All three getters return the same field, so one value serves whichever meaning the caller
    // reads it as.
    return this.extra;
  }
  public int getMode() {
    return this.extra;
  }
  public int getVariant() {
    return this.extra;
  }
  
}
