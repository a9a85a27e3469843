/*
 * Callback interface whose single method receives a StatusEvent.
 */
package com.garmin.health;

public interface ResponseListener7 {
    void onEvent(StatusEvent event);
}
