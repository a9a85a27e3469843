/*
 * Callback that receives one UnderwaterWaypointMessage per onMessage call.
 */
package com.garmin.health;

public interface MessageListener {
    void onMessage(UnderwaterWaypointMessage message);
}
