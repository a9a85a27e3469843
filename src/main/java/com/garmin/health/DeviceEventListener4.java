/*
 * Callback interface whose single method receives a StrainTempCalMessage.
 */
package com.garmin.health;

public interface DeviceEventListener4 {
    void onEvent(StrainTempCalMessage message);
}
