/*
 * A callback interface whose single method receives a PadMessage.
 */
package com.garmin.health;

public interface SettingsCallback
{
    void onMessage(PadMessage settings);
}
