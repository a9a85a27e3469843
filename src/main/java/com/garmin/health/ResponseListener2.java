package com.garmin.health;

/**
 * Listener for received responses.
 */
public interface ResponseListener2 {
    /**
     * Called when a response has been received.
     *
     * @param response The received response.
     */
    void onResponse(GolfTrainingInfoMessage response);
}
