package com.garmin.health;

/**
 * Callback that receives a single Response2 result.
 */
public interface Listener {

    /**
     * Called with the result.
     *
     * @param response The {@link Response2}
     */
    void onResult(Response2 response);

}
