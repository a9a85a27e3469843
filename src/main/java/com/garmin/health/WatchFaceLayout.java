/*
 * Maps layout codes 0x00 to 0x1B, plus 0xFF, to watch-face layout constants. fromCode compares the
 * given code with each constant in declaration order and returns the first match, or INVALID when
 * none matches. getCode and toName return the stored code and the constant's name.
 */
package com.garmin.health;

public enum WatchFaceLayout {
    NONE((short)0x00),
    WEEKDAY_DAY_RIGHT((short)0x01),
    DAY_MONTH_RIGHT((short)0x02),
    WEEKDAY_DAY_BOTTOM((short)0x03),
    DAY_MONTH_BOTTOM((short)0x04),
    WEEKDAY_DAY_RIGHT_SUN_MOON_LEFT((short)0x05),
    DAY_MONTH_RIGHT_SUN_MOON_LEFT((short)0x06),
    WEEKDAY_DAY_BOTTOM_SUN_MOON_TOP((short)0x07),
    DAY_MONTH_BOTTOM_SUN_MOON_TOP((short)0x08),
    WEEKDAY_DAY_BOTTOM_SUN_MOON_BOTTOM((short)0x09),
    DAY_MONTH_BOTTOM_SUN_MOON_BOTTOM((short)0x0A),
    UTC_TIME_RIGHT((short)0x0B),
    UTC_DAY_MONTH((short)0x0C),
    UTC_WEEKDAY_DAY((short)0x0D),
    GENERIC_1((short)0x0E),
    GENERIC_2((short)0x0F),
    GENERIC_3((short)0x10),
    GENERIC_4((short)0x11),
    GENERIC_5((short)0x12),
    GENERIC_6((short)0x13),
    GENERIC_7((short)0x14),
    GENERIC_8((short)0x15),
    GENERIC_9((short)0x16),
    GENERIC_10((short)0x17),
    GENERIC_11((short)0x18),
    GENERIC_12((short)0x19),
    GENERIC_13((short)0x1A),
    GENERIC_14((short)0x1B),
    INVALID((short)0xFF);


    protected short code;


    WatchFaceLayout(short code) {
        this.code = code;
    }

    public static WatchFaceLayout fromCode(Short _code) {
        for (WatchFaceLayout _value : values()) {
            // The Short argument is unboxed for the comparison. For example, 0x0B matches
            // UTC_TIME_RIGHT, while 0x1C matches nothing and yields INVALID.
            if (_code == _value.code) {
                return _value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(WatchFaceLayout _value) {
        return _value.name();
    }
}
