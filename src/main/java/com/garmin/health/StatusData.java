package com.garmin.health;

/**
 * What {@link StatusHandler} receives. No file gives its members.
 */
public class StatusData {
}
