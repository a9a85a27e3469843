package com.garmin.health;

/**
 * What {@link EventCallback3} receives. No file gives its members.
 */
public class EventPayload2 {
}
