package com.garmin.health;

/**
 * What {@link ResultCallback4} and {@link ResultCallback10} receive. No file gives its members.
 */
public class CallbackResult {
}
