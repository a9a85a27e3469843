/*
 * Callback that receives the training plan message when configuration changes.
 */
package com.garmin.health;

public interface ConfigListener {

    void onConfigChanged(TrainingPlanMesg config);
}
