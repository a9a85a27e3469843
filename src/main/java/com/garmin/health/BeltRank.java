/*
 * Enumerates belt ranks under the short codes 0 to 11 in ascending rank order, with INVALID at
 * 255, and converts between codes and constants.
 */
package com.garmin.health;

public enum BeltRank
{
    _7_KYUU((short)0),
    _6_KYUU((short)1),
    _5_KYUU((short)2),
    _4_KYUU((short)3),
    _3_KYUU((short)4),
    _2_KYUU((short)5),
    _1_KYUU((short)6),
    _1_DAN((short)7),
    _2_DAN((short)8),
    _3_DAN((short)9),
    _4_DAN((short)10),
    _5_DAN((short)11),
    INVALID((short)255);

    protected short value;

    BeltRank(short value) {
        this.value = value;
    }

    /**
     * The argument is unboxed for the comparison, so it must not be null; an unlisted code such as
     * 12 returns INVALID.
     */
    public static BeltRank fromValue(Short value) {
        for (BeltRank m : values()) {
            if (value == m.value) {
                return m;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(BeltRank value) {
        return value.name();
    }
}
