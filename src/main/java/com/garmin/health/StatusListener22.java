/*
 * Callback interface through which a StatusEvent4 is passed to onStatusEvent.
 */
package com.garmin.health;

public interface StatusListener22 {
    void onStatusEvent(StatusEvent4 statusEvent);
}
