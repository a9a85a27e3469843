/*
 * Maps each display style to the short code used to encode it: BLANK and four layouts at 0–4,
 * forty-five numbered generic styles at 5–49, and INVALID at 255. INVALID is also the fallback
 * that fromCode returns for codes matching nothing. Lookup is a linear scan over values(), so its
 * cost grows with the number of constants.
 */
package com.garmin.health;

public enum DisplayStyle {
    BLANK( ( short ) 0 ),
    FOUR_NUMS( ( short ) 1 ),
    ALL_NUMS( ( short ) 2 ),
    FOUR_NUMS_TICKS( ( short ) 3 ),
    ALL_TICKS( ( short ) 4 ),
    GENERIC_1( ( short ) 5 ),
    GENERIC_2( ( short ) 6 ),
    GENERIC_3( ( short ) 7 ),
    GENERIC_4( ( short ) 8 ),
    GENERIC_5( ( short ) 9 ),
    GENERIC_6( ( short ) 10 ),
    GENERIC_7( ( short ) 11 ),
    GENERIC_8( ( short ) 12 ),
    GENERIC_9( ( short ) 13 ),
    GENERIC_10( ( short ) 14 ),
    GENERIC_11( ( short ) 15 ),
    GENERIC_12( ( short ) 16 ),
    GENERIC_13( ( short ) 17 ),
    GENERIC_14( ( short ) 18 ),
    GENERIC_15( ( short ) 19 ),
    GENERIC_16( ( short ) 20 ),
    GENERIC_17( ( short ) 21 ),
    GENERIC_18( ( short ) 22 ),
    GENERIC_19( ( short ) 23 ),
    GENERIC_20( ( short ) 24 ),
    GENERIC_21( ( short ) 25 ),
    GENERIC_22( ( short ) 26 ),
    GENERIC_23( ( short ) 27 ),
    GENERIC_24( ( short ) 28 ),
    GENERIC_25( ( short ) 29 ),
    GENERIC_26( ( short ) 30 ),
    GENERIC_27( ( short ) 31 ),
    GENERIC_28( ( short ) 32 ),
    GENERIC_29( ( short ) 33 ),
    GENERIC_30( ( short ) 34 ),
    GENERIC_31( ( short ) 35 ),
    GENERIC_32( ( short ) 36 ),
    GENERIC_33( ( short ) 37 ),
    GENERIC_34( ( short ) 38 ),
    GENERIC_35( ( short ) 39 ),
    GENERIC_36( ( short ) 40 ),
    GENERIC_37( ( short ) 41 ),
    GENERIC_38( ( short ) 42 ),
    GENERIC_39( ( short ) 43 ),
    GENERIC_40( ( short ) 44 ),
    GENERIC_41( ( short ) 45 ),
    GENERIC_42( ( short ) 46 ),
    GENERIC_43( ( short ) 47 ),
    GENERIC_44( ( short ) 48 ),
    GENERIC_45( ( short ) 49 ),
    INVALID( ( short ) 255 );

    protected short code;

    private DisplayStyle( short code ) {
        this.code = code;
    }

    /**
     * The Short argument is unboxed for the == comparison, so a null argument throws
     * NullPointerException instead of returning INVALID. A code of 50, for example, matches no
     * constant and yields INVALID, the same result as passing 255.
     */
    public static DisplayStyle fromCode( Short value ) {
        for ( DisplayStyle type : values() ) {
            if ( value == type.code ) {
                return type;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return code;
    }

    /**
     * Returns the constant's declared identifier, such as GENERIC_3 for code 7; a null argument
     * throws NullPointerException.
     */
    public static String toName( DisplayStyle value ) {
        return value.name();
    }
}
