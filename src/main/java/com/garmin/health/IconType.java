/*
 * Distinguishes a standard icon from a custom image by short code 0 or 1; fromCode scans values()
 * and falls back to INVALID (255) for anything else.
 */
package com.garmin.health;

public enum IconType {
    STANDARD_ICON( ( short ) 0 ),
    CUSTOM_IMAGE( ( short ) 1 ),
    INVALID( ( short ) 255 );

    protected short code;

    private IconType( short code ) {
        this.code = code;
    }

    public static IconType fromCode( Short value ) {
        for ( IconType type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    public static String toName( IconType value ) {
        return value.name();
    }
}
