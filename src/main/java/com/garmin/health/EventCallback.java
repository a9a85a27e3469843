package com.garmin.health;

/**
 * Callback receiving event records.
 *
 */
public interface EventCallback {
    /**
     * Consume an EventMesg.
     */
    void handleEvent(EventMesg event);
}
