/*
 * Two GNCS service states, each carrying a text that getText returns. The text can differ from
 * name(): NOT_IN_USE returns its own mapped string. getEntries exposes the Kotlin-style entry list
 * built once from values().
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GncsServiceStatus {
    GNCS_SERVICE_NOT_BINDING("GNCS_SERVICE_NOT_BINDING"),
    NOT_IN_USE("GNCS_MAP_FIELDS_USED");

    private final String text;

    GncsServiceStatus(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public static EnumEntries<GncsServiceStatus> getEntries() {
        return entries;
    }

    private static final EnumEntries<GncsServiceStatus> entries = EnumEntriesKt.enumEntries(values());
}
