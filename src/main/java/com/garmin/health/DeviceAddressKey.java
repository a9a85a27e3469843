/*
 * Immutable pair of a device address and a unit id; both fields are final and set only in the
 * constructor.
 */
package com.garmin.health;

/**
 * One row of the known_addresses table: a device address and the unit id it belongs to.
 */
public class DeviceAddressKey {
    private final String address;
    private final long unitId;

    public DeviceAddressKey(String address, long unitId) {
        this.address = address;
        this.unitId = unitId;
    }

    public String getAddress() {
        return address;
    }

    public long getUnitId() {
        return unitId;
    }
}
