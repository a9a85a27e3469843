/*
 * Four setup states whose ordinals follow declaration order, 0 for WAITING_UNFINISHED through 3.
 */
package com.garmin.health;

/**
 * Setup state of a paired device.
 */
public enum SetupState {
  WAITING_UNFINISHED,
  IN_PROGRESS,
  COMPLETE,
  SERVICE_DISCONNECTED_UNKNOWN
}
