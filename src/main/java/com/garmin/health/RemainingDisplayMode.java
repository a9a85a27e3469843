/*
 * Maps short codes to which remaining value is shown (distance, time or stamina), and any unlisted
 * code to INVALID.
 */
package com.garmin.health;

public enum RemainingDisplayMode {
    SHOW_DISTANCE_REMAINING((short) 0),
    SHOW_TIME_REMAINING((short) 1),
    SHOW_CURRENT_STAMINA((short) 2),
    INVALID((short) 255);

    protected short code;

    RemainingDisplayMode(short code) {
        this.code = code;
    }

    /**
     * Linear scan over values(). Unboxing a null argument throws NullPointerException. An unknown
     * code such as 3 returns INVALID, the same as 255.
     */
    public static RemainingDisplayMode fromCode(Short code) {
        RemainingDisplayMode[] modes = values();
        int count = modes.length;
        for (int index = 0; index < count; index++) {
            RemainingDisplayMode item = modes[index];
            if (code.shortValue() == item.code) {
                return item;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toLabel(RemainingDisplayMode inst) {
        return inst.name();
    }
}
