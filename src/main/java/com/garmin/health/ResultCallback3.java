package com.garmin.health;

public interface ResultCallback3 {

    /**
     * Called with the outcome of an operation.
     */
    void onResult(OperationResult result);
}
