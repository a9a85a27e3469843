package com.garmin.health;

/**
 * A listener to receive a {@link LivingAltitudeMessage}
 */
public interface ResponseListener4 {
    /**
     * Receives the result of a living altitude request.
     */
    void onResult(LivingAltitudeMessage result);
}
