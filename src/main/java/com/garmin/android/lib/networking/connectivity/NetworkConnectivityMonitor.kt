package com.garmin.android.lib.networking.connectivity

import android.content.Context
import com.garmin.health.HttpResponse2
import com.garmin.health.ServerStatusResponse
import com.garmin.health.StatusPoller
import com.garmin.health.get
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NetworkConnectivityMonitor(
  context: Context,
  statusUrl: String = "",
  isProduction: Boolean = true,
  getStatus: (() -> HttpResponse2)? = null
) {
  private val logger: Logger = LoggerFactory.getLogger("NetworkConnectivityMonitor")

  /**
   * Null means no state yet or stopped; observeState filters it out, so collectors see only real
   * states.
   */
  private val state = MutableStateFlow<ConnectivityState?>(null)
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  private val monitor = PlatformNetworkConnectivityMonitor(context.applicationContext)
  /**
   * An empty statusUrl is used only when no getStatus function is supplied.
   */
  private val statusPoller = StatusPoller(scope, isProduction, getStatus ?: { URL(statusUrl).get() })

  fun observeState(): Flow<ConnectivityState> {
    // Repeated equal states are dropped, so collectors see changes only.
    return state.filterNotNull().distinctUntilChanged()
  }

  fun requestPoll(reason: Int) {
    statusPoller.refreshIfNeeded(reason)
  }

  /**
   * Cancels the internal [CoroutineScope], stopping all background collection
   * coroutines and clearing the state flow.
   */
  fun stop() {
    // Cancelling ends the combine collection, which closes the platform flow and unregisters its
    // callback and receiver.
    scope.cancel()
    // Set after cancelling so no late emission can overwrite the null.
    state.value = null
  }

  companion object {
    /**
     * Reduces a raw [PlatformNetworkConnectivityMonitor] connectivity state
     * combined with the most recent [ServerStatusResponse] into the final
     * [ConnectivityState].
     *
     * - **Connected** + server status code other than 0, 1 or 2 → overridden by
     *   [ConnectivityState.ServerNotAvailable].
     * - **Connected** + server status code 0, 1 or 2 → preserved.
     * - Any other connectivity state → preserved as-is.
     *
     * @param connectivityState The raw state emitted by the platform monitor.
     * @param serverStatusResponse The most recent response from the server status
     *   endpoint, provided by [StatusPoller].
     * @return The adjusted [ConnectivityState].
     */
    internal fun reduce(connectivityState: ConnectivityState, serverStatusResponse: ServerStatusResponse): ConnectivityState {
      // Only Connected is downgraded; for example Connected with status code 3 becomes
      // ServerNotAvailable carrying the same metered status.
      return if (connectivityState is ConnectivityState.Connected &&
        serverStatusResponse.serverStatus !in 0..2) {
        ConnectivityState.ServerNotAvailable(serverStatusResponse.serverStatusData, connectivityState.metered)
      } else {
        connectivityState
      }
    }
  }

  init {
    // combine emits only after both flows have produced a value, so no state is set until the
    // poller reports once.
    combine(monitor.connectivityState(), statusPoller.observeStatus()) { connectivityState, serverStatus  ->
      val mergedState = reduce(connectivityState, serverStatus)
      // Skips logging and writing when the merged state matches the current one.
      if (state.value != mergedState) {
        logger.debug("Connection state updated: $mergedState")
        state.value = mergedState
      }
    }.launchIn(scope)
  }
}
