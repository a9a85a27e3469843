package com.garmin.health;

/**
 * What {@link ChangeListener2} receives. No file gives its members.
 */
public class ChangeData {
}
