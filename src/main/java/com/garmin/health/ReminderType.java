/*
 * Maps short wire values to reminder types, 0 through 8 plus INVALID at 255. fromValue scans every
 * constant, so fromValue(7) gives MEDITATE and fromValue(9) gives INVALID.
 */
package com.garmin.health;

public enum ReminderType {
   NONE((short)0),
   WAKE_UP((short)1),
   WORKOUT((short)2),
   REMINDER((short)3),
   APPOINTMENT((short)4),
   TRAINING((short)5),
   CLASS((short)6),
   MEDITATE((short)7),
   BEDTIME((short)8),
   INVALID((short)255);

   protected short value;

   private ReminderType(short value) {
      this.value = value;
   }

   public static ReminderType fromValue(Short value) {
      ReminderType[] values = values();

      for(ReminderType reminderType : values) {
         // A null value fails here with NullPointerException during unboxing.
         if (value == reminderType.value) {
            return reminderType;
         }
      }

      return INVALID;
   }

   public short getValue() {
      return this.value;
   }

   public static String nameOf(ReminderType element) {
      return element.name();
   }
}
