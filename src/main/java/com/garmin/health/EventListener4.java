package com.garmin.health;

/**
 * Listener that receives {@link HsaEvent}s.
 */
public interface EventListener4
{
    /**
     * Callback when an event has been incoming.
     *
     * @param event - incoming event.
     */
    void onEvent(HsaEvent event);
}
