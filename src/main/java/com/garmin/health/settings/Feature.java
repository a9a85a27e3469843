/*
 * Only the constants and their order are defined here; no values or behavior are attached to them.
 */
package com.garmin.health.settings;

/**
 * A device feature whose support is queried and kept per device.
 */
public enum Feature {
  PERSISTENT_CONNECTION,
  ENHANCED_SLEEP,
  ON_DEMAND_BATTERY_PERCENTAGE,
  CONNECT_IQ_APP_LAUNCH,
  CONNECT_IQ_APP_MANAGEMENT,
  NOTIFICATIONS,
  DATA_LOGGING,
  S2_HSA_SYNC,
  GYM_MODE,
  REAL_TIME_SETTINGS
}
