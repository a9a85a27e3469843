package com.garmin.health;

/**
 * What {@link ResultListener24} receives. No file gives its members.
 */
public class ResultMessage {
}
