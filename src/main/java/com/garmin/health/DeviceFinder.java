package com.garmin.health;

/**
 * Finds devices matching a given {@link DeviceInfo}.
 */
public interface DeviceFinder {
    /**
     * Looks up the device matching the given <code>deviceInfo</code>.
     * @param deviceInfo the device to search for
     * @return the matching device
     */
    public <T extends Device> T findDevice(DeviceInfo deviceInfo);

    /**
     * Closes the device finder.
     */
    public void close();
}
