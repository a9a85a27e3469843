/*
 * Callback interface receiving a SummaryMesg on each onSummary call.
 */
package com.garmin.health;

public interface SummaryListener
{
    void onSummary(SummaryMesg summaryMsg);
}
