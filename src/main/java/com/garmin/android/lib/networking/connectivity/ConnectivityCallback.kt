/*
 * Keeps one ConnectivityState per network handle and sends only the highest-scoring one into the
 * producer channel. onCapabilitiesChanged and onLost update the shared map, then both call
 * publishBestState to rescan it. A captive portal capability wins over internet capability for the
 * same network.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

internal class ConnectivityCallback(
  context: Context,
  producer: ProducerScope<ConnectivityState>
) : ChannelNetworkCallback(context, producer) {

  // State per network handle so the highest score across all active
  // networks can be published.
  val stateByNetwork: MutableMap<Long, ConnectivityState> = HashMap()

  fun publishBestState() {
    // Starting at Unknown (-100) means an empty map publishes Unknown. Only a strictly higher
    // score replaces the current best, so on a tie the entry met first in the map's iteration
    // order is kept.
    var best: ConnectivityState = ConnectivityState.Unknown
    for (state in stateByNetwork.values) {
      if (state.score > best.score) {
        best = state
      }
    }
    producer.trySend(best)
  }

  override fun onCapabilitiesChanged(
    network: Network,
    networkCapabilities: NetworkCapabilities
  ) {
    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
      stateByNetwork[network.networkHandle] = ConnectivityState.CaptivePortal
    } else if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
      val meteredStatus = ConnectivityKt.getMeteredState(networkCapabilities)
      stateByNetwork[network.networkHandle] = ConnectivityState.Connected(meteredStatus)
    } else {
      // No internet capability: state is left unchanged, onLost handles full disconnection.
      return
    }
    publishBestState()
  }

  override fun onLost(network: Network) {
    // A lost network stays in the map as Disconnected (score 0), so it can never outrank a
    // CaptivePortal or Connected entry for another network.
    stateByNetwork[network.networkHandle] = ConnectivityState.Disconnected
    publishBestState()
  }

  companion object {
    @JvmStatic fun noop() {}
  }
}
