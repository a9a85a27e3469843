package com.garmin.health;

/**
 * What {@link ResultCallback3}, {@link ResultListener16} and {@link ResultListener19} receive.
 * No file gives its members.
 */
public class OperationResult {
}
