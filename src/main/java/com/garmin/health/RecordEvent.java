package com.garmin.health;

/**
 * The event a {@link RecordEventListener} receives; no file shows more of it.
 */
public class RecordEvent {
}
