package com.garmin.health;

/**
 * Listener that receives a {@link SyncResult}.
 */
public interface ResultListener7 {
    /**
     * Called with a result.
     *
     * @param result The {@link SyncResult}.
     */
    void onResult(SyncResult result);
}
