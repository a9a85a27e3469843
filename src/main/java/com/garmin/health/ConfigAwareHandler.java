package com.garmin.health;

/**
 * A GFDI handler that also needs the session's FIT status handler, handed to it before it is
 * configured.
 */
public interface ConfigAwareHandler extends SensorRegistry {

    /**
     * Hands over the FIT status handler of the session.
     *
     * @param fitHandler the session's status handler
     */
    void onMessage(DeviceStatusHandler fitHandler);
}
