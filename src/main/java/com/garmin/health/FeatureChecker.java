package com.garmin.health;

/**
 * Checks, pairs and unpairs a companion device, each keyed by its MAC address.
 */
public interface FeatureChecker {

    /**
     * @param macAddress the device's MAC address
     */
    boolean isDevicePaired(String macAddress);

    /**
     * @param macAddress the device's MAC address
     */
    boolean unpairDevice(String macAddress);

    /**
     * @param macAddress the device's MAC address
     */
    boolean pairDevice(String macAddress);
}
