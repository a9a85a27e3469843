/*
 * Maps layout-style codes to constants: 0 to 2 are the named styles, 3 to 47 are GENERIC_1 to
 * GENERIC_45, and 255 is INVALID.
 */
package com.garmin.health;

public enum LayoutStyle {

    MINIMAL((short) 0),
    TRADITIONAL((short) 1),
    MODERN((short) 2),
    /**
     * Each GENERIC_n has code n + 2, so GENERIC_45 is 47. A new style needs a code not yet in use,
     * because fromCode returns the first constant that matches.
     */
    GENERIC_1((short) 3),
    GENERIC_2((short) 4),
    GENERIC_3((short) 5),
    GENERIC_4((short) 6),
    GENERIC_5((short) 7),
    GENERIC_6((short) 8),
    GENERIC_7((short) 9),
    GENERIC_8((short) 10),
    GENERIC_9((short) 11),
    GENERIC_10((short) 12),
    GENERIC_11((short) 13),
    GENERIC_12((short) 14),
    GENERIC_13((short) 15),
    GENERIC_14((short) 16),
    GENERIC_15((short) 17),
    GENERIC_16((short) 18),
    GENERIC_17((short) 19),
    GENERIC_18((short) 20),
    GENERIC_19((short) 21),
    GENERIC_20((short) 22),
    GENERIC_21((short) 23),
    GENERIC_22((short) 24),
    GENERIC_23((short) 25),
    GENERIC_24((short) 26),
    GENERIC_25((short) 27),
    GENERIC_26((short) 28),
    GENERIC_27((short) 29),
    GENERIC_28((short) 30),
    GENERIC_29((short) 31),
    GENERIC_30((short) 32),
    GENERIC_31((short) 33),
    GENERIC_32((short) 34),
    GENERIC_33((short) 35),
    GENERIC_34((short) 36),
    GENERIC_35((short) 37),
    GENERIC_36((short) 38),
    GENERIC_37((short) 39),
    GENERIC_38((short) 40),
    GENERIC_39((short) 41),
    GENERIC_40((short) 42),
    GENERIC_41((short) 43),
    GENERIC_42((short) 44),
    GENERIC_43((short) 45),
    GENERIC_44((short) 46),
    GENERIC_45((short) 47),
    INVALID((short) 255);

    protected short code;
    LayoutStyle(short code) {
        this.code = code;
    }

    /**
     * Every constant is checked in declaration order: 3 gives GENERIC_1 and 48 falls through to
     * INVALID. A null code throws NullPointerException when it is unboxed for the comparison.
     */
    public static LayoutStyle fromCode(Short code) {
        for (LayoutStyle style : values()) {
            if (code == style.code) {
                return style;
            }
        }
        return INVALID;
    }

    public short getCode() { return code; }

    /**
     * Returns the Java constant name, such as GENERIC_1, and a null value throws.
     */
    public static String nameOf(LayoutStyle value) {
        return value.name();
    }
}
