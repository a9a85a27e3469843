package com.garmin.health;

/**
 * What {@link ErrorListener3} receives. No file gives its members.
 */
public class ErrorDetails {
}
