/*
 * Callback handed one WhrmActivityLevelMessage as its result.
 */
package com.garmin.health;

public interface ResultCallback7 {
    void onResult(WhrmActivityLevelMessage m);
}
