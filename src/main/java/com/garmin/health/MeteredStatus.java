package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Metered status of a device.
 * If the status is MeteredStatus.UNKNOWN, the metered status could not be determined.
 */
public enum MeteredStatus {
    /**
     * The MeteredStatus is Unknown
     */
    UNKNOWN(0.0),

    /**
     *  The MeteredStatus is set to Metered
     */
    METERED(1.0),

    /**
     * The MeteredStatus is Not Metered Temporarily
     */
    TEMPORARILY_NOT_METERED(2.0),

    /**
     * The MeteredStatus is Not Metered
     */
    NOT_METERED(3.0);

    /**
     * Cached once from values(), so getEntries returns the same list on every call instead of a
     * fresh array.
     */
    private static final EnumEntries<MeteredStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    /** A numerical representation of the status. */
    private final double value;

    MeteredStatus(double value) {
        this.value = value;
    }

    /**
     * Numeric form of the status: 0.0 for UNKNOWN up to 3.0 for NOT_METERED.
     */
    public final double getValue() {
        return value;
    }

    public static EnumEntries<MeteredStatus> getEntries() {
        return ENTRIES;
    }
}
