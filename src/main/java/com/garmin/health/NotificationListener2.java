/*
 * Callback interface with one method that receives an ExerciseBenchmarkInfoMessage.
 */
package com.garmin.health;

public interface NotificationListener2 {

    void onEvent(ExerciseBenchmarkInfoMessage eventMessage);
}
