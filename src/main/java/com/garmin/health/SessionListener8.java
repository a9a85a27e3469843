package com.garmin.health;

/**
 * Listener that receives a {@link ScheduleResultMessage}.
 */
public interface SessionListener8 {

    /**
     * Called with each schedule result message.
     */
    void onSessionEvent(ScheduleResultMessage event);
}
