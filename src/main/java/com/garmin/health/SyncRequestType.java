/*
 * Lists sync request kinds, each with a fixed priority of 1 or 9, and exposes them as Kotlin
 * EnumEntries.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The different types of sync requests. Each type maps to a priority.
 */
public enum SyncRequestType {
    REQUEST(1),
    WELLNESS(9),
    WELLNESS_PROCESSING(1),
    HSA_LOGGING(9),
    HSA_LOGGING_PROCESSING(1);

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int priority;

    SyncRequestType(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    public static EnumEntries<SyncRequestType> getEntries() {
        return ENTRIES;
    }
}
