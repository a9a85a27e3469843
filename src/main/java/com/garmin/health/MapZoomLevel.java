/*
 * Enum of map zoom settings, each tied to a one-byte code, with a lookup back from a code and
 * INVALID for codes that match nothing.
 */
package com.garmin.health;

/**
 * Supported zoom levels.
 */
public enum MapZoomLevel {

    /**
     * Codes run without gaps from 0x00 for OFF to 0x1C for MI_500; INVALID alone sits at 0xFF.
     */
    OFF((short) 0x00),
    AUTO((short) 0x01),
    FT_20((short) 0x02),
    FT_30((short) 0x03),
    FT_50((short) 0x04),
    FT_80((short) 0x05),
    FT_120((short) 0x06),
    FT_200((short) 0x07),
    FT_300((short) 0x08),
    FT_500((short) 0x09),
    FT_800((short) 0x0A),
    MI_0_2((short) 0x0B),
    MI_0_3((short) 0x0C),
    MI_0_5((short) 0x0D),
    MI_0_8((short) 0x0E),
    MI_1_2((short) 0x0F),
    MI_2((short) 0x10),
    MI_3((short) 0x11),
    MI_5((short) 0x12),
    MI_8((short) 0x13),
    MI_12((short) 0x14),
    MI_20((short) 0x15),
    MI_30((short) 0x16),
    MI_50((short) 0x17),
    MI_80((short) 0x18),
    MI_120((short) 0x19),
    MI_200((short) 0x1A),
    MI_300((short) 0x1B),
    MI_500((short) 0x1C),
    INVALID((short) 0xFF);

    protected short value;

    private MapZoomLevel(short value) {
        this.value = value;
    }

    /**
     * Scans in declaration order, so fromValue((short) 0x10) returns MI_2, and 0x1D, one past the
     * last real code, returns INVALID.
     */
    public static MapZoomLevel fromValue(Short value) {
        for (MapZoomLevel mapZoomLevel : MapZoomLevel.values()) {
            if (value == mapZoomLevel.value) {
                return mapZoomLevel;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(MapZoomLevel e) {
        return e.name();
    }
}
