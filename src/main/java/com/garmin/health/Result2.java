package com.garmin.health;

/**
 * What {@link ResultCallback12} receives. No file gives its members.
 */
public class Result2 {
}
