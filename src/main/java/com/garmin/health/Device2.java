package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

/**
 * Basic device view: address, profile, type, connection state and capability lookup.
 */
public interface Device2 {

    /**
     * Returns the MAC Address (formatted as a string) of the device
     * @return String Mac address of this device
     */
    public String getMacAddress();

    /**
     * Get the low level device product profile
     * Can be used to interrogate deeper details on this device
     *
     * @return DeviceProfile low level device product profile or null
     */
    public DeviceProfile getProfile();

    /**
     * Returns the type of the device
     * @return DeviceType
     */
    public int getDeviceType();

    /**
     * Is the device currently connected
     *
     * @return {@code true} if the connection is established, {@code false} otherwise
     */
    public boolean isConnected();

    /**
     * Get desired capability for this device
     *
     * @param cls The desired class to get.
     * @return A class of the desired capability if it is available for the device, null otherwise.
     */
    public <T> T getCapability(Class<T> cls);
}
