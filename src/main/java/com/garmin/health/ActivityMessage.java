package com.garmin.health;

/**
 * An activity message as a {@link MessageVisitor} receives it; no file shows more of it.
 */
public class ActivityMessage {
}
