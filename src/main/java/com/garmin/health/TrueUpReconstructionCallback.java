/*
 * Single-method listener that receives each TrueUpReconstruction event through onEvent.
 */
package com.garmin.health;

public interface TrueUpReconstructionCallback {
    public abstract void onEvent(TrueUpReconstruction event);
}
