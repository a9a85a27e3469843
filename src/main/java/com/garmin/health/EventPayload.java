package com.garmin.health;

/**
 * What {@link EventListener16} receives. No file gives its members.
 */
public class EventPayload {
}
