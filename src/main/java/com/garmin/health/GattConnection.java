package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * A GATT connection to one device. Operations run in the background and hand back futures.
 */
public interface GattConnection {

    String getMacAddress();

    String getName();

    boolean isConnected();

    int getMtu();

    List<UUID> getServiceIds();

    List<UUID> getCharacteristicIds(UUID serviceUuid);

    ListenableFuture<byte[]> readCharacteristic(UUID serviceUuid, UUID characteristicUuid);

    ListenableFuture<Void> writeCharacteristic(UUID serviceUuid, UUID characteristicId, byte[] value);

    ListenableFuture<Void> writeCharacteristicQueued(UUID serviceUuid, UUID characteristicId, byte[] value);

    ListenableFuture<Void> enableNotifications(UUID serviceUuid, UUID characteristicUuid, boolean enable);

    void subscribe(UUID serviceUuid, UUID characteristicUuid, CharacteristicChangeListener listener);

    void setListener(CharacteristicChangeListener listener);

    void registerListener(CharacteristicChangeListener callback, UUID serviceUuid, UUID characteristicUuid);

    InputStream openInputStream(UUID serviceId, UUID characteristicId) throws IOException;

    OutputStream openOutputStream(UUID serviceId, UUID characteristicId);

    void disconnect();

    void close();
}
