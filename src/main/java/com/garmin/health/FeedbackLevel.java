package com.garmin.health;

/**
 * Feedback level, identified by its numeric code.
 */
public enum FeedbackLevel {
    /**
     * Codes 0..5 are contiguous. INVALID uses 0xFF so that it cannot collide with a real level.
     */
    NONE((short) 0),
    /**
     * Feedback level 1.
     */
    FEEDBACK_1((short) 1),
    FEEDBACK_2((short) 2),
    FEEDBACK_3((short) 3),
    FEEDBACK_4((short) 4),
    FEEDBACK_5((short) 5),
    /**
     * Returned by {@link #fromCode(Short)} for codes that match no other level.
     */
    INVALID((short) 0xFF);

    protected short code;

    FeedbackLevel(short code) {
        this.code = code;
    }

    /**
     * A null code throws NullPointerException when it is unboxed for the comparison. Unknown codes
     * map to INVALID, never to null.
     */
    public static FeedbackLevel fromCode(Short code) {
        for (FeedbackLevel type : FeedbackLevel.values()) {
            if (code == type.code) {
                return type;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return this.code;

    }

    public static String toName(FeedbackLevel enumValue) {
        return enumValue.name();
    }
}
