/*
 * Maps four notification priority levels onto Priority modes: PREFERRED, STANDARD and ALLOWED go
 * to their AUTOMATIC_ counterparts and SILENT goes to UTILITY_SILENT. getEntries exposes the
 * constants as a Kotlin EnumEntries list built once from values().
 */
package com.garmin.health;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationPriority {
   PREFERRED,
   STANDARD,
   ALLOWED,
   SILENT;

   private static final EnumEntries<NotificationPriority> ENTRIES = EnumEntriesKt.enumEntries(values());

   public final Priority toAutomationMode() {
      Priority priority;
      switch(this) {
      case PREFERRED:
         priority = Priority.AUTOMATIC_PREFERRED;
         break;
      case STANDARD:
         priority = Priority.AUTOMATIC_STANDARD;
         break;
      case ALLOWED:
         priority = Priority.AUTOMATIC_ALLOWED;
         break;
      case SILENT:
         priority = Priority.UTILITY_SILENT;
         break;
      // Reached only if a constant has no case above; the method then throws instead of returning
      // a null priority.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return priority;
   }

   public static EnumEntries<NotificationPriority> getEntries() {
      return ENTRIES;
   }
}
