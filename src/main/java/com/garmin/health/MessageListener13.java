package com.garmin.health;

/**
 * WhrmEventMessage listener.
 */
public interface MessageListener13 {
    /**
     * Called with a received {@link WhrmEventMessage}.
     *
     * @param message a {@link WhrmEventMessage}
     */
    void onResponse(WhrmEventMessage message);
}
