/*
 * Maps analyzer variants to short codes 0x00 to 0x05, plus INVALID at 0xFF; fromValue decodes a
 * code, getValue encodes it and describe returns the constant's name.
 */
package com.garmin.health;

public enum AnalyzerType {
    
    ANALYZER((short) 0x00),
    ANALYZER_S((short) 0x01),
    ANALYZER_HR((short) 0x02),
    ANALYZER_W((short) 0x03),
    ANALYZER_HRW((short) 0x04),
    ANALYZER_STRUCT((short) 0x05),
    INVALID((short) 0xFF);

    protected short value;

    AnalyzerType(short value) {
        this.value = value;
    }

    /**
     * Returns the first constant whose code equals value, else INVALID; value must not be null,
     * since the comparison unboxes it.
     */
    public static AnalyzerType fromValue(Short value) {
        AnalyzerType[] values = values();
        for (AnalyzerType blah : values) {
            if ( value == blah.value ) {
               return blah;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String describe( AnalyzerType type ) {
        return type.name();
    }
}
