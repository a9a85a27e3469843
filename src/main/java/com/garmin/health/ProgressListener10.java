/*
 * Callback contract: implementers receive each UiResponseMesg progress update.
 */
package com.garmin.health;

public interface ProgressListener10 {

    void onProgress(UiResponseMesg progress);
}
