package com.garmin.health;

/**
 * What {@link UpdateListener3} receives. No file gives its members.
 */
public class UpdateData {
}
