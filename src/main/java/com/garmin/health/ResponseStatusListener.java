package com.garmin.health;

/**
 * The callback interface for receiving response status.
 *
 */
public interface ResponseStatusListener {

    /**
     * Where the response status is sent.
     *
     * @param status The result of your request.
     */
    void onStatus(final AppStatusResponse status);

}
