package com.garmin.health;

/**
 * Implemented by requests that report a Priority through getActiveRequest().
 */
public interface RequestBatch {
    Priority getActiveRequest();
}
