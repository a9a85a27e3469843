/*
 * Fails OkHttp calls early when the device's latest known connectivity state rules out reaching
 * the network. The init block collects the monitor's state stream on a background scope into a
 * volatile field, and intercept reads that field on every call. Until the first state arrives, the
 * field is Unknown, so requests proceed.
 */
package com.garmin.health

import com.garmin.android.lib.networking.connectivity.ConnectivityState
import com.garmin.android.lib.networking.connectivity.NetworkConnectivityMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A [Interceptor] that checks the current network connectivity state and either fails
 * or proceeds with the call chain based on the check
 */
class ConnectivityRetryInterceptor(
    networkConnectivityMonitor: NetworkConnectivityMonitor,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Interceptor {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Volatile so that writes from the collector coroutine are seen by OkHttp threads calling
     * intercept.
     */
    @Volatile
    private var connectivityState: ConnectivityState = ConnectivityState.Unknown

    init {
        networkConnectivityMonitor.observeState()
            .onEach { state ->
                connectivityState = state
            }
            .launchIn(scope)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no else branch, this when must cover every state, so a new state needs its own
        // branch here. Captive portal and disconnected throw before the request is sent; every
        // other state proceeds.
        return when (connectivityState) {
            is ConnectivityState.Unknown -> chain.proceed(chain.request())
            is ConnectivityState.ServerNotAvailable -> chain.proceed(chain.request())
            is ConnectivityState.Connected  -> chain.proceed(chain.request())
            is ConnectivityState.CaptivePortal -> throw NetworkException()
            is ConnectivityState.Disconnected -> throw NetworkException()
        }
    }
}
