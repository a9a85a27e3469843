/*
 * Maps one-byte severity codes to named levels and back; codes that match no constant resolve to
 * INVALID, which has the code 0xFF.
 */
package com.garmin.health;

public enum SeverityLevel {
    UNKNOWN((short)0x00),
            VERY_LOW((short)0x01),
            LOW((short)0x02),
            MODERATE((short)0x03),
            HIGH((short)0x04),
            INVALID((short)0xFF);

    protected short value;

    SeverityLevel(short value) {
        this.value = value;
    }

    /**
     * Linear search over the constants; 3 gives MODERATE and 7 gives INVALID, while a null
     * argument throws NullPointerException when unboxed for the comparison.
     */
    public static SeverityLevel fromValue(Short value) {
        for (SeverityLevel type : SeverityLevel.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return SeverityLevel.INVALID;
    }

    public short getValue(){
        return this.value;
    }

    public static String toName(SeverityLevel severityLevel){
        return severityLevel.name();
    }
}
