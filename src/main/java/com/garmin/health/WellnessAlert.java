package com.garmin.health;

/**
 * What {@link WellnessAlertListener} receives. No file gives its members.
 */
public class WellnessAlert {
}
