/*
 * Converts a short code into a training-plan difficulty, answering INVALID for unknown codes.
 */
package com.garmin.health;

public enum TrainingPlanDifficulty {
    INVALID((short) 0xFF);

    protected short code;

    private TrainingPlanDifficulty(short code) {
        this.code = code;
    }

    public static TrainingPlanDifficulty fromCode(Short code) {
        for (TrainingPlanDifficulty type : TrainingPlanDifficulty.values()) {
            // A null code throws NullPointerException when it is unboxed here.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
