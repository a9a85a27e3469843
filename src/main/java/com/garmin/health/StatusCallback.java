package com.garmin.health;

/**
 * Callback receiving status updates.
 *
 */
public interface StatusCallback {
    /**
     * Consume a CapabilitiesMessage.
     */
    void onStatus(CapabilitiesMessage status);
}
