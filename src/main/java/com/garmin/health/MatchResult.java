package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**Possible results of device matching.*/
public enum  MatchResult {
    /** The device is accepted.*/
    ACCEPT,
    /** The device is rejected.*/
    REJECT,
    /** The device does not match.*/
    NOT_MATCH;

    /**
     * Built once from values() so getEntries returns the same shared instance on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MatchResult> getEntries() {
        return ENTRIES;
    }
}
