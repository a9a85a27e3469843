package com.garmin.health;

/**
 * Handler interface for Inertial State Monitoring (ISM) events.
 */
public interface HealthEventHandler {
    /**
     * Called whenever there is a new ISM event
     *
     * @param input the ISM event
     */
    public void handle(InertialStateMessage input);
}
