/*
 * Maps navigation modes to and from their short codes; fromCode scans every constant in turn, and
 * toKey returns the constant's name as a string key.
 */
package com.garmin.health;

public enum NavigationMode {
   /// Navigation is turned off.
   OFF((short) 0),
   /// Nautical navigation mode.
   NAUTICAL((short) 1),
   /// Fishing navigation mode.
   FISHING((short) 2),
   INVALID((short) 255);

   protected short code;

   NavigationMode(short code) {
      this.code = code;
   }

   public static NavigationMode fromCode(Short code) {
      for (NavigationMode value: NavigationMode.values()) {
         if (code == value.code) {
            return value;
         }
      }
      // A code that matches no constant, such as 3, yields INVALID rather than null.
      return INVALID;
   }

   public short getCode() {
      return code;
   }

   public static String toKey(NavigationMode type) {
      return type.name();
   }
}
