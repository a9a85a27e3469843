package com.garmin.health;

/**
 * What {@link NotificationCategoryListener} receives. No file gives its members.
 */
public class NotificationCategoryEvent {
}
