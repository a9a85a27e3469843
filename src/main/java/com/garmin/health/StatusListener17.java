package com.garmin.health;

/**
 * Callback for each status message as it is received.
 */
public interface StatusListener17 {

    /**
     * Callback method that receives a status message.
     * @param message The status message received
     */
    public void onStatus(Message2 message);

}
