package com.garmin.health;

/**
 * What {@link EnhancedBbiCallback} receives. No file gives its members.
 */
public class EnhancedBbiEvent {
}
