/*
 * Single-method callback interface that receives TrainingReadiness through dispatch.
 */
package com.garmin.health;

public interface TimeoutCallback {
    void dispatch(TrainingReadiness trainingReadiness);
}
