/*
 * Persists CustomLogConfig rows looked up by device MAC address and logging type name; every call
 * returns a ListenableFuture, so results and failures arrive through the future rather than on
 * return.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;

/**
 * Keeps the logging settings of each device ({@link CustomLogConfig} rows, one per logging type).
 */
public interface DeviceStore {

    ListenableFuture<Void> saveAll(Collection<CustomLogConfig> entities);

    ListenableFuture<Void> remove(String macAddress);

    ListenableFuture<Void> save(CustomLogConfig entity);

    ListenableFuture<CustomLogConfig> find(String macAddress, String loggingTypeName);

    /**
     * Drops the setting of one logging type of the device.
     */
    ListenableFuture<Void> remove(String macAddress, String loggingTypeName);

    ListenableFuture<List<CustomLogConfig>> loadAll(String macAddress);
}
