package com.garmin.health;

/**
 * Callback receiving event records.
 *
 */
public interface EventCallback {
    /**
     * Consume an EventRecord.
     */
    void onEvent(EventRecord event);
}
