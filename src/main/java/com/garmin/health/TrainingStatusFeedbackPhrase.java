/*
 * Maps short codes to training-status feedback phrases, returning INVALID when no constant carries
 * the code.
 */
package com.garmin.health;

public enum TrainingStatusFeedbackPhrase {
    INVALID((short) 0xFF);

    protected short code;

    private TrainingStatusFeedbackPhrase(short code) {
        this.code = code;
    }

    public static TrainingStatusFeedbackPhrase fromCode(Short code) {
        for (TrainingStatusFeedbackPhrase type : TrainingStatusFeedbackPhrase.values()) {
            // Unboxing code means a null argument throws.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
