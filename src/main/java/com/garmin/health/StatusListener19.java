package com.garmin.health;

/**
 * Listener for receiving messages
 */
public interface StatusListener19 {
    /**
     * Callback for a received message
     * @param message Data message
     */
    void onMessage(final Vector3InterCalSampleMessage message);

}
