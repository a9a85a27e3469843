package com.garmin.health;

/**
 * An interface for use by classes that wish to receive string values.
 */
public interface StringListener {
    /**
     * Invoked with a new value.
     *
     * @param newValue new value
     *
     */
    void onValue(String newValue);

}
