package com.garmin.health;

/**
 * Listener for configuration updates carried as RallyMlrStrainCalMessage.
 */
public interface ConfigListener2
{
    /**
     * Interface callback when a configuration message is received
     *
     * @param info the received configuration message
     */
    void onConfigChanged(RallyMlrStrainCalMessage info);
}
