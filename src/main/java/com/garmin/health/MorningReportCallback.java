/*
 * Single-method callback that hands a TsbSonarMessageEvent to onResult.
 */
package com.garmin.health;

public interface MorningReportCallback {
    void onResult(TsbSonarMessageEvent event);
}
