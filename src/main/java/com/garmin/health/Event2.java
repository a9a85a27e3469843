package com.garmin.health;

/**
 * What {@link EventListener5} receives. No file gives its members.
 */
public class Event2 {
}
