/*
 * Two transfer directions, each with a fixed label: UPLOAD for device to phone and DOWNLOAD for
 * phone to device. The Kotlin EnumEntries are built once from values().
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferDirection2 {
    DEVICE_TO_PHONE("UPLOAD"),
    PHONE_TO_DEVICE("DOWNLOAD");

    private final String label;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private TransferDirection2(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static EnumEntries<TransferDirection2> getEntries() {
        return ENTRIES;
    }
}
