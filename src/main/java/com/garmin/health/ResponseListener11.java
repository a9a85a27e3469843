package com.garmin.health;

/**
 * Listener that receives a {@link SeaStateDataMessage}.
 */
public interface ResponseListener11 {

    /**
     * Called with each sea state data message.
     */
    void onResponse(SeaStateDataMessage response);
}
