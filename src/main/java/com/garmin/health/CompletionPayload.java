package com.garmin.health;

/**
 * What {@link CompletionCallback4} receives. No file gives its members.
 */
public class CompletionPayload {
}
