package com.garmin.health;

/**
 * A listener for LHA monthly data messages
 */
public interface EventListener18 {
    /**
     * Callback called with a received message
     *
     * @param event The LhaMonthlyDataMessage
     */
    void onEvent(LhaMonthlyDataMessage event);
}
