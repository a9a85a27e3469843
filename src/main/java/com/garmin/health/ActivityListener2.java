/*
 * Callback interface whose single method receives an ActivityEvent.
 */
package com.garmin.health;

public interface ActivityListener2 {
    void onEvent(ActivityEvent event);
}
