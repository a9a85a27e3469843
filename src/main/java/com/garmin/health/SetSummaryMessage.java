package com.garmin.health;

/**
 * What {@link StatusListener3} receives. No file gives its members.
 */
public class SetSummaryMessage {
}
