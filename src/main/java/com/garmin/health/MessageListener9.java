package com.garmin.health;

/**
 * Callback interface for handling messages.
 */

public interface MessageListener9 {
    /**
     * Handles a MultisportLegMessage.
     *
     * @param message the message.
     */
    void onMessage(MultisportLegMessage message);
}
