/*
 * Empty final class with no members, which cannot be subclassed.
 */
package com.garmin.health;

public final class LoggingSyncSessionBackport {
}
