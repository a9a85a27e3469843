/*
 * Lists four ways a read can fail and exposes them as Kotlin enum entries, built once from
 * values() when the enum loads.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReaderError {
   COBS_DECODE_ERROR,
   CRC_ERROR,
   INVALID_LENGTH,
   DECRYPTION_ERROR;
   ReaderError() { }
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   public static EnumEntries<ReaderError> getEntries() {
      return ENTRIES;
   }
}
