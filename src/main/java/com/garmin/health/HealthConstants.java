package com.garmin.health;

/**
 * Empty holder with no members.
 */
public final class HealthConstants {
}
