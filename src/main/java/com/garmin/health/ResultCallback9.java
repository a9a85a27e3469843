/*
 * Single-method callback that receives an AlarmSettingsMessage as its result.
 */
package com.garmin.health;

public interface ResultCallback9 {
    public void onResult(AlarmSettingsMessage value);
}
