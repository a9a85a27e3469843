/*
 * Maps exercise category codes to names and back through a static map filled once when the class
 * loads. Codes run from 0 to 15 with no gaps. Unknown input gives an empty name or
 * DEFAULT_CATEGORY rather than an exception.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * List of known exercise categories.
 */
public class ExerciseCategory {

  /**
   * The codes are contiguous, so a new category would take 16, and it needs a matching put in the
   * static block before getName and lookupId can see it.
   */
  public static final long SQUAT = 0L;
  public static final long CURL = 1L;
  public static final long DEADLIFT = 2L;
  public static final long BACK_EXTENSION = 3L;
  public static final long PRESS = 4L;
  public static final long CORE = 5L;
  public static final long DIPS = 6L;
  public static final long RAISE = 7L;
  public static final long LUNGE = 8L;
  public static final long PULL_UP = 9L;
  public static final long PUSH_UP = 10L;
  public static final long FLY = 11L;
  public static final long LAT_PULL = 12L;
  public static final long LYING_TRICEP = 13L;
  public static final long ROW = 14L;
  public static final long TRICEP = 15L;

  /**
   * Default category.
   */
  public static final long DEFAULT_CATEGORY = InvalidValues.INVALID_LONG;

  /**
   * Written only by the static block and never changed afterward; each name is unique, so the
   * reverse lookup has at most one match.
   */
  private static final Map<Long, String> categoryNames = new HashMap<>();

  static {
    categoryNames.put(SQUAT, "SQUAT");
    categoryNames.put(CURL, "CURL");
    categoryNames.put(DEADLIFT, "DEADLIFT");
    categoryNames.put(BACK_EXTENSION, "BACK_EXTENSION");
    categoryNames.put(PRESS, "PRESS");
    categoryNames.put(CORE, "CORE");
    categoryNames.put(DIPS, "DIPS");
    categoryNames.put(RAISE, "RAISE");
    categoryNames.put(LUNGE, "LUNGE");
    categoryNames.put(PULL_UP, "PULL_UP");
    categoryNames.put(PUSH_UP, "PUSH_UP");
    categoryNames.put(FLY, "FLY");
    categoryNames.put(LAT_PULL, "LAT_PULL");
    categoryNames.put(LYING_TRICEP, "LYING_TRICEP");
    categoryNames.put(ROW, "ROW");
    categoryNames.put(TRICEP, "TRICEP");
  }

  /**
   * Returns the name for <code>category></code> of the type {@link com.garmin.health.ExerciseCategory}.
   */
  public static String getName(final Long category) {
    // A null category or any code outside 0 to 15, for example 16, is not a key and yields an
    // empty string.
    if (categoryNames.containsKey(category)) {
      return categoryNames.get(category);
    } 
    return "";
  }

  /**
   * Returns the category identifier for a given <code>name</code> or {@link #DEFAULT_CATEGORY} if unknown.
   */
  @SuppressWarnings("unused")
  public static Long lookupId(final String name) {
    // HashMap iteration order is unspecified, but names are unique, so the scan finds the same
    // entry in any order. Matching is case-sensitive, so "squat" returns DEFAULT_CATEGORY.
    for (final Map.Entry<Long, String> entry : categoryNames.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT_CATEGORY;
  }

}
