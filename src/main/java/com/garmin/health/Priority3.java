/*
 * Two-level priority whose constants are also offered as a Kotlin EnumEntries list, in declaration
 * order with NORMAL first.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Priority3 {
    NORMAL,
    HIGH;

    /**
     * Built once from values(), so getEntries() returns the same instance on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Priority3> getEntries() {
        return ENTRIES;
    }
}
