package com.garmin.health;

/**
 * What {@link EventCallback4} receives. No file gives its members.
 */
public class Event3 {
}
