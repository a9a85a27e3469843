/*
 * Maps music source constants to short codes and back, falling back to INVALID, code 255, for
 * unknown codes.
 */
package com.garmin.health;

public enum MusicSourceType {

    DEVICE((short) 0),
    PHONE((short) 1),
    CIQ((short) 2),
    SPOTIFY((short) 3),
    INVALID((short) 255);
    protected short value;

    private MusicSourceType(short value) {
        this.value = value;
    }

    /**
     * Linear scan in declaration order, e.g. 3 returns SPOTIFY and 7 returns INVALID; a null
     * argument throws NullPointerException at shortValue().
     */
    public static MusicSourceType fromValue(Short value) {
        MusicSourceType[] musicSourceTypes = MusicSourceType.values();
        int length = musicSourceTypes.length;

        for (short i = 0; i < length; i = (short) (i + 1)) {
            MusicSourceType musicSourceType = musicSourceTypes[i];
            if (value.shortValue() == musicSourceType.value) {
                return musicSourceType;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(MusicSourceType value) {
        return value.name();
    }
}
