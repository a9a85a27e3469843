package com.garmin.health;

/**
 * What {@link EventListener14} receives. No file gives its members.
 */
public class ListenerEvent {
}
