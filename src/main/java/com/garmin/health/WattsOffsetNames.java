/*
 * Provides a two-way lookup between long field keys and names, holding the single pair 1000 and
 * "WATTS_OFFSET". nameOf returns an empty string for an unknown key. keyOf scans every entry and
 * returns UNKNOWN_KEY for an unknown name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class WattsOffsetNames {
   public static final long WATTS_OFFSET_KEY = 1000L;
   public static final long UNKNOWN_KEY = InvalidValues.INVALID_LONG;
   private static final Map<Long, String> namesByKey = new HashMap<>();

   public static String nameOf(Long fieldKey) {
      String retval = "";
      if (namesByKey.containsKey(fieldKey)) {
         retval = namesByKey.get(fieldKey);
      }

      return retval;
   }

   public static Long keyOf(String fieldName) {
      for(Map.Entry<Long, String> entry : namesByKey.entrySet()) {
         if (entry.getValue().equals(fieldName)) {
            return entry.getKey();
         }
      }

      return UNKNOWN_KEY;
   }

   static {
      namesByKey.put(1000L, "WATTS_OFFSET");
   }
}
