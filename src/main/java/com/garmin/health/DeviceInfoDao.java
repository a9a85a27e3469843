/*
 * Asynchronous access to device_info rows: every call returns a Guava ListenableFuture that
 * finishes with the result, Void for writes.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * The DAO for the device_info table.
 */
public interface DeviceInfoDao {
    ListenableFuture<Void> insert(DeviceInfoDto deviceInfo);

    ListenableFuture<Void> update(DeviceInfoDto deviceInfo);

    ListenableFuture<Void> deleteByUnitId(long unitId);

    ListenableFuture<DeviceInfoDto> getByUnitId(long deviceUnitId);

    ListenableFuture<Void> updateLoggingSetting(long unitId, String macAddress, int loggingSetting);

    /**
     * The result is a list, so one MAC address may match several rows.
     */
    ListenableFuture<List<DeviceInfoDto>> getByMacAddress(String macAddress);

    ListenableFuture<Integer> getLoggingSettingDirty(long unitId, String macAddress);

    ListenableFuture<List<DeviceInfoDto>> getAll();

    ListenableFuture<DeviceInfoDto> getByUnitIdAndMacAddress(long unitId, String macAddress);
}
