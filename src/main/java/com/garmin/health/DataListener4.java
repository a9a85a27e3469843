package com.garmin.health;

/**
 * Callback for {@link EcgRawSample} updates.
 */
public interface DataListener4 {
    /**
     * Callback that is invoked when data is received.
     *
     * @param data The data received.
     */
    void onUpdate(EcgRawSample data);
}
