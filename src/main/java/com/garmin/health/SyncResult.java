package com.garmin.health;

/**
 * What {@link ResultListener6} and {@link ResultListener7} receive. No file gives its members.
 */
public class SyncResult {
}
