package com.garmin.health;

/**
 * Interface definition for a callback to be invoked with a result.
 */
public interface ResultListener16 {
    /**
     * Called when the result is available.
     *
     * @param result The result of the operation
     */
    void onResult(OperationResult result);
}
