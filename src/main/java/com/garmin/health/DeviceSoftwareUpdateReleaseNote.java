package com.garmin.health;

/**
 * A release note of a device software update, kept as the update's JSON gives it.
 */
public class DeviceSoftwareUpdateReleaseNote {
}
