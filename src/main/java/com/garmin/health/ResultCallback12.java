package com.garmin.health;

/**
 * This callback can be used to receive a result.
 */
public interface ResultCallback12 {
    /**
     * Receives one Result2.
     */
    void handleResult(Result2 result);
}
