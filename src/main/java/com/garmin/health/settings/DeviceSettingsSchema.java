/*
 * Each method reports one setting's support for a device model; implementations must also be
 * Parcelable to cross processes.
 */
package com.garmin.health.settings;

import android.os.Parcelable;

/**
 * Which device settings a device model supports, as a {@link SupportStatus} per setting.
 */
public interface DeviceSettingsSchema extends Parcelable {

    SupportStatus supportsBatteryLife();

    SupportStatus supportsCiqApplicationLaunch();
}
