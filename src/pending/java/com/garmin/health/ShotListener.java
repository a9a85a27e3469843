package com.garmin.health;

/**
 * Listener for when a {@link ShotData} is received.
 *
 */
public interface ShotListener {
    /**
     * A shot data was received.
     */
    void onShot(ShotData data);
}
