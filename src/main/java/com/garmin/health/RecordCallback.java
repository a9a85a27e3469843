/*
 * A callback interface whose single method receives a DailySleepMessage.
 */
package com.garmin.health;

public interface RecordCallback
{
    void onMessage(DailySleepMessage sleepDailySummary);
}
