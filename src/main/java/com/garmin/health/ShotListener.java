package com.garmin.health;

/**
 * Listener for when a {@link ShotDataMesg} is received.
 *
 */
public interface ShotListener {
    /**
     * A shot data was received.
     */
    void onShot(ShotDataMesg data);
}
