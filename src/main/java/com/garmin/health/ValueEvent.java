package com.garmin.health;

/**
 * What {@link ValueCallback} receives. No file gives its members.
 */
public class ValueEvent {
}
