package com.garmin.health;

/**
 * What {@link DataCallback4} receives. No file gives its members.
 */
public class DataRecord {
}
