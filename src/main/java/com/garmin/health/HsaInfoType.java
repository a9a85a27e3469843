package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Information types that can be requested.
 */
public enum HsaInfoType {
    /**
     * The type for requesting HSA information.
     */
    HSA_INFO("hsa-info"),

    /**
     * The lone semicolon ends the constant list so that the fields and constructor can follow.
     */
    ;

    /**
     * ENTRIES is built once from values() and shared by every caller of getEntries.
     */
    private static final EnumEntries<HsaInfoType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    HsaInfoType(String _value) { this.value = _value; }

    /**
     * This returns the request string, for example "hsa-info", not the constant name.
     */
    public final String getValue() { return this.value; }

    public static EnumEntries<HsaInfoType> getEntries() { return ENTRIES; }
}
