package com.garmin.health;

/**
 * Listener for general events, each passed on as a BaseMessage.
 */
public interface EventListener10
{
    /**
     * Interface callback when an event occurs
     *
     * @param event event that occurred
     */
    void onEvent(BaseMessage event);
}
