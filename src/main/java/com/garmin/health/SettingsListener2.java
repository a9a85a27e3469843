package com.garmin.health;

/**
 * Callback for {@link MusicPlayerEventData} updates.
 */
public interface SettingsListener2 {
    /**
     * Callback that is invoked when data is received.
     *
     * @param data The data received.
     */
    void onUpdate(MusicPlayerEventData data);


}
