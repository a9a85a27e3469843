/*
 * Callback contract passing a DeviceSettings2 message to onProfile.
 */
package com.garmin.health;

public interface ProfileListener {
    void onProfile(DeviceSettings2 message);
}
