/*
 * Receives a changed characteristic value with its connection, service UUID and characteristic
 * UUID.
 */
package com.garmin.health;

import java.util.UUID;

public interface CharacteristicChangeListener {
    void onCharacteristicChanged(GattConnection connection, UUID serviceId, UUID characteristicId, byte[] value);
}
