package com.garmin.health;

/**
 * What {@link EventListener13} receives. No file gives its members.
 */
public class AlertEvent {
}
