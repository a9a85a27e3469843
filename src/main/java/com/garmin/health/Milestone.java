/*
 * The constants hold no data; their ordinals follow declaration order.
 */
package com.garmin.health;

/**
 * Stages a device's setup, pairing and sync pass through.
 */
public enum Milestone {
  STARTED,
  FINISHED_WITH_SUCCESS,
  FINISHED_WITH_FAILURE,
  SKIPPED
}
