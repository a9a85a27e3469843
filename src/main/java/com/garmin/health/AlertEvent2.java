package com.garmin.health;

/**
 * What {@link AlertListener} receives. No file gives its members.
 */
public class AlertEvent2 {
}
