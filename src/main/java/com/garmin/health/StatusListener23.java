package com.garmin.health;

/**
 * Callback that receives a VectorCadenceTruthMessage status update each time.
 */
public interface StatusListener23 {
    void onStatus(VectorCadenceTruthMessage healthData);
}
