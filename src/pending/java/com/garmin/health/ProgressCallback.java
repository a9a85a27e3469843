package com.garmin.health;

public interface ProgressCallback {
    /**
     * Receives a ProgressInfo when it is delivered.
     */
    void dispatch(ProgressInfo progressInfo);
}
