/*
 * Callback interface that takes an OhrSettingsMessage through onStatusChanged.
 */
package com.garmin.health;

public interface OnboardingListener {
    void onStatusChanged(OhrSettingsMessage message);
}
