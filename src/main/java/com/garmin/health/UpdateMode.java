/*
 * Enum pairing each update mode with a short code; fromCode scans the values and falls back to
 * INVALID.
 */
package com.garmin.health;

/**
 * Update mode values keyed by their short code.
 */
public enum UpdateMode
{
    CURRENT((short)0),

    AUTO((short)1),

    INVALID((short)255);

    protected short code;

    UpdateMode(short code)
    {
        this.code = code;
    }

    /**
     * The Short is unboxed for the comparison, so null throws; 1 gives AUTO, 5 gives INVALID.
     */
    public static UpdateMode fromCode(Short code)
    {
        for (UpdateMode ty : UpdateMode.values())
        {
            if (code == ty.code) return ty;
        }

        return UpdateMode.INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(UpdateMode item) {
        return item.name();
    }
}
