/*
 * Turns level XML, read from an Android XML resource or from a string, into a flat list of
 * BoardState entries in document order. Both entry points hand a pull parser to parseLevels, which
 * walks each event once. It builds one entry for the level element, one for each static, platform,
 * dynamic, block or sensor element with a non-zero type, and two for each cannon. When the
 * document has no cannon, it appends two default cannon entries at the end. The current element's
 * values live in static fields shared by all calls, so two parses must not run at once.
 */
package com.nornelio.boxtopplebase.level;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.nornelio.boxtopplebase.core.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LevelParser {

  public final static String TAG_LEVEL = "level",
        TAG_STATIC = "static",
        TAG_PLATFORM = "platform",
        TAG_DYNAMIC = "dynamic",
        TAG_BLOCK = "block",
        TAG_CANNON = "cannon",
        TAG_SENSOR = "sensor",
        
        ATTR_NAME = "name",
        ATTR_TYPE = "type",
        ATTR_ID = "id",
        ATTR_X = "x",
        ATTR_Y = "y",
        ATTR_WIDTH = "width",
        ATTR_HEIGHT = "height",
        ATTR_ANGLE = "angle",
        ATTR_EXTRA = "extra",
        ATTR_STAR1 = "star1",
        ATTR_STAR2 = "star2",
        ATTR_STAR3 = "star3";

  private static final String TAG = "[LevelParser]";

  /**
   * Scratch values for the element being read; every start tag resets all of them except
   * foundCannon.
   */
  private static String currentTag = "";
  private static String levelName = "";
  private static int type = 0;
  private static int id = 0;
  private static int x = 0;
  private static int y = 0;
  private static int width = 0;
  private static int height = 0;
  private static int angle = 0;
  private static int extra = 0;
  private static int star1 = 0;
  private static int star2 = 0;
  private static int star3 = 0;
  /**
   * Set when a cannon element is read; it is reset at the start of each parse and checked once at
   * the end.
   */
  private static boolean foundCannon = false;

  
  public static ArrayList parseLevelResource(Context context, int id)
      throws IOException, XmlPullParserException {
    Resources res = context.getResources();
    XmlResourceParser parser = res.getXml(id);
    ArrayList levels;
    try {
      levels = parseLevels(parser);
    } finally {
      parser.close();
    }
    return levels;
  }


  public static ArrayList parseLevelXml(String xml)
      throws IOException, XmlPullParserException {
    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    factory.setNamespaceAware(true);
    XmlPullParser parser = factory.newPullParser();
    parser.setInput(new StringReader(xml));
    return parseLevels(parser);
  }
  
  
  private static ArrayList parseLevels(XmlPullParser parser)
      throws IOException, XmlPullParserException {

    ArrayList levels = new ArrayList();
    foundCannon = false;
    // Each pass ends with exactly one next() call. The level and cannon branches call it and
    // continue, and every other event falls through to the call at the bottom.
    while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
      if (parser.getEventType() == XmlPullParser.START_TAG) {
        currentTag = parser.getName();
        // levelName is cleared on every start tag, so only the level entry carries the name.
        // Entries for later elements get an empty name, and their width, height and extra stay 0.
        levelName = "";
        type = 0;
        id = 0;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        angle = 0;
        extra = 0;
        star1 = 0;
        star2 = 0;
        star3 = 0;
        // <level> tag
        if (currentTag.equals(TAG_LEVEL)) {
          type = -1;
          levelName = parser.getAttributeValue(null, ATTR_NAME);
          // width and height are required: a missing or non-numeric value throws
          // NumberFormatException out of the whole parse. A missing or bad star value is caught
          // and leaves that star at 0.
          width = Integer.valueOf(parser.getAttributeValue(null, ATTR_WIDTH));
          height = Integer.valueOf(parser.getAttributeValue(null, ATTR_HEIGHT));
          try {
            star1 = Integer.valueOf(parser.getAttributeValue(null, ATTR_STAR1));
          } catch (NumberFormatException e) {
            // ignore
          }
          try {
            star2 = Integer.valueOf(parser.getAttributeValue(null, ATTR_STAR2));
          } catch (NumberFormatException e) {
            // ignore
          }
          try {
            star3 = Integer.valueOf(parser.getAttributeValue(null, ATTR_STAR3));
          } catch (NumberFormatException e) {
            // ignore
          }
          // The level entry uses type -1 and the seven-argument constructor. The continue skips
          // the shared add below, which would otherwise add a second entry for the same element.
          BoardState state = new BoardState(levelName, type, width, height,
              star1, star2, star3);
          levels.add(state);
          parser.next();
          continue;
        } else if ((currentTag.equals(TAG_STATIC)) || (currentTag.equals(TAG_PLATFORM))) {
          // <static> or <platform> tag
          type = Integer.valueOf(parser.getAttributeValue(null, ATTR_TYPE));
          id = Integer.valueOf(parser.getAttributeValue(null, ATTR_ID));
          x = Integer.valueOf(parser.getAttributeValue(null, ATTR_X));
          y = Integer.valueOf(parser.getAttributeValue(null, ATTR_Y));
          angle = Integer.valueOf(parser.getAttributeValue(null, ATTR_ANGLE));
        } else if ((currentTag.equals(TAG_DYNAMIC)) || (currentTag.equals(TAG_BLOCK))) {
          // <dynamic> or <block> tag
          type = Integer.valueOf(parser.getAttributeValue(null, ATTR_TYPE));
          id = Integer.valueOf(parser.getAttributeValue(null, ATTR_ID));
          x = Integer.valueOf(parser.getAttributeValue(null, ATTR_X));
          y = Integer.valueOf(parser.getAttributeValue(null, ATTR_Y));
          angle = Integer.valueOf(parser.getAttributeValue(null, ATTR_ANGLE));
        } else if (currentTag.equals(TAG_CANNON)) {
          // <cannon> tag
          foundCannon = true;
          // Two entries are made per cannon, with ids 1 and 2; the second has doubled coordinates
          // and carries the cannon's id as its last argument. A cannon at x 150, y 90 with id 3
          // gives (150, 90, extra 0) and (300, 180, extra 3).
          type = Integer.valueOf(parser.getAttributeValue(null, ATTR_TYPE));
          id = Integer.valueOf(parser.getAttributeValue(null, ATTR_ID));
          x = Integer.valueOf(parser.getAttributeValue(null, ATTR_X));
          y = Integer.valueOf(parser.getAttributeValue(null, ATTR_Y));
          angle = Integer.valueOf(parser.getAttributeValue(null, ATTR_ANGLE));
          BoardState state = new BoardState(levelName, type, 1,
              x, y, width, height, angle, 0);
          levels.add(state);
          state = new BoardState(levelName, type, 2,
              x*2, y*2, width, height, angle, id);
          levels.add(state);
          parser.next();
          continue;
        } else if (currentTag.equals(TAG_SENSOR)) {
          // <sensor> tag
          type = Integer.valueOf(parser.getAttributeValue(null, ATTR_TYPE));
          id = Integer.valueOf(parser.getAttributeValue(null, ATTR_ID));
          x = Integer.valueOf(parser.getAttributeValue(null, ATTR_X));
          y = Integer.valueOf(parser.getAttributeValue(null, ATTR_Y));
          angle = Integer.valueOf(parser.getAttributeValue(null, ATTR_ANGLE));
        }
        // A tag not named above, or a named one whose type attribute is 0, leaves type at 0 and
        // adds no entry. On the named tags, a missing type, id, x, y or angle throws
        // NumberFormatException.
        if (type != 0) {
          BoardState state = new BoardState(levelName, type, id, x, y, width, height, angle, extra);
          levels.add(state);
        }
 
        Logger.logDebug(TAG, currentTag + " type=" + type + " id=" + id +
            " pos=" + x + "," + y + "," + angle + " size=" + width + "," + height);
      } else if (parser.getEventType() == XmlPullParser.END_TAG) {
        // end tag
      }
      parser.next();
    }
    // The default pair follows the cannon pattern: type 401, ids 1 and 2, and the second at double
    // the first position with extra 3.
    if (!foundCannon) {
      // no cannon in the level: add a default one
      BoardState state = new BoardState("", 401, 1,
          200.0F, 300.0F, 0.0F, 0.0F, 0.0F, 0);
      levels.add(state);
      state = new BoardState("", 401, 2,
          400.0F, 600.0F, 0.0F, 0.0F, 0.0F, 3);
      levels.add(state);
    }
    return levels;
  }

}
