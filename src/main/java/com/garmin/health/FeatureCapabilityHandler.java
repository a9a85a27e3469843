package com.garmin.health;

/**
 * Optional side of a {@link HostConfig}: tells the handshake whether a device takes the customer
 * GUID and the GUID exchange, which the handshake passes on with the device settings.
 */
public interface FeatureCapabilityHandler {

    /**
     * @return true if the device supports the customer GUID
     */
    boolean isGuidSupported(DeviceInfo deviceInfo);

    /**
     * @return true if the device requires the GUID exchange
     */
    boolean isFeatureSupported(DeviceInfo deviceInfo);
}
