/*
 * Enum pairing each recording mode with a short code; fromCode scans the values and falls back to
 * INVALID.
 */
package com.garmin.health;

/**
 * Type of recording (manual, automatic or fitness equipment).
 */
public enum RecordingMode3
{
    MANUAL((short)0),

    AUTO((short)1),

    FITNESS_EQUIPMENT((short)2),

    INVALID((short)255);

    protected short code;

    RecordingMode3(short code)
    {
        this.code = code;
    }

    /**
     * The Short is unboxed for the comparison, so a null code throws NullPointerException; 2 gives
     * FITNESS_EQUIPMENT, 3 gives INVALID.
     */
    public static RecordingMode3 fromCode(Short code)
    {
        for (RecordingMode3 ty : RecordingMode3.values())
        {
            if (code == ty.code) return ty;
        }

        return RecordingMode3.INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(RecordingMode3 item) {
        return item.name();
    }
}
