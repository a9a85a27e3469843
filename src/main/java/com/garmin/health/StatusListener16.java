/*
 * Single-method callback interface that receives a PowerGuidanceMessage through onStatus.
 */
package com.garmin.health;

public interface StatusListener16 {
    void onStatus(PowerGuidanceMessage powerGuidanceMessage);
}
