/*
 * Asynchronous create, read, update and delete of DeviceSettingsDto records keyed by a long id;
 * each call returns a Guava ListenableFuture.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface QueueRepository {
    ListenableFuture<List<DeviceSettingsDto>> getAll();
    ListenableFuture<DeviceSettingsDto> getById(long id);
    ListenableFuture<Void> insert(DeviceSettingsDto settings);
    ListenableFuture<Void> update(DeviceSettingsDto settings);
    ListenableFuture<Void> deleteById(long id);
}
