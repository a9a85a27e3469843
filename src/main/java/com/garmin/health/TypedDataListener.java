/*
 * Callback interface handed one SleepScheduleSettings value per onTypedData call.
 */
package com.garmin.health;

public interface TypedDataListener {
    void onTypedData(SleepScheduleSettings sleepScheduleSettings);
}
