/*
 * Callback interface that receives SettingsEvent objects through its single method onSettings.
 */
package com.garmin.health;

public interface DataListener6 {
    void onSettings(SettingsEvent event);
}
