/*
 * Callback with a single method that receives each ProgressEvent passed to it.
 */
package com.garmin.health;

public interface ProgressEventListener {
        void handle(ProgressEvent object);
}
