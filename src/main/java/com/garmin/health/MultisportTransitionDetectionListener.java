package com.garmin.health;

/**
 * The listener interface for receiving messages for a single type.
 *
 */
public interface MultisportTransitionDetectionListener {

    /**
     * Called once for each MultisportTransitionDetectionMessage received.
     */
    void onResponse(final MultisportTransitionDetectionMessage message);
    }
