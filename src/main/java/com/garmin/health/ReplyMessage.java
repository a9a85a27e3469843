package com.garmin.health;

/**
 * What {@link ResponseListener5} receives. No file gives its members.
 */
public class ReplyMessage {
}
