/*
 * Maps the three workout mode ids to names and back, using one static map filled in the static
 * block.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class WorkoutMode {
   public static final short AUTO = 0;
   public static final short STANDARD = 1;
   public static final short ENDURANCE = 2;
   public static final short DEFAULT = InvalidValues.INVALID_SHORT;
   private static final Map<Short, String> MODE_NAMES = new HashMap();

   /**
    * An unknown or null id gives an empty string rather than null.
    */
   public static String toName(Short modeId) {
      return MODE_NAMES.containsKey(modeId) ? MODE_NAMES.get(modeId) : "";
   }

   /**
    * Scans the map for an exact, case-sensitive name match. No match, including a null name,
    * returns DEFAULT.
    */
   public static Short fromName(String modeName) {
      Iterator iterator = MODE_NAMES.entrySet().iterator();

      Entry entry;
      do {
         if (!iterator.hasNext()) {
            return DEFAULT;
         }

         entry = (Entry)iterator.next();
      } while(!((String)entry.getValue()).equals(modeName));

      return (Short)entry.getKey();
   }

   static {
      MODE_NAMES.put((short)0, "AUTO");
      MODE_NAMES.put((short)1, "STANDARD");
      MODE_NAMES.put((short)2, "ENDURANCE");
   }
}
