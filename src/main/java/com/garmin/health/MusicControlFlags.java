/*
 * Names eleven music-control flags. Each flag is a distinct power of two from 1 to 1024, so each
 * one occupies its own bit. Conversion between a flag and its name goes through one shared map,
 * with an empty string or DEFAULT_FLAG returned when there is no match.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class MusicControlFlags {

  public static final long PRESS_PLAY = 1L;
  public static final long SWITCH_MUSIC_SOURCE = 2L;
  public static final long MUSIC_CONTROL_LOAD = 4L;
  public static final long MUSIC_APP_INSTALL = 8L;
  public static final long MUSIC_APP_ACCOUNT_TOKEN = 16L;
  public static final long PRESS_START_SYNC_MUSIC = 32L;
  public static final long PRESS_SYNC_MUSIC_MANAGER = 64L;
  public static final long MUSIC_END = 128L;
  public static final long MUSIC_PLAYING_STATE_START = 256L;
  public static final long MUSIC_PLAYING_STATE_END = 512L;
  public static final long MUSIC_START = 1024L;

  /**
   * valueOf returns this when no name matches.
   */
  public static final long DEFAULT_FLAG = InvalidValues.INVALID_LONG;

  private static final Map<Long, String> FLAG_NAMES = new HashMap<>();

  static {
    FLAG_NAMES.put(PRESS_PLAY, "PRESS_PLAY");
    FLAG_NAMES.put(SWITCH_MUSIC_SOURCE, "SWITCH_MUSIC_SOURCE");
    FLAG_NAMES.put(MUSIC_CONTROL_LOAD, "MUSIC_CONTROL_LOAD");
    FLAG_NAMES.put(MUSIC_APP_INSTALL, "MUSIC_APP_INSTALL");
    FLAG_NAMES.put(MUSIC_APP_ACCOUNT_TOKEN, "MUSIC_APP_ACCOUNT_TOKEN");
    FLAG_NAMES.put(PRESS_START_SYNC_MUSIC, "PRESS_START_SYNC_MUSIC");
    FLAG_NAMES.put(PRESS_SYNC_MUSIC_MANAGER, "PRESS_SYNC_MUSIC_MANAGER");
    FLAG_NAMES.put(MUSIC_END, "MUSIC_END");
    FLAG_NAMES.put(MUSIC_PLAYING_STATE_START, "MUSIC_PLAYING_STATE_START");
    FLAG_NAMES.put(MUSIC_PLAYING_STATE_END, "MUSIC_PLAYING_STATE_END");
    FLAG_NAMES.put(MUSIC_START, "MUSIC_START");
  }

  /**
   * Only single flags are keys. A combined mask such as 3 (PRESS_PLAY plus SWITCH_MUSIC_SOURCE) is
   * not in the map, so it returns the empty string. A null value also returns the empty string,
   * because HashMap.containsKey(null) is false here.
   */
  public static String nameOf(Long value) {
    if (FLAG_NAMES.containsKey(value)) {
      return FLAG_NAMES.get(value);
    }

    return "";
  }

  /**
   * Scans every entry linearly. An unknown name, or null, falls through to DEFAULT_FLAG.
   */
  public static Long valueOf(String name) {
    for (Map.Entry<Long, String> entry : FLAG_NAMES.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }

    return DEFAULT_FLAG;
  }
}
