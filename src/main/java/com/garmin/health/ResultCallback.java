/*
 * Callback interface that receives one AccelTempCalRecord result.
 */
package com.garmin.health;

public interface ResultCallback {
    void onResult(AccelTempCalRecord record);
}
