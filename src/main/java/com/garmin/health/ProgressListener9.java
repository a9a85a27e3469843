package com.garmin.health;

/**
 * Callback that receives one ProgressEvent per progress notification.
 */
public interface ProgressListener9 {
    void onProgress(ProgressEvent result);
}
