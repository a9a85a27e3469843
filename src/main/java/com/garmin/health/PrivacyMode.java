/*
 * Maps the privacy modes OFF, ALL and RESTRICTED to short codes 0–2; fromCode returns the first
 * matching constant or INVALID (255), so 255 and unknown codes give the same result.
 */
package com.garmin.health;

public enum PrivacyMode {
    OFF( ( short ) 0 ),
    ALL( ( short ) 1 ),
    RESTRICTED( ( short ) 2 ),
    INVALID( ( short ) 255 );

    protected short code;

    private PrivacyMode( short code ) {
        this.code = code;
    }

    public static PrivacyMode fromCode( Short value ) {
        for ( PrivacyMode type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    public static String toName( PrivacyMode value ) {
        return value.name();
    }
}
