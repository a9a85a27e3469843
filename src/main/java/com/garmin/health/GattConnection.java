package com.garmin.health;

/**
 * A GATT connection to one device, the name under which the drivers and the BLE layer take a
 * {@link BleConnection}: its members are BleConnection's. Operations run in the background and
 * hand back futures.
 */
public interface GattConnection extends BleConnection {
}
