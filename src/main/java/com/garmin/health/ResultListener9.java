/*
 * Callback contract passing a NeuralNetworkInfoMessage to onResult.
 */
package com.garmin.health;

public interface ResultListener9 {
    void onResult(NeuralNetworkInfoMessage message);
}
