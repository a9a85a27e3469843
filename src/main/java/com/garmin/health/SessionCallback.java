package com.garmin.health;

/**
 * Base interface for session callbacks.
 */
public interface SessionCallback extends Tagged{
}
