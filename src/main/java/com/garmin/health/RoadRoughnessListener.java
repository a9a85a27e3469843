/*
 * Callback interface whose single method receives an IopMessage.
 */
package com.garmin.health;

public interface RoadRoughnessListener {
    void onEvent(IopMessage event);
}
