/*
 * Callbacks for one device's biometrics result or failure; by default no user settings are
 * supplied and a service disconnection is ignored.
 */
package com.garmin.health.sync;

import com.garmin.health.Device;
import com.garmin.health.settings.UserSettings;

public interface BiometricsSyncListener {

    void onBiometricsData(Device device, BiometricsData biometricsData);

    void onBiometricsFailure(Device device, Throwable syncError);

    default UserSettings getUserSettings(Device device) {
        return null;
    }

    default void onServiceDisconnected() {}
}
