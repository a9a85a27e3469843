/*
 * Defines the connectivity states, each carrying a score used to rank networks: Unknown -100,
 * Disconnected 0, CaptivePortal 100, ServerNotAvailable 200 plus the metered value, Connected 300
 * plus it.
 */
package com.garmin.android.lib.networking.connectivity

import com.garmin.health.MeteredStatus
import com.garmin.health.ServerStatusData

sealed class ConnectivityState(val score: Double) {
  object Unknown : ConnectivityState(-100.0) {
    override fun toString(): String = "Unknown"
  }
  object Disconnected : ConnectivityState(score = 0.0) {
    override fun toString(): String = "Disconnected"
  }
  /**
   * With the same metered status, Connected always scores exactly 100 more than
   * ServerNotAvailable.
   */
  data class Connected(val metered: MeteredStatus) : ConnectivityState(metered.value + 300.0) {
    override fun toString(): String =
      "Connected: metered - $metered"
  }
  data class ServerNotAvailable(val serverStatus: ServerStatusData?, val metered: MeteredStatus) : ConnectivityState(metered.value + 200.0) {
    override fun toString(): String =
      "ServerNotAvailable: server status data - $serverStatus, metered - $metered"
  }
  object CaptivePortal : ConnectivityState(100.0) {
    override fun toString(): String = "CaptivePortal"
  }
}
