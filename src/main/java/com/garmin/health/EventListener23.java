/*
 * Single-method listener handed each TrainingIntervalAlert event.
 */
package com.garmin.health;

public interface EventListener23
{
    void onEvent(TrainingIntervalAlert trainingIntervalAlert);
}
