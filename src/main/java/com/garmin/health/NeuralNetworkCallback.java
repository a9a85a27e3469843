/*
 * Single-method callback that receives NeuralNetworkData through onResult.
 */
package com.garmin.health;

public interface NeuralNetworkCallback {
    void onResult(NeuralNetworkData event);
}
