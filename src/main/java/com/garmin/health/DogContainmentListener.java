/*
 * Callback interface that takes a NavAlertSettingsMessage through onMessage.
 */
package com.garmin.health;

public interface DogContainmentListener {
    void onMessage(NavAlertSettingsMessage message);
}
