package com.garmin.health;

/**
 * An interface for use by classes that wish to receive results.
 */
public interface ResultListener13 {

    /**
     * Invoked with a result.
     *
     * @param result result message
     *
     */
    void onResult(BleDataExtMessage result);
}
