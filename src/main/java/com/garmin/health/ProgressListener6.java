/*
 * Callback interface whose single onProgress method receives an HrvMessage.
 */
package com.garmin.health;

public interface ProgressListener6 {
    void onProgress(HrvMessage hrvMessage);
}
