package com.garmin.health;

/**
 * Callback that receives StatusEvent status events.
 */
public interface StatusListener26 {
    /**
     * Status hook.
     */
    void onStatus(StatusEvent evt);
}
