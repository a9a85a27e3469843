/*
 * Converts protobuf Wi-Fi sync config and status messages into the app's own config and result
 * types.
 */
package com.garmin.health

import com.garmin.health.proto.HSAProto

/**
 * A null username, password or url becomes an empty string.
 */
internal fun HSAProto.HSAWifiSyncConfig.toWifiSyncConfig() = WifiSyncConfig(
    username ?: "", password ?: "", url ?: "", syncPeriodMinutes
)

/**
 * The status enum is passed on as its constant name.
 */
internal fun HSAProto.HSAWifiSyncStatus.toWifiSyncResult() = WifiSyncResult(
    status.name,
    curlError,
    httpStatus,
    filesRemaining
)
