/*
 * Base for a device, identified by MAC address and connection type, that holds capability objects
 * keyed by class. Registration and lookup share one lock. getCapability tries the explicit
 * registration first, then the findCapability hook, then the device itself, then any registered
 * object of a matching type.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DeviceBase {
    private final HashMap<Class<?>, Object> mCapabilities = new HashMap<>();
    protected final Logger logger;
    protected final String macAddress;
    protected final int connectionType;
    protected final byte[] lock = new byte[0];

    public DeviceBase(String macAddress, int connectionType) {
        this.macAddress = macAddress;
        this.connectionType = connectionType;
        // createLogTag runs here, before any subclass constructor body, so it cannot rely on
        // fields the subclass sets.
        logger = LoggerFactory.getLogger(this.createLogTag());
    }

    protected abstract String createLogTag();

    /**
     * A second registration for the same class replaces the first.
     */
    public final <T> void registerCapability(Class<T> capabilityId, T capability) {
        synchronized (lock) {
            mCapabilities.put(capabilityId, capability);
        }
    }

    public final int getDeviceType() {
        return connectionType;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final <T> T getCapability(Class<T> capabilityId) {
        synchronized (lock) {
            Object capability = mCapabilities.get(capabilityId);
            if (capability == null) {
                capability = findCapability(capabilityId);
            }

            if (capability == null && capabilityId.isInstance(this)) {
                return (T) this;
            }

            if (capability == null) {
                // HashMap order is unspecified, so when several registered objects match, which
                // one is returned is not fixed. The result is null when none match.
                for (Object c : mCapabilities.values()) {
                    if (capabilityId.isInstance(c)) {
                        capability = c;
                        break;
                    }
                }
            }

            return (T) capability;
        }
    }

    protected <T> T findCapability(Class<T> capabilityId) {
        return null;
    }

    public abstract DeviceProfile getProfile();
}
