package com.garmin.health;

/**
 * Callback used for receiving data records.
 *
 */
public interface DataCallback4
{
    /**
     * Method called for each received sample.
     *
     * @param sample The {@link DataRecord} received.
     */
    void deliver(DataRecord sample);
}
