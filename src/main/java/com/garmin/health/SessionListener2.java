/*
 * Callback contract passing a TrainingAlertMessage to onEvent.
 */
package com.garmin.health;

public interface SessionListener2 {
    void onEvent(TrainingAlertMessage trainingAlertMessage);
}
