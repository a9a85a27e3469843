package com.garmin.health;

/**
 * An interface for use by classes that wish to receive status messages.
 */
public interface StatusListener15 {

    /**
     * Invoked when status data has been received.
     *
     * @param status the newly received status data
     *
     */
    void onNotify(SleepRestlessMomentsMessage status);
}
