package com.garmin.health;

/**
 * What {@link DataListener2} receives. No file gives its members.
 */
public class SpindleMesg {
}
