package com.garmin.health;

/**
 * What {@link EventListener25} receives. No file gives its members.
 */
public class EventData {
}
