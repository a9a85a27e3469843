/*
 * Resolves a short by linear scan with INVALID as the fallback; INVALID, value 255, is the only
 * constant, so matching and unmatched values both yield it.
 */
package com.garmin.health;

public enum OledBrightnessCurve {
    INVALID((short) 0xFF);

    protected short value;

    private OledBrightnessCurve(short value) {
        this.value = value;
    }

    public static OledBrightnessCurve getByValue(Short value) {
        for (OledBrightnessCurve type : OledBrightnessCurve.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
