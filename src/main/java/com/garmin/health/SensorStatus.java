/*
 * Enumerates sensor states as short codes: FAILED, ALIGNING, DEGRADED and VALID take 0 to 3.
 * Unknown codes map to INVALID, which is 255.
 */
package com.garmin.health;

public enum SensorStatus {
    FAILED((short)0),
    ALIGNING((short)1),
    DEGRADED((short)2),
    VALID((short)3),
    INVALID((short)255);
    
    protected short code;
    
    SensorStatus(short c) {
        this.code = c;
    }
    
    /**
     * fromCode(2) returns DEGRADED. A null argument throws NullPointerException on unboxing.
     */
    public static SensorStatus fromCode(Short c) {
        for (SensorStatus a: SensorStatus.values()) {
            if (c.shortValue() == a.code) return a;
        }
        return SensorStatus.INVALID;
    }
    public short getCode() { return this.code; }
    public static String toName(SensorStatus v) { return v.name(); }
}
