package com.garmin.health;

/**
 * The data a {@link MessageHandler2} handles; no file shows more of it.
 */
public class MessageData {
}
