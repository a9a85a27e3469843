package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.Collection;

public interface DeviceProfileRepository extends ObjectProvider {

    /**
     * Get a list of all the known device profiles
     *
     * @return the list of profiles
     */
    Collection<DeviceProfile> getAllProfiles();

    /**
     * Check to see if this device is in the list of known device profiles
     *
     * @param mcsProductId what mcsProductId is wanted in the known device profiles list?
     * @return whether a profile exists for this device.
     */
    boolean hasProfile(String mcsProductId);

    /**
     * Get the set of device profiles updated since the given time.
     *
     * @return the list of recently updated profiles
     */
    DeviceProfile[] getProfilesSince(long lastUpdateTime);

    /**
     * Get the device profile for the given device.
     *
     * @param mcsProductId the product ID
     * @return device profile
     */
    DeviceProfile getProfile(String mcsProductId);

    String[] getProfileIdsSince(long updatedSince);

}
