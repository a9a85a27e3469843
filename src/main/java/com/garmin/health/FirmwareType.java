/*
 * Maps firmware image kinds to short codes 0–2; fromCode returns INVALID (255) for any code that
 * matches none, and a null Short fails on unboxing.
 */
package com.garmin.health;

public enum FirmwareType {
    APPLICATION( ( short ) 0 ),
    BOOTLOADER( ( short ) 1 ),
    SOFT_DEVICE( ( short ) 2 ),
    INVALID( ( short ) 255 );

    protected short code;

    private FirmwareType( short code ) {
        this.code = code;
    }

    public static FirmwareType fromCode( Short value ) {
        for ( FirmwareType type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    public static String toName( FirmwareType value ) {
        return value.name();
    }
}
