/*
 * Listener handed each TempCalibrationMessage through a single onEvent call.
 */
package com.garmin.health;

public interface ResponseListener9
{
    void onEvent(TempCalibrationMessage tempCalibrationMessage);
}
