package com.garmin.health;

/**
 * Callback that receives a MonitoringEnvironmentMessage as its result.
 */
public interface ResultListener22 {
    void onResult(MonitoringEnvironmentMessage message0);
}
