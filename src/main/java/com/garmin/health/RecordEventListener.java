/*
 * Callback with a single method that receives each RecordEvent passed to it.
 */
package com.garmin.health;

public interface RecordEventListener {
        void handle(RecordEvent object);
}
