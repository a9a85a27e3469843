/*
 * Callback that receives a DeviceSettings object through onEvent.
 */
package com.garmin.health;

public interface DeviceSettingsListener {
    void onEvent(DeviceSettings deviceSettings);
}
