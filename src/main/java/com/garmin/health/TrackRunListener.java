/*
 * Callback interface whose single method receives a LevProfileMessage.
 */
package com.garmin.health;

public interface TrackRunListener {
    void onEvent(LevProfileMessage event);
}
