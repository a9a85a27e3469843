/*
 * Converts a JSONObject into an IRegisteredDeviceDto through a single parse method.
 */
package com.garmin.health;

import com.garmin.device.sharing.management.dtos.IRegisteredDeviceDto;

import org.json.JSONObject;

public interface RegisteredDeviceDtoParser {
    IRegisteredDeviceDto parse(JSONObject json);
}
