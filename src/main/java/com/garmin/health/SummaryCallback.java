/*
 * A callback interface whose single method receives a PerformanceCapacityMessage.
 */
package com.garmin.health;

public interface SummaryCallback
{
    void onMessage(PerformanceCapacityMessage sleepSummary);
}
