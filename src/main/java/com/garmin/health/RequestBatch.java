package com.garmin.health;

/**
 * Implemented by requests that report a Priority through getSubfield().
 */
public interface RequestBatch {
    Priority getSubfield();
}
