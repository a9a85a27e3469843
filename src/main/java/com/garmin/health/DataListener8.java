/*
 * Callback interface handed one BridgeTempCalibration value per onData call.
 */
package com.garmin.health;

public interface DataListener8 {
    void onData(BridgeTempCalibration bridgeTempCalibration);
}
