/*
 * Callback interface receiving a ReportMesg on each onReport call.
 */
package com.garmin.health;

public interface ReportListener2
{
    void onReport(ReportMesg reportMsg);
}
