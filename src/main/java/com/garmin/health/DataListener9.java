package com.garmin.health;

/**
 * Listener for receiving messages
 */
public interface DataListener9 {
    /**
     * Callback for a received message
     * @param message Data message
     */
    void onData(final VideoGamingGameInfoMessage message);

}
