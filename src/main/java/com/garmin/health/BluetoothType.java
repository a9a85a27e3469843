/*
 * Lists the two Bluetooth transport kinds, each with a numeric id and a text label, and also
 * exposes them as a Kotlin EnumEntries list.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BluetoothType {
   LOW_ENERGY("low-energy", 1),
   CLASSIC("classic", 2);

   private final int id;
   private final String label;
   /**
    * Built once from values(), so the list keeps declaration order: LOW_ENERGY, then CLASSIC.
    */
   private static final EnumEntries<BluetoothType> entries = EnumEntriesKt.enumEntries(values());

   private BluetoothType(String label, int id) {
      this.label = label;
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }

   public final String getLabel() {
      return this.label;
   }

   public static EnumEntries<BluetoothType> getEntries() {
      return entries;
   }
}
