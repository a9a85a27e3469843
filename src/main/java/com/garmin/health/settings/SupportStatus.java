/*
 * There are three definite answers and three unknown states, each unknown state named for a
 * connection state.
 */
package com.garmin.health.settings;

/**
 * Whether a device supports a feature; the UNKNOWN values stand while support can't be known yet.
 */
public enum SupportStatus {
  ENABLED,
  DISABLED,
  NOT_SUPPORTED,
  WAITING_UNKNOWN,
  RECONNECTING_UNKNOWN,
  DISCONNECTED_UNKNOWN
}
