package com.garmin.health;

/**
 * What {@link ResultListener8} receives. No file gives its members.
 */
public class TaskResult {
}
