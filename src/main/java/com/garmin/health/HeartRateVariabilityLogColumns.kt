package com.garmin.health

/** Table of the heart rate variability (beat-to-beat interval) logs. */
const val HRV_LOG_TABLE_NAME = "heart_rate_variability_log"

/** Column holding the device's mac address. */
const val HRV_COL_MAC_ADDRESS = "mac_address"

/** Column holding the log's time in Unix milliseconds. */
const val HRV_COL_TIMESTAMP_MS = "unix_timestamp_ms"
