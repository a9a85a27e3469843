package com.garmin.health;

/**
 * A callback interface that receives a {@link CallbackResult}.
 */
public interface ResultCallback10 {
    /**
     * Called with the result.
     *
     * @param result The {@link CallbackResult} delivered to this callback.
     */
    void onResult(CallbackResult result);
}
