/*
 * Listener with one method, onResult, taking a MusicPlayerEventData.
 */
package com.garmin.health;

public interface MusicPlayerEventListener {
    void onResult(MusicPlayerEventData event);
}
