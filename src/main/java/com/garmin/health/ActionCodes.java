/*
 * Converts between numeric action codes and their names in both directions. Each code is a short
 * constant from 0 to 17. A static table, filled once when the class loads, pairs each code with
 * the constant's name. nameOf reads the table by key, while codeOf scans it by value. The table's
 * keys are written as plain numbers, so a new constant needs a put with the same number, or
 * neither lookup will see it.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ActionCodes {
  public static final short START_STOP_TIMER = 0x0;
  public static final short START_TIMER = 0x1;
  public static final short STOP_TIMER = 0x2;
  public static final short BACKLIGHT_ON = 0x3;
  public static final short MAP_PAGE = 0x4;
  public static final short COMPASS_PAGE = 0x5;
  public static final short ELEVATION_PAGE = 0x6;
  public static final short LAP_SUMMARY_PAGE = 0x7;
  public static final short VIRTUAL_PARTNER_PAGE = 0x8;
  public static final short PAGE_FORWARD = 0x9;
  public static final short PAGE_BACKWARD = 0xA;
  public static final short LAP = 0xB;
  public static final short SIGNAL_LEFT = 0xC;
  public static final short SIGNAL_RIGHT = 0xD;
  public static final short LIGHTS_ON_OFF = 0xE;
  public static final short CYCLE_LIGHT_MODES = 0xF;
  public static final short TAKE_SCREENSHOT = 0x10;
  public static final short VIRTUAL_BIKE_BELL = 0x11;
  /**
   * Returned by codeOf when no name in the table matches.
   */
  public static final short INVALID_ACTION = InvalidValues.INVALID_SHORT;
  private static final Map<Short, String> actionNames = new HashMap<>();
  static {
    actionNames.put((short)0, "START_STOP_TIMER");
    actionNames.put((short)1, "START_TIMER");
    actionNames.put((short)2, "STOP_TIMER");
    actionNames.put((short)3, "BACKLIGHT_ON");
    actionNames.put((short)4, "MAP_PAGE");
    actionNames.put((short)5, "COMPASS_PAGE");
    actionNames.put((short)6, "ELEVATION_PAGE");
    actionNames.put((short)7, "LAP_SUMMARY_PAGE");
    actionNames.put((short)8, "VIRTUAL_PARTNER_PAGE");
    actionNames.put((short)9, "PAGE_FORWARD");
    actionNames.put((short)10, "PAGE_BACKWARD");
    actionNames.put((short)11, "LAP");
    actionNames.put((short)12, "SIGNAL_LEFT");
    actionNames.put((short)13, "SIGNAL_RIGHT");
    actionNames.put((short)14, "LIGHTS_ON_OFF");
    actionNames.put((short)15, "CYCLE_LIGHT_MODES");
    actionNames.put((short)16, "TAKE_SCREENSHOT");
    actionNames.put((short)17, "VIRTUAL_BIKE_BELL");
  }

  public static String nameOf(Short value) {
    // An unknown code, or null, gives an empty string rather than null.
    if (actionNames.containsKey(value)) return actionNames.get(value);
    return "";
  }

  public static Short codeOf(String name) {
    // Linear scan over the 18 entries with exact, case-sensitive matching, so "LAP" gives 11,
    // while "lap" or a null name matches nothing and falls through to INVALID_ACTION.
    for (Map.Entry<Short, String> entry : actionNames.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return INVALID_ACTION;
  }
}
