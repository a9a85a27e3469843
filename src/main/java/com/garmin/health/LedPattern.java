/*
 * Maps five LED patterns to short codes 0–4; fromCode compares the unboxed argument with each
 * constant's code in declaration order and returns INVALID (255) when none matches.
 */
package com.garmin.health;

public enum LedPattern {
    BLINK( ( short ) 0 ),
    PULSE( ( short ) 1 ),
    BEACON( ( short ) 2 ),
    BLITZ( ( short ) 3 ),
    CADENCE( ( short ) 4 ),
    INVALID( ( short ) 255 );

    protected short code;

    private LedPattern( short code ) {
        this.code = code;
    }

    public static LedPattern fromCode( Short value ) {
        for ( LedPattern type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    public static String toName( LedPattern value ) {
        return value.name();
    }
}
