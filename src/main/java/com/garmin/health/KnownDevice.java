/*
 * Immutable value holder: the constructor fixes the unit id, USB id and JSON text once, and the
 * getters return them as stored, with the JSON kept as an unparsed string.
 */
package com.garmin.health;

/**
 * One row of the known_devices table: a unit id, the device's USB id and a JSON snapshot.
 */
public class KnownDevice {
    private final long unitId;
    private final String usbId;
    private final String json;

    public KnownDevice(long unitId, String usbId, String json) {
        this.unitId = unitId;
        this.usbId = usbId;
        this.json = json;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getUsbId() {
        return usbId;
    }

    public String getJson() {
        return json;
    }
}
