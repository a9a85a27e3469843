/*
 * Looks up training-plan methods by short code, with INVALID as the fallback.
 */
package com.garmin.health;

public enum TrainingPlanMethod {
    INVALID((short) 0xFF);

    protected short code;

    private TrainingPlanMethod(short code) {
        this.code = code;
    }

    public static TrainingPlanMethod fromCode(Short code) {
        for (TrainingPlanMethod type : TrainingPlanMethod.values()) {
            // Every non-null code returns INVALID, since it is the only constant; null throws on
            // unboxing.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
