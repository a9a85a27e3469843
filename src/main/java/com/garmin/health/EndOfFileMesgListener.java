/*
 * A single-method callback, so Java callers can supply it as a lambda.
 */
package com.garmin.health;

/**
 * Receives the end_of_file message that starts a stream of samples.
 */
public interface EndOfFileMesgListener {
    void onStart(EndOfFileMesg mesg);
}
