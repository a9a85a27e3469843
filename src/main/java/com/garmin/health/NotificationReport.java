package com.garmin.health;

/**
 * What {@link ReportListener} receives. No file gives its members.
 */
public class NotificationReport {
}
