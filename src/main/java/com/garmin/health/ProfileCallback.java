/*
 * A callback interface whose single method receives a WorkoutMessage.
 */
package com.garmin.health;

public interface ProfileCallback
{
    void onMessage(WorkoutMessage workoutProfile);
}
