package com.garmin.health;

public interface ProgressCallback {
    /**
     * Receives a ProgressUpdate when it is delivered.
     */
    void dispatch(ProgressUpdate progressInfo);
}
