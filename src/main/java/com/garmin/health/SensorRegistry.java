package com.garmin.health;

import java.util.Set;

/**
 * Tracks sensors per device. The ids are integers.
 */
public interface SensorRegistry {
    void configure(DeviceInfo deviceInfo, MessageChannel messageSender);

    /**
     * Set of currently active sensor ids
     */
    Set<Integer> getActiveIds();

    void disconnect(String macAddress);
}
