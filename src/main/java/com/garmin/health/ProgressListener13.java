/*
 * Callback interface that receives DiverConfigMessage progress updates through onProgress.
 */
package com.garmin.health;

public interface ProgressListener13 {
    /**
     * Progress hook.
     */
    void onProgress(DiverConfigMessage progress);
}
