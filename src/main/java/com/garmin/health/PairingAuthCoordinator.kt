package com.garmin.health

import android.content.Context
import com.garmin.health.AsyncUtils.FailureOnlyCallback
import com.garmin.device.datatypes.DeviceProfile
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Pairing orchestrator. Sets up the pairing checks and the auth exchange for new devices.
 *
 * @param context application context
 * @param deviceDatabaseDelegate bridge to device database
 * @param asyncRequestBridge bridge for async requests
 */
internal class PairingAuthCoordinator(
    val context: Context,
    deviceDatabaseDelegate: DeviceDatabaseDelegate,
    isInPairingFlow: (String?) -> Boolean,
    val asyncRequestBridge: AsyncRequestBridge
) {
    /**
     * The timeout is fixed for every pairing; fetchString waits up to this many seconds before
     * resetting the future.
     */
    companion object {
        /**
         * The timeout (in seconds) given to the authentication request.
         **/
        private const val timeoutSeconds = 30L
    }

    init {
        ProfileSyncSetup.initialize(
            { isInPairingFlow(null) },
            { address ->
                deviceDatabaseDelegate.hasDevice(address)
            },
            ::isProfileAllowed
        )

        val adapter = DeviceDatabaseAdapter(deviceDatabaseDelegate, context, isInPairingFlow)
        DeviceSetupManager.instance.initialize(adapter, adapter)
    }

    private fun isProfileAllowed(profile: DeviceProfile): Boolean {
        // No profile is ever allowed.
        return false
    }

    /**
     * Starts a new pairing configuration.
     *
     * @param scannedDevice discovered device we wish to pair
     * @param callback the pairing callback to handle results
     * @param pairingDeviceDelegate delegate used during pairing
     */
    fun startPairing(
        scannedDevice: ScannedBleDevice,
        callback: CoroutinePairingCallback,
        pairingDeviceDelegate: DeviceFinder
    ): DeviceFuture<Device?> {
        return PairingRequest(
            scannedDevice,
            callback,
            {
                createAuthFuture(scannedDevice.address, callback)
            },
            pairingDeviceDelegate
        )
    }

    private fun createAuthFuture(deviceId: String, pairingCallback: CoroutinePairingCallback): StringFetcher =
        AuthResultWaiter(pairingCallback, deviceId)

    inner class AuthResultWaiter(
        private val callback: CoroutinePairingCallback,
        private val address: String,
    ) : StringFetcher {
        // Each fetch waits on a future of its own, completed either with the auth response or with
        // a timeout failure from reset; only a failure reaches onTimeout. A reset before a fetch,
        // as ConnectivityOperation does before each prompt, finds nothing waiting.
        @Volatile
        private var future: SettableFuture<String>? = null

        private fun onTimeout(callback: CoroutinePairingCallback, e: Throwable) {
            callback.authTimeout()
        }

        override fun reset() {
            // Failing the future unblocks the waiting get and reports the timeout to the callback.
            future?.setException(TimeoutException())
        }

        override suspend fun fetchString(): String {
            val future = SettableFuture.create<String>()
            // The callback ignores success, so a normal completion never reports a timeout, while
            // a reset does.
            Futures.addCallback(
                future,
                FailureOnlyCallback { e -> this.onTimeout(callback, e) },
                AsyncUtils.getIoExecutor()
            )
            this.future = future
            // The request is sent before the timer starts, so the full timeout counts from sending
            // it.
            asyncRequestBridge.requestWithFuture(address, 0x1e, future)
            // A new Timer thread is created on each call and is not cancelled after the future
            // completes.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Skipping a finished future keeps a late timer from overwriting a result that
                    // already arrived.
                    if (!future.isDone()) {
                       reset()
                    }
                }
            }, TimeUnit.SECONDS.toMillis(timeoutSeconds))
            // get blocks the calling thread until a response, a reset or a failure completes the
            // future.
            return future.get()
        }
    }
}
