/*
 * Bike type enum with codes 0x00 to 0x0E plus INVALID at 0xFF; fromCode converts raw codes by a
 * linear scan.
 */
package com.garmin.health;

/**
 * Type of bike
 */
public enum BikeType {
    UNICYCLE((short) 0x00),
    TRACK((short) 0x01),
    TOURING((short) 0x02),
    TALL((short) 0x03),
    ROAD((short) 0x04),
    RECUMBENT((short) 0x05),
    PENNY_FARTHING((short) 0x06),
    MOUNTAIN((short) 0x07),
    FIX((short) 0x08),
    CRUISER((short) 0x09),
    CYCLO_CROSS((short) 0x0A),
    COMMUTER((short) 0x0B),
    BMX((short) 0x0C),
    TANDEM((short) 0x0D),
    TIME_TRIAL((short) 0x0E),
    INVALID((short) 0xFF);

    /* internal code representation */
    protected short code;

    BikeType(short code) {
        this.code = code;
    }

    /**
     * @hide
     */
    public static BikeType fromCode(Short code) {
        for (BikeType value : values()) {
            // A null code throws NullPointerException on unboxing; a code that matches no
            // constant, such as 0x0F, falls through to INVALID.
            if (code.shortValue() == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    /**
     * @hide
     */
    public short getCode() {
        return code;
    }

    /**
     * @hide
     */
    public static String toName(BikeType value){
        // Returns the constant's Java name, for example "CYCLO_CROSS" for 0x0A.
        return value.name();
    }
}
