package com.garmin.health;

/**
 * Listener that receives {@link ShotgunRoundData}.
 */
public interface StatusListener2
{
    /**
     * A shotgun status has been delivered.
     *
     * @param status The delivered status.
     */
    void onStatus(ShotgunRoundData status);
}
