package com.garmin.health;

/**
 * The change a {@link ProfileChangeListener} receives; no file shows more of it.
 */
public class ProfileChange {
}
