/*
 * Single-method callback that receives each MusicPlayerEventData through onResult.
 */
package com.garmin.health;

public interface MusicPlayerEventCallback {
    void onResult(MusicPlayerEventData event);
}
