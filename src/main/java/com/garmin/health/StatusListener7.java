package com.garmin.health;

/**
 * Listener of status
 */
public interface StatusListener7 {
    /**
     * Status event
     *
     * @param status device status
     */
    void onStatus(StatusEvent status);
}
