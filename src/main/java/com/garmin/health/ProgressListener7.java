package com.garmin.health;

/**
 * Listener for receiving status updates.
 */
public interface ProgressListener7 {

    /**
     * Status has been updated
     */
    void  onStatus(StatusEvent status);
}
