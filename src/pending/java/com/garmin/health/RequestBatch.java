package com.garmin.health;

/**
 * Implemented by requests that report a JobPriority through getSubfield().
 */
public interface RequestBatch {
    JobPriority getSubfield();
}
