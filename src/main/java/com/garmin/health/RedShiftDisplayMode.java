/*
 * Maps short wire values to red shift display settings, e.g. 2 to AFTER_SUNSET. fromValue returns
 * INVALID when no constant matches, and nameOf returns the constant's name.
 */
package com.garmin.health;

public enum RedShiftDisplayMode {
   OFF((short)0),
   ON((short)1),
   AFTER_SUNSET((short)2),
   INVALID((short)255);

   protected short value;

   private RedShiftDisplayMode(short value) {
      this.value = value;
   }

   public static RedShiftDisplayMode fromValue(Short value) {
      RedShiftDisplayMode[] values = values();

      for(RedShiftDisplayMode redShiftDisplayMode : values) {
         // Comparing the boxed Short to a short unboxes it, so a null value throws
         // NullPointerException.
         if (value == redShiftDisplayMode.value) {
            return redShiftDisplayMode;
         }
      }

      return INVALID;
   }

   public short getValue() {
      return this.value;
   }

   public static String nameOf(RedShiftDisplayMode element) {
      return element.name();
   }
}
