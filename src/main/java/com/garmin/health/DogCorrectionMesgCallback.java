/*
 * Single-method listener that receives each DogCorrectionMesg event through onEvent.
 */
package com.garmin.health;

public interface DogCorrectionMesgCallback {
    public abstract void onEvent(DogCorrectionMesg event);
}
