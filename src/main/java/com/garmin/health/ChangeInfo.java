package com.garmin.health;

/**
 * What {@link ChangeCallback} receives. No file gives its members.
 */
public class ChangeInfo {
}
