/*
 * Lists three notification visibility modes and exposes them through getEntries as a Kotlin
 * EnumEntries list, built once from values().
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationVisibility {
    MANUAL,
    INVISIBLE,
    VISIBLE_AS_NEEDED;
    
    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NotificationVisibility> getEntries() {
        return VALUES;
    }
}
