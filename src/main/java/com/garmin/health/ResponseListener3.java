package com.garmin.health;

/**
 * An interface for use by classes that wish to receive response messages.
 */
public interface ResponseListener3 {

    /**
     * Invoked when a response message has been received.
     *
     * @param response the newly received response message
     *
     */
    void onNotify(BridgeTempCalMessage response);
}
