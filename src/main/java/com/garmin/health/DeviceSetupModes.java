/*
 * Maps a device model to its setup mode; forModel never reads its argument, so even a null model
 * gets STANDARD.
 */
package com.garmin.health;

/**
 * Tells which setup a device model goes through when it connects.
 *
 * No model is marked for simple setup, so every model takes the standard setup with feature
 * verification.
 */
final class DeviceSetupModes {

    private DeviceSetupModes() {
    }

    static SetupMode forModel(DeviceModel model) {
        return SetupMode.STANDARD;
    }
}
