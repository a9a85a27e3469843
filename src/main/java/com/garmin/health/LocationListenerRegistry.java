package com.garmin.health;

import android.location.LocationListener;

/**
 * Source of location updates that location listeners can register with
 */
public interface LocationListenerRegistry {

    /**
     * Register a LocationListener.
     *
     * @param listener a #LocationListener to register
     */
    void registerLocationListener(final LocationListener listener);

    /**
     * Unregister a LocationListener.
     *
     * @param listener a #LocationListener to unregister
     */
    void unregisterLocationListener(final LocationListener listener);
}
