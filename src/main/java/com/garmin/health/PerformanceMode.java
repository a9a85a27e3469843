/*
 * Maps short wire values to performance modes. fromValue returns INVALID for any value without a
 * constant, e.g. 3, and nameOf gives the constant's name.
 */
package com.garmin.health;

public enum PerformanceMode {
   RELAXED((short)0),
   STANDARD((short)1),
   OPTIMIZED((short)2),
   INVALID((short)255);

   protected short value;

   private PerformanceMode(short value) {
      this.value = value;
   }

   public static PerformanceMode fromValue(Short value) {
      PerformanceMode[] values = values();

      for(PerformanceMode performanceMode : values) {
         // value is unboxed for the comparison, so a null argument throws NullPointerException.
         if (value == performanceMode.value) {
            return performanceMode;
         }
      }

      return INVALID;
   }

   public short getValue() {
      return this.value;
   }

   public static String nameOf(PerformanceMode element) {
      return element.name();
   }
}
