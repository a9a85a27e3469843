package com.garmin.health;

/**
 * The profile event a {@link ProfileListener2} receives; no file shows more of it.
 */
public class ProfileEvent {
}
