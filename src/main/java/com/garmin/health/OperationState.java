/*
 * Two-state enum; getEntries returns a Kotlin EnumEntries built once from values().
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OperationState {
    STARTED,
    FINISHED;

    private static final EnumEntries<OperationState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OperationState> getEntries() {
        return ENTRIES;
    }
}
