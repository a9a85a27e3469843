package com.garmin.health;

/**
 * Each constant carries a short wire code; 255 marks an invalid or unknown surface.
 */
public enum SurfaceType {
    PAVED((short) 0),
    UNPAVED((short) 1),
    MIXED_FAVOR_PAVED((short) 2),
    MIXED_FAVOR_UNPAVED((short) 3),
    INVALID((short) 255);

    protected short code;

    SurfaceType(short code) {
        this.code = code;
    }

    /**
     * Gets the {@link SurfaceType} value that matches the given code.
     *
     * @param code code matching a {@link SurfaceType} value
     * @return {@link SurfaceType} value that matches input code, or {@link #INVALID} if none does
     */
    public static SurfaceType fromCode(Short code) {
        SurfaceType[] values = SurfaceType.values();
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            SurfaceType surfaceType = values[i];
            // A null code throws NullPointerException here when unboxed.
            if (code.shortValue() == surfaceType.code) {
                return surfaceType;
            }
        }

        return INVALID;
    }

    /**
     * Gets the code of this value as a short.
     *
     * @return the code
     */
    public short getCode() {
        return this.code;
    }

    /**
     * Returns a name for the given {@link SurfaceType} instance.
     *
     * @return the human friendly enum name
     */
    public static String toName(SurfaceType surfaceType) {
        // A null argument throws NullPointerException.
        return surfaceType.name();
    }
}
