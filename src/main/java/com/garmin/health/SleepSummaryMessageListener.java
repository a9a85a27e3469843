/*
 * Callback with a single method that receives each SleepSummaryMessage passed to it.
 */
package com.garmin.health;

public interface SleepSummaryMessageListener {
        void handle(SleepSummaryMessage object);
}
