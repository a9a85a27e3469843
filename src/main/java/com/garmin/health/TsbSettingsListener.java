/*
 * Callback that receives a TsbSettings object through onStatus.
 */
package com.garmin.health;

public interface TsbSettingsListener {
    void onStatus(TsbSettings tsbSettings);
}
