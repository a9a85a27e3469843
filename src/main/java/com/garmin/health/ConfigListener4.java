/*
 * Callback interface that receives a TrainingPageMesg configuration response through onConfig.
 */
package com.garmin.health;

public interface ConfigListener4 {
    /**
     * Configuration hook.
     */
    void onConfig(TrainingPageMesg response);
}
