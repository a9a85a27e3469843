package com.garmin.health;

/**
 * A task that {@link TaskScheduler#start} has started. No file gives its members.
 */
public interface ScheduledTask {
}
