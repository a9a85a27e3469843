package com.garmin.health

/**
 * Simple interface for something that can be assigned a specific identifier.
 */
interface Identifiable {
    /**
     * the identifier for this object
     */
    val id: Int
}
