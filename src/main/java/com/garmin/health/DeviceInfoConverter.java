/*
 * Copies fields from a DeviceInfo into a DeviceInfoDto, with the supported profiles serialized to
 * a JSON string by Gson.
 */
package com.garmin.health;

import com.google.gson.Gson;

public final class DeviceInfoConverter {
    public static final DeviceInfoDto toDeviceInfo(DeviceInfo deviceInfo) {
        return buildDeviceInfo(deviceInfo);
    }

    private static final DeviceInfoDto buildDeviceInfo(DeviceInfo deviceInfo) {
        // A new Gson instance is created on every call, and a null profile collection serializes
        // to the JSON text null.
        return new DeviceInfoDto(
                deviceInfo.getUnitId(),
                deviceInfo.getName(),
                deviceInfo.getProductNumber(),
                deviceInfo.getPartNumber(),
                deviceInfo.getPartNumber(),
                deviceInfo.getSoftwareVersion2(),
                new Gson().toJson(deviceInfo.getSupportedProfiles()));
    }
}
