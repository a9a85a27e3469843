/*
 * Enumerates game formats with short codes 0 to 3 plus INVALID at 255, and looks constants up by
 * code.
 */
package com.garmin.health;

@SuppressWarnings("SpellCheckingInspection")
public enum GameFormat {
   STROKE_PLAY((short) 0),
   STABLEFORD((short) 1),
   MATCH_PLAY((short) 2),
   SKINS_GAME((short) 3),
   /**
    * invalid
    */
   INVALID((short) 255);

   protected short value;

   GameFormat(short value) {

      this.value = value;
   }

   /**
    * A null Short fails when unboxed for the comparison; an unmatched code such as 4 yields
    * INVALID.
    */
   public static GameFormat fromValue(Short value) {
      for (GameFormat type : values()) {
         if (value == type.value) {
            return type;
         }
      }
      return INVALID;
   }

   public short getValue() {
      return value;
   }

   public static String toName(GameFormat t) {
      return t.name();
   }
}
