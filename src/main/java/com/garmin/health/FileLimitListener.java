/*
 * Callback contract delivering a TrainingSettingsMesg to onLimit.
 */
package com.garmin.health;

public interface FileLimitListener {
    void onLimit(TrainingSettingsMesg trainingSettingsMesg);
}
