package com.garmin.health;

/**
 * Simple interface for something that can be assigned a specific identifier.
 */
public interface Identifiable {
    /**
     * @return the identifier for this object
     */
    int getId();
}
