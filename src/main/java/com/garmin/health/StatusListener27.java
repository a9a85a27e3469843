/*
 * Callback that takes a DeviceAppRecord through onStatus for each status.
 */
package com.garmin.health;

public interface StatusListener27 {
    void onStatus(DeviceAppRecord statusMsg);
}
