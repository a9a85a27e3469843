/*
 * Callback handed one WatchfaceSettingsMessage as its result.
 */
package com.garmin.health;

public interface ItemCallback {
    void onResult(WatchfaceSettingsMessage item);
}
