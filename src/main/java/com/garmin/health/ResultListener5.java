/*
 * Callback interface with one method that receives a DogTrainingMessage.
 */
package com.garmin.health;

public interface ResultListener5 {

    void onEvent(DogTrainingMessage userSensor);
}
