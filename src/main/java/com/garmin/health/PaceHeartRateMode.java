/*
 * Maps short codes to PACE or HEART_RATE, and any unlisted code to INVALID.
 */
package com.garmin.health;

public enum PaceHeartRateMode {
    PACE((short) 0),
    HEART_RATE((short) 1),
    INVALID((short) 255);

    protected short code;

    PaceHeartRateMode(short code) {
        this.code = code;
    }

    /**
     * Linear scan over values(). A null argument throws NullPointerException when it is unboxed.
     * An unknown code such as 3 returns INVALID, just as 255 does.
     */
    public static PaceHeartRateMode fromCode(Short code) {
        PaceHeartRateMode[] modes = values();
        int count = modes.length;
        for (int index = 0; index < count; index++) {
            PaceHeartRateMode item = modes[index];
            if (code.shortValue() == item.code) {
                return item;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toLabel(PaceHeartRateMode inst) {
        return inst.name();
    }
}
