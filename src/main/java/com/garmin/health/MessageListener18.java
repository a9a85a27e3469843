package com.garmin.health;

/**
 * Message listener callback.
 */
public interface MessageListener18 {
    /**
     * Called with each message as it is received.
     */
    void onMessage(MapProfile messageId);
}
