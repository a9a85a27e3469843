/*
 * Single-method callback interface that receives MorningReportSettings through dispatch.
 */
package com.garmin.health;

public interface FailureCallback {
    void dispatch(MorningReportSettings morningReportSettings);
}
