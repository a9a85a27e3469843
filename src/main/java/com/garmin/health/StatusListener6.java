package com.garmin.health;

/**
 * Listener for status updates carried as AccelTempCalMessage.
 */
public interface StatusListener6
{
    /**
     * Interface callback when a status message is received
     *
     * @param sessionStatus the received status message
     */
    void onStatusChanged(AccelTempCalMessage sessionStatus);
}
