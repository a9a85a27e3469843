package com.garmin.health

/**
 * Checks if the specified elapsed time is greater than or equal to the minimum elapsed time.
 */
public fun FieldDescriptor.isElapsed(elapsedTime: Long): Boolean =
    this.number <= elapsedTime
