/*
 * Holds a server status code and optional status data, which defaults to null.
 */
package com.garmin.health

data class ServerStatusResponse(
    val serverStatus: Int,
    val serverStatusData: ServerStatusData? = null,
)
