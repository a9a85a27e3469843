/*
 * Describes one Bluetooth LE connection to a remote device: its MAC address, name and connection
 * state, plus GATT operations addressed by a service UUID and characteristic UUID pair. Reads,
 * writes and notification enabling return Guava ListenableFutures, while the stream methods give
 * byte-oriented access to a characteristic. Change listeners can be attached, and service and
 * characteristic ids can be listed.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public interface BleConnection {

    String getMacAddress();

    String getName();

    boolean isConnected();

    ListenableFuture<Void> enableNotifications(UUID serviceUuid, UUID serviceCharUuid, boolean shouldGuarantee);
    ListenableFuture<Void> writeCharacteristic(UUID serviceUuid, UUID characteristicUUID, byte[] data);
    OutputStream openOutputStream(UUID serviceUuid, UUID serviceCharUuid) throws IOException;
    int getMtu();

    InputStream openInputStream(UUID serviceUuid, UUID serviceCharUuid) throws IOException;

    ListenableFuture<byte[]> readCharacteristic(UUID serviceUuid, UUID characteristicUUID);

    ListenableFuture<Void> writeCharacteristicQueued(UUID serviceUUID, UUID characteristicUUID, byte[] data);

    void subscribe(UUID serviceId, UUID characteristicId, CharacteristicChangeListener listener);

    void registerListener(CharacteristicChangeListener listener, UUID service, UUID serviceCharacteristic);

    void setListener(CharacteristicChangeListener listener);
    /**
     * Retrieve all the service ids
     */
    List<UUID> getServiceIds();

    List<UUID> getCharacteristicIds(UUID serviceId);


}
