package com.garmin.health;

/**
 * What {@link EventListener8} receives. No file gives its members.
 */
public class BikeLightButtonSettingsMessage {
}
