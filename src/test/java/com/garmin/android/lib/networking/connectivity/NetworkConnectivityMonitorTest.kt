/*
 * Drives the connectivity monitor against Robolectric's ConnectivityManager shadow and reads
 * states from its flow. Every wait is bounded by a 5 second timeout, so a missing emission fails
 * the test instead of hanging it. The monitor is stopped in finally even when an assertion throws.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.garmin.health.HttpResponse2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityMonitorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns a supplier, not a response. Each call builds an HttpResponse2 with the given code
     * and the json as body bytes, which are empty by default.
     */
    private fun status(code: Int, json: String = "") = { HttpResponse2(code, body = json.toByteArray()) }

    @Test
    fun reportsPlatformStateAndLostNetworkToCollectors() = runBlocking {
        // as the program makes it (FirmwareUpdateService2's client): no server status URL
        val monitor = NetworkConnectivityMonitor(context)
        try {
            val first = withTimeout(5000) { monitor.observeState().first() }
            assertTrue(first.toString(), first is ConnectivityState.Connected)

            // The callback is registered right after the first state is sent.
            val callbacks = withTimeout(5000) {
                // The callback is registered after the first emission, on another coroutine, so
                // the shadow is polled every 10 ms until it appears.
                while (shadowOf(manager).networkCallbacks.isEmpty()) delay(10)
                shadowOf(manager).networkCallbacks
            }
            assertEquals(1, callbacks.size)
            callbacks.first().onLost(manager.activeNetwork!!)
            // The filter skips any Connected still queued or replayed and waits for the state that
            // the onLost call produced.
            val lost = withTimeout(5000) { monitor.observeState().first { it !is ConnectivityState.Connected } }
            assertEquals(ConnectivityState.Disconnected, lost)
        } finally {
            monitor.stop()
        }
    }

    @Test
    fun serverErrorTurnsConnectedIntoServerNotAvailable() = runBlocking {
        // A 503 from the status check turns what would be Connected into ServerNotAvailable on the
        // very first emission.
        val monitor = NetworkConnectivityMonitor(context, getStatus = status(503))
        try {
            val state = withTimeout(5000) { monitor.observeState().first() }
            assertTrue(state.toString(), state is ConnectivityState.ServerNotAvailable)
        } finally {
            monitor.stop()
        }
    }
}
