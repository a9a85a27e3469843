/*
 * Keeps a two-way lookup between sleep-tracking mode codes and their names, using one static table
 * that is filled once when the class loads.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SleepTrackingMode {
   public static final short OFF = 0;
   public static final short ACCLIMATION = 1;
   public static final short SLEEP_TRACKING = 2;
   public static final short RESERVED = 128;
   public static final short DEFAULT_MODE = InvalidValues.INVALID_SHORT;
   private static final Map<Short, String> NAMES = new HashMap<>();

   public static String getName(Short value) {
      // An unknown code, including null, gives an empty string rather than null.
      return NAMES.containsKey(value) ? NAMES.get(value) : "";
   }

   public static Short fromName(String name) {
      for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
         if (entry.getValue().equals(name)) {
            return entry.getKey();
         }
      }

      // No matching name, or a null name, gives DEFAULT_MODE.
      return DEFAULT_MODE;
   }

   static {
      NAMES.put((short)0, "OFF");
      NAMES.put((short)1, "ACCLIMATION");
      NAMES.put((short)2, "SLEEP_TRACKING");
      NAMES.put((short)128, "RESERVED");
   }
}
