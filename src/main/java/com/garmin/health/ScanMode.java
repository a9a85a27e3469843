/*
 * Lists three scan modes and exposes them as Kotlin EnumEntries built once from values().
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanMode {
    PERSISTENT,
    PAIRING,
    PROBE;

    private static final EnumEntries<ScanMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScanMode> getEntries() {
        return ENTRIES;
    }
}
