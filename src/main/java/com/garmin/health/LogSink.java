package com.garmin.health;

/**
 * Removes a device, by its MAC address, from the devices held in memory.
 */
public interface LogSink
{
    void removeDevice(String macAddress);
}
