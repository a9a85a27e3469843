/*
 * Defines the four speed level codes and a lookup table between each code and its name. The static
 * block fills the table once at class load. The lookups in both directions read only that table.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants for speed level
 */
public class SpeedLevel {
   public static final short NONE = 1;
   public static final short SLOW = 2;
   public static final short MEDIUM = 4;
   public static final short FAST = 8;

   public static final short DEFAULT = InvalidValues.INVALID_SHORT;

   private static final Map<Short, String> NAMES;

   static {
      NAMES = new HashMap<Short, String>();
      NAMES.put(SpeedLevel.NONE, "NONE");
      NAMES.put(SpeedLevel.SLOW, "SLOW");
      NAMES.put(SpeedLevel.MEDIUM, "MEDIUM");
      NAMES.put(SpeedLevel.FAST, "FAST");
   }
   
   /**
    * @param code Numeric code
    * @return string identifier
    */
   public static String toName(Short code) {
      // Any code not in the table, including null, gives the empty string; for example, 4 gives
      // "MEDIUM" and 3 gives "".
      if (NAMES.containsKey(code)) {
         return NAMES.get(code);
      }
      return "";
   }
   
   public static Short fromName(String name) {
      // Scans the four entries with a case-sensitive match, so "FAST" gives 8. "fast", null or an
      // unknown name falls through to DEFAULT.
      for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
         if (entry.getValue().equals(name)) {
            return entry.getKey();
         }
      }
      
      return DEFAULT;
   }
}
