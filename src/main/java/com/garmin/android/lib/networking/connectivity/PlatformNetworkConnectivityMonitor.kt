/*
 * Turns platform connectivity notifications into a cold Flow of ConnectivityState. Each collection
 * builds its own ConnectivityCallback bound to the flow's channel, sends the current state, and
 * registers the callback. If there is no manager, or registration throws, it registers a
 * CONNECTIVITY_ACTION broadcast receiver instead. Whichever of the two was registered is removed
 * when the flow closes.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class PlatformNetworkConnectivityMonitor(private val context: Context) {
  private val logger: Logger = LoggerFactory.getLogger("PlatformNetworkConnectivityMonitor")

  // Uses a network callback when possible and falls back to the connectivity broadcast otherwise.
  fun connectivityState(): Flow<ConnectivityState> = callbackFlow {
    val connectivityCallback = ConnectivityCallback(context, this)
    // This flag decides whether the broadcast fallback is used and what awaitClose unregisters.
    var registeredConnectivityTypeCallback = false
    var connectivityReceiver: BroadcastReceiver? = null

    try {
      val connectivityManager = ConnectivityKt.getConnectivityManager(context)
      if (connectivityManager != null) {
        // Sends the current state before registering, so collectors get a value without waiting
        // for a callback.
        trySend(ConnectivityKt.getConnectivityState(connectivityManager, null))

        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, connectivityCallback)
        registeredConnectivityTypeCallback = true
      } else {
        // With no manager, the state is reported as Disconnected and the broadcast fallback is
        // tried next.
        trySend(ConnectivityState.Disconnected)
      }
    } catch (e: Exception) {
      logger.error("Failed to register network callback", e)
    }

    // This is reached when the manager was null or anything in the try threw, which can happen
    // even after the initial state was sent.
    if (!registeredConnectivityTypeCallback) {
      val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
          try {
            ConnectivityKt.getConnectivityManager(context)?.let { ConnectivityKt.getConnectivityState(it, null) }?.let {
              trySend(it)
            }
          } catch (e: Exception) {
            logger.error("Failed to get current network connection state", e)
          }
        }
      }
      connectivityReceiver = receiver

      try {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
      } catch (e: Exception) {
        logger.error("Failed to register connectivity receiver", e)
      }
    }

    // Suspends until the collector cancels. The two cleanups are wrapped separately, so a failure
    // in one does not skip the other.
    awaitClose {
      try {
        if (registeredConnectivityTypeCallback) {
          ConnectivityKt.getConnectivityManager(context)?.unregisterNetworkCallback(connectivityCallback)
        }
      } catch (e: Exception) {
        logger.error("Failed to unregister network callback", e)
      }

      try {
        connectivityReceiver?.let(context::unregisterReceiver)
      } catch (e: Exception) {
        logger.error("Failed to unregister connectivity receiver", e)
      }
    }
  }
}
