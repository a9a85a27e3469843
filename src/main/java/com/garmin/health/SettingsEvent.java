package com.garmin.health;

/**
 * What {@link DataListener6} receives. No file gives its members.
 */
public class SettingsEvent {
}
