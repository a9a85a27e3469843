package com.garmin.health;

/**
 * What {@link SensorEventListener} receives. No file gives its members.
 */
public class SensorEvent2 {
}
