package com.garmin.health;

/**
 * Callback that receives StatusEvent5 status events.
 */
public interface StatusListener26 {
    /**
     * Status hook.
     */
    void onStatus(StatusEvent5 evt);
}
