/*
 * Maps track kinds to short codes 0–2. UNKNOWN (2) is a real code, distinct from the INVALID (255)
 * fallback that fromCode returns for codes it does not recognize.
 */
package com.garmin.health;

public enum TrackType {
    CUSTOM( ( short ) 0 ),
    STANDARD_400_METER( ( short ) 1 ),
    UNKNOWN( ( short ) 2 ),
    INVALID( ( short ) 255 );

    protected short code;

    private TrackType( short code ) {
        this.code = code;
    }

    public static TrackType fromCode( Short value ) {
        for ( TrackType type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    public static String toName( TrackType value ) {
        return value.name();
    }
}
