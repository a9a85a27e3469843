/*
 * Callback handed one NewSongEventMessage when an operation completes.
 */
package com.garmin.health;

public interface CompletionCallback3 {
    void onComplete(NewSongEventMessage message);
}
