/*
 * Minimal DeviceInfo built from a MAC address, unit id and product number. Only getName, getModel,
 * getProductNumber and getUnitId return values. Every other interface method throws
 * AssertionError, so this type suits callers that need the device's identity alone.
 */
package com.garmin.health;

import java.util.Set;

public class BasicDeviceInfo implements DeviceInfo {
    private final String macAddress;
    private final long unitId;
    private final int productNumber;

    public BasicDeviceInfo(String macAddress, long unitId, int productNumber) {
        this.macAddress = macAddress;
        this.unitId = unitId;
        this.productNumber = productNumber;
    }

    @Override
    public String getName() {
        // Name and model both return the MAC address, because no other descriptive text is stored.
        return macAddress;
    }

    @Override
    public String getModel() {
        return macAddress;
    }

    @Override
    public boolean isValid() {
        // Throws instead of reporting validity, so callers holding a DeviceInfo of unknown type
        // must not rely on this method.
        throw new AssertionError("isDualBluetoothConnection() is not implemented on BasicDeviceInfo");
    }

    @Override
    public int getProductNumber() {
        return productNumber;
    }

    @Override
    public long getUnitId() {
        return unitId;
    }

    @Override
    public int getSoftwareVersion2() {
        throw new AssertionError("getSoftwareVersion() is not implemented on BasicDeviceInfo");
    }

    @Override
    public String getSerialNumber() {
        throw new AssertionError("getBtcMacAddress() is not implemented on BasicDeviceInfo");
    }

    @Override
    public Set<Integer> getSupportedProfiles() {
        throw new AssertionError("getConfigurationFlags() is not implemented on BasicDeviceInfo");
    }

    @Override
    public int getType2() {
        throw new AssertionError("getBluetoothLimitation() is not implemented on BasicDeviceInfo");
    }

    @Override
    public String getPartNumber() {
        throw new AssertionError("getDeviceName() is not implemented on BasicDeviceInfo");
    }
}
