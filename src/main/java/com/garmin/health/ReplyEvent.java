package com.garmin.health;

/**
 * What {@link StatusCallback6} receives. No file gives its members.
 */
public class ReplyEvent {
}
