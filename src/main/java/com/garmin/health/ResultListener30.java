/*
 * Callback that receives each HsaGyroscopeDataMessage through onResult.
 */
package com.garmin.health;

public interface ResultListener30 {
    void onResult(HsaGyroscopeDataMessage gyroscopeDataMessage);
}
