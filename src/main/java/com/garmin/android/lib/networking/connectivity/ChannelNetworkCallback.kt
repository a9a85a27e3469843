/*
 * Base for platform network callbacks that send ConnectivityState values into a coroutine producer
 * channel.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope

internal abstract class ChannelNetworkCallback(
  protected val context: Context,
  protected val producer: ProducerScope<ConnectivityState>
) : ConnectivityManager.NetworkCallback()
