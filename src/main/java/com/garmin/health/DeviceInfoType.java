/*
 * Lists the device-info kinds, each tagged with a one-byte code from 0 to 4, and exposes them as
 * Kotlin EnumEntries.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceInfoType {
    SUPPORTED_PROTOCOLS(((byte)0)),
    ADVERTISING_DATA(((byte)1)),
    MULTI_LINK_VERSION(((byte)2)),
    PRODUCT_NUMBER(((byte)3)),
    IDENTITY_ADDRESS(((byte)4));

    public final byte code;
    /**
     * Built once at class load from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries<DeviceInfoType> ENTRIES = EnumEntriesKt.enumEntries(values());

    DeviceInfoType(byte code) {
        this.code = code;
    }

    public static EnumEntries<DeviceInfoType> getEntries() {
        return ENTRIES;
    }
}
