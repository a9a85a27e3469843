package com.garmin.health;

/**
 * What {@link StatusCallback4} receives. No file gives its members.
 */
public class UpdatePayload {
}
