/*
 * Declares callbacks for start, stop, pause, resume, pause-state changes and text messages.
 */
package com.garmin.health;

public interface StatusCallback3 {
    void onStart();
    void onMessage(String message);
    void onStateChanged(boolean isPaused);
    void onStop();
    void onPause();
    void onResume();
}
