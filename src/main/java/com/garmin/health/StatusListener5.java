/*
 * Callback interface with one method that receives a VectorRiderPositionTruthMessage.
 */
package com.garmin.health;

public interface StatusListener5 {

    void onEvent(VectorRiderPositionTruthMessage status);
}
