/*
 * Enumerates activation modes, each tied to a short code, and fromValue maps a code back to its
 * constant, falling back to INVALID when no constant matches.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum ActivationMode {
   OFF((short) 0),
   INDOOR((short) 1),
   ALWAYS((short) 2),
   /**
    * invalid
    */
   INVALID((short) 255),;

   protected short value;

   ActivationMode(short value) {

      this.value = value;
   }

   /**
    * The Short is unboxed for the comparison, so null throws NullPointerException; an unmatched
    * code such as 7 returns INVALID.
    */
   public static ActivationMode fromValue(Short value) {
      for (ActivationMode type : values()) {
         if (value == type.value) {
            return type;
         }
      }
      return INVALID;
   }

   public short getValue() {
      return value;
   }

   public static String toName(ActivationMode t) {
      return t.name();
   }
}
