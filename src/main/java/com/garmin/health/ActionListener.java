/*
 * Callback contract delivering a MusicPlayerSettingsMessage through its single onAction method.
 */
package com.garmin.health;

public interface ActionListener {
    void onAction(MusicPlayerSettingsMessage message);
}
