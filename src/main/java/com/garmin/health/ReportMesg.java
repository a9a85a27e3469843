package com.garmin.health;

/**
 * What {@link ReportListener2} receives. No file gives its members.
 */
public class ReportMesg {
}
