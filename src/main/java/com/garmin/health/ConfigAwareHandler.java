package com.garmin.health;

/**
 * A handler that is also handed the device's status handler before it is configured.
 */
public interface ConfigAwareHandler extends SensorRegistry {
    /**
     * Receives the status handler of the device session.
     */
    void onMessage(DeviceStatusHandler statusHandler);
}
