package com.garmin.health;

/**
 * What {@link EventCallback5} receives. No file gives its members.
 */
public class DeviceReport {
}
