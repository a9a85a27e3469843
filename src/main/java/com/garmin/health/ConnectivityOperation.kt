/*
 * Runs one connect-and-authenticate step for the device whose address is connectionId. run stores
 * the request and manager, seeds a ConnectivityAttempt, registers a bond broadcast receiver plus
 * device and bond listeners, and calls connectAttempt. It then waits up to 180 seconds on a shared
 * CompletableDeferred, which the callbacks complete with a device or an exception. BondCallbacks
 * reports progress, marks authentication and drives passkey prompts, while
 * ConnectionDetailsListener completes on connection and retries failures through connectAttempt.
 * run must set helper before any callback or the lazy context is used, and the finally block
 * unregisters the listeners whether the wait succeeds, fails or times out.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmin.pairing.setup.connection.util.BluetoothBondingBroadcastReceiver
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Operation that connects to the device and waits until it is bonded or authenticated.
 */
class ConnectivityOperation(
    connectionId: String,
    private val fallbackAddress: String? = null,
    private val passkeyFetcher: StringFetcher? = null,
    private val clock: Clock = Clock.HOLDER.getDefault(),
) : DeviceSessionHandler(connectionId) {

    /**
     * Set only by run; any callback or the lazy context that reaches it before run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helper: DeviceSetupManager
    private var progressCallback: ProgressReporter? = null
    /**
     * Before run, request is null and the null-safe isAuthenticated returns false, so the name is
     * "CONNECTIVITY_AUTHENTICATION".
     */
    override val deviceName
        get() =
            if (request.isAuthenticated()) {
                "CONNECTIVITY_GFDI"
            } else {
                "CONNECTIVITY_AUTHENTICATION"
            }
    /**
     * The SupervisorJob keeps a failing passkey or retry coroutine from cancelling its siblings;
     * the scope is not tied to run's caller, so launched jobs can outlive run.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("ConnectivityOperation"))
    private var request: ConnectionState2? = null
    private var passkeyRequired: Boolean = false
    /**
     * The first read fixes the value for the object's lifetime and needs helper already assigned.
     */
    private val context: Context by lazy { helper.appDelegate.context }
    /**
     * The same instance goes to the broadcast receiver and the registry, so OS bond events and
     * passkey or auth callbacks share one piece of state.
     */
    val bondingListener: ConnectivityListener = BondCallbacks(connectionId, this)
    private val connectionListener: ConnectionDetailsListener =
        ConnectionDetailsListener(connectionId, this)
    private val bondingReceiver: BluetoothBondingBroadcastReceiver =
        BluetoothBondingBroadcastReceiver(bondingListener)
    /**
     * The single rendezvous between run and the callbacks; only the first complete or
     * completeExceptionally takes effect and later calls are ignored.
     */
    private var connectionResult = CompletableDeferred<DeviceInfo>()

    override suspend fun run(
        connectionState: ConnectionState2,
        deviceSetupManager: DeviceSetupManager,
        progressCallback: (Long, Long) -> Unit,
    ) {
        request = connectionState
        helper = deviceSetupManager
        this.progressCallback = ProgressReporter(progressCallback)

        // Starts as authenticated when the request already carries a connection handle or the OS
        // reports a bond for this id.
        val listener =
            ConnectivityAttempt(
                startTime = clock.getTimestamp(),
                isAuthenticated =
                connectionState.connectionHandle != null ||
                    SetupBondUtil.isDeviceBonded(connectionId, context),
            )
        connectionState.listener = listener

        // A deferred left completed by an earlier run is replaced, while one still pending is
        // reused.
        if (!connectionResult.isActive) {
            connectionResult = CompletableDeferred<DeviceInfo>()
        }

        registerListeners()
        try {
            // 180_000 ms is three minutes; on expiry TimeoutCancellationException leaves run, and
            // the finally block still unregisters.
            withTimeout(180_000L) {
                connectAttempt(connectionState)
                // await rethrows any exception passed to completeExceptionally, so connection,
                // bond and passkey failures leave run as exceptions.
                val device = connectionResult.await()
                connectionState.device = device
                deviceSetupManager.deviceDelegate.connectAtStage(
                    connectionId,
                    SystemEvent.PAIR_START
                )
            }
        } finally {
            unregisterListeners()
        }
    }

    private suspend fun connectAttempt(connectionState: ConnectionState2) {
        // With MAX_ATTEMPTS 2, counts 0, 1 and 2 pass the guard and become attempts 1, 2 and 3;
        // the retry path in isReconnectAllowed already stops once bleAttempts reaches 2.
        val attemptCount = connectionState.listener?.bleAttempts ?: 0
        if (attemptCount > MAX_ATTEMPTS) {
            connectionResult.completeExceptionally(
                ConnectivityException(
                    FailureType.CONNECTION,
                    "Max connection attempts exceeded"
                )
            )
            return
        }
        val currAttempt = attemptCount + 1
        connectionState.listener?.bleAttempts = currAttempt
        logger.info("Connect to device. Attempt #${currAttempt}")

        // An existing device entry only short-circuits when the attempt is also marked
        // authenticated; otherwise a fresh connection is started.
        val deviceInfo = helper.deviceDelegate.getDeviceInfo(connectionState.connectionId)

        if (deviceInfo != null && connectionState.isAuthenticated()) {
            logger.debug("Device already connected and authenticated")
            connectionState.device = deviceInfo
            connectionResult.complete(deviceInfo)
            return
        }

        // Uses the device's product number string when a device is present, else the constructor's
        // fallbackAddress, which may be null.
        val deviceAddress = connectionState.device?.productNumberToString() ?: fallbackAddress
        // ask the app if it wants to start a bond
        var shouldStartBond =
            helper.appDelegate.shouldAppInitiateBond(deviceAddress)
        // if the app doesn't start a bond
        if (!shouldStartBond) {
            // An existing OS bond forces the bond flag on, as does an earlier passkey request that
            // found no fetcher.
            if (SetupBondUtil.isDeviceBonded(connectionId, context)) {
                // if the phone is still bonded to the device
                shouldStartBond = true
            } else if (passkeyRequired) {
                // Case when the watch is trying to use passkey auth, but the app doesn't support this
                logger.warn("Device previously tried unsupported Garmin Auth instead of initiating bond device side.")
                shouldStartBond = true
            }
        }

        // Only logs; the connection is still started without a bond.
        if (passkeyFetcher == null && !shouldStartBond) {
            logger.info("Phone won't start OS bond but app doesn't support Garmin Auth")
        }
        // The outcome arrives asynchronously through ConnectionDetailsListener and BondCallbacks,
        // not as a return value.
        helper.deviceDelegate.startOneTimeConnection(
            connectionId,
            shouldStartBond
        )
    }

    /**
     * A null request or missing listener counts as not authenticated.
     */
    private fun ConnectionState2?.isAuthenticated(): Boolean {
        return this?.listener?.isAuthenticated == true
    }

    /**
     * Any error from reset is logged and swallowed, so cleanup never throws into the passkey
     * coroutine.
     */
    private fun cancelPasskey(fetcher: StringFetcher) {
        try {
            fetcher.reset()
        } catch (t: Throwable) {
            logger.warn("Failed to cancel passkey prompt: ${t.message}")
        }
    }

    /**
     * Only the broadcast receiver registration is guarded; a failure there is logged and the
     * device and bond listeners are still registered.
     */
    private fun registerListeners() {
        val context = helper.appDelegate.context
        try {
            // register OS bond listener
            bondingReceiver.register(context)
        } catch (e: Throwable) {
            logger.warn("Failed to register bonding receiver: ${e.message}")
        }
        // register connection listener
        helper.deviceDelegate.registerListener(connectionListener)
        // register bonding/pairing listener
        helper.deviceDelegate.connectionState?.register(bondingListener)
    }

    private fun unregisterListeners() {
        bondingReceiver.unregister(context)
        helper.deviceDelegate.unregisterListener(connectionListener)
        helper.deviceDelegate.connectionState?.unregister(bondingListener)
    }

    /**
     * With no message, the failure name is used, so ConnectivityException(FailureType.BOND)
     * carries the message "BOND".
     */
    class ConnectivityException(
        val failureType: FailureType,
        message: String? = null,
        cause: Throwable? = null,
        val errorCode: ConnectionErrorType? = null
    ) : Exception(message ?: failureType.name, cause)

    /**
     * CONNECTION covers the attempt limit and generic failures, BOND the bonding error codes,
     * UNSUPPORTED_GARMIN_AUTH a passkey request with no fetcher, and GARMIN_AUTH a passkey timeout
     * or failure.
     */
    enum class FailureType {
        CONNECTION,
        BOND,
        UNSUPPORTED_GARMIN_AUTH,
        GARMIN_AUTH,
    }

    /**
     * An interface that listens for bluetooth device phone bonding updates
     * and provides implementation for [BluetoothDeviceCallback] and
     * [AuthRegistry.AuthCallback]
     */
    interface ConnectivityListener : BluetoothDeviceCallback, AuthRegistry.AuthCallback

    /** [ConnectivityListener] implementation that reports device pairing updates. */
    class BondCallbacks(
        private val connectionId: String,
        private val op: ConnectivityOperation
    ) : ConnectivityListener {

        /**
         * Holds the latest passkey coroutine so a newer request can cancel and join it.
         */
        private val passkeyJob: AtomicReference<Job?> = AtomicReference(null)
        /**
         * True only while fetchString is in flight; it decides whether the prompt still needs a
         * reset and whether an error should fail the connection.
         */
        private val passkeyActive: AtomicBoolean = AtomicBoolean(false)

        override fun onDeviceFoundWithRssi(device: BluetoothDevice, rssi: Int) {
            // check if this connection event is interesting to us
            if (device.address != connectionId) return

            // Progress reaches 25 of 100 when the device is seen with a signal strength.
            op.progressCallback?.report(25L, 100L)
        }

        override fun onDeviceFound(device: BluetoothDevice) {
            // check if this connection event is interesting to us
            if (device.address != connectionId) return

            op.progressCallback?.report(50L, 100L)
            // Seeing the device marks the attempt as authenticated and moves progress to 50 of
            // 100.
            op.request?.listener?.isAuthenticated = true
        }

        override fun onPasskeyRequired2(macAddress: String, timeoutMs: Int) {
            if (macAddress != connectionId) return

            op.logger.info("onPasskeyRequired($macAddress, $timeoutMs)")
            val registry = op.helper.deviceDelegate.connectionState

            if (op.passkeyFetcher == null || registry == null) {
                // the device requested a passkey but the app provides no passkey fetcher
                op.passkeyRequired = true
                op.connectionResult.completeExceptionally(
                    ConnectivityException(
                        FailureType.UNSUPPORTED_GARMIN_AUTH,
                        "Garmin Auth passkey requested by device but not supported by app"
                    )
                )
                return
            }

            // clean up pending job
            val previousCall = passkeyJob.get()
            // The new job resets the fetcher and clears passkeyActive before cancelling the old
            // job. The superseded job's catch then finds passkeyActive false and does not fail the
            // connection.
            val currentCall = op.scope.launch(Dispatchers.IO) {
                try {
                    op.cancelPasskey(op.passkeyFetcher)
                    passkeyActive.set(false)
                    if (previousCall != null) {
                        // cleanup the passkey prompt request from the client
                        op.logger.warn("Cleanup previous PasskeyRequired prompt")
                        previousCall.cancel(CancellationException("New PasskeyRequired prompt"))
                        previousCall.join()
                    }
                    // timeoutMs covers only the fetch and the registry put; with 30000, the prompt
                    // gets 30 seconds.
                    withTimeout(timeoutMs.toLong()) {
                        passkeyActive.set(true)
                        val passkey = op.passkeyFetcher.fetchString()
                        passkeyActive.set(false)
                        registry.put(connectionId, passkey)
                    }
                } catch (t: TimeoutCancellationException) {
                    // compareAndSet resets the prompt at most once, and only if it was still
                    // showing.
                    if (passkeyActive.compareAndSet(true, false)) {
                        op.cancelPasskey(op.passkeyFetcher)
                    }

                    op.connectionResult.completeExceptionally(
                        ConnectivityException(
                            FailureType.GARMIN_AUTH,
                            "Timeout waiting for Garmin Auth",
                            t,
                            ConnectionErrorType.AUTHENTICATION_EXCEPTION
                        )
                    )
                } catch (e: Exception) {
                    // Errors raised while no prompt is active, including cancellation by a newer
                    // prompt, are dropped without completing the result.
                    if (passkeyActive.compareAndSet(true, false)) {
                        op.cancelPasskey(op.passkeyFetcher)
                        op.connectionResult.completeExceptionally(
                            ConnectivityException(
                                FailureType.GARMIN_AUTH,
                                "Failed Garmin Auth display passkey",
                                e,
                                ConnectionErrorType.UNKNOWN_ERROR
                            )
                        )
                    }
                }
            }
            // Recorded after launch, so the next request sees this job as the one to clean up.
            passkeyJob.set(currentCall)
        }

        override fun onDeviceAuthenticated(
            macAddress: String,
            ediv: ByteArray,
            rand: ByteArray,
            ltk: ByteArray
        ) {
            if (macAddress != connectionId) return

            // Stores the received ltk, ediv and rand as a GarminAuth handle; a later run seeds
            // isAuthenticated from this non-null handle.
            op.request?.connectionHandle = GarminAuth(ltk, ediv, rand)
            op.progressCallback?.report(50L, 100L)
            op.request?.listener?.isAuthenticated = true
        }
    }

    /** [DeviceEventListener] implementation that tracks [DeviceDetails]. */
    class ConnectionDetailsListener(
        private val connectionId: String,
        private val op: ConnectivityOperation
    ) :
        DeviceEventListener {

        /**
         * Example: startTime 1000 with ATTEMPT_WINDOW_MS 60000 allows retries until timestamp
         * 60999, and only while bleAttempts is 0 or 1; authentication errors never retry.
         */
        private fun isReconnectAllowed(details: DeviceDetails): Boolean {
            // if not an authentication error, retry while under the attempt limit and within 60 seconds of the initial request
            return !(ConnectionErrorType.AUTHENTICATION_EXCEPTION == details.failureCode) &&
                (op.request?.listener?.bleAttempts ?: 0) < MAX_ATTEMPTS &&
                op.clock.getTimestamp() < (op.request?.listener?.startTime
                    ?: 0L) + ATTEMPT_WINDOW_MS
        }

        /**
         * Disconnections for any id produce no action here.
         */
        override fun onDeviceDisconnected(details: DisconnectionEvent) {
            // check if this connection event is interesting to us
            if (details.deviceProfile.macAddress != connectionId) return
        }

        override fun onDeviceConnected(details: ConnectionEvent2) {
            // check if this connection event is interesting to us
            if (details.profile.name != connectionId) return

            op.logger.info(details.toString())
            // Completing with the profile resumes run's await.
            op.connectionResult.complete(details.profile)
        }

        override fun onDeviceConnectingFailure(details: DeviceDetails) {
            // check if this connection event is interesting to us
            if (details.macAddress != connectionId) return

            val cause =
                when (details.failureCode) {
                    // Authentication, lost-bond and bond-creation failures map to BOND; every
                    // other code maps to CONNECTION.
                    ConnectionErrorType.AUTHENTICATION_EXCEPTION,
                    ConnectionErrorType.SYSTEM_BONDING_LOST,
                    ConnectionErrorType.CREATE_BOND_FAILURE,
                    -> {
                        FailureType.BOND
                    }
                    else -> {
                        FailureType.CONNECTION
                    }
                }
            op.logger.warn(details.toString())

            // The result stays pending during a retry, so run keeps waiting under its three-minute
            // timeout.
            if (isReconnectAllowed(details)) {
                op.scope.launch {
                    op.helper.deviceDelegate.disconnect(connectionId)
                    // After disconnecting, the coroutine waits 2000 ms before issuing the next
                    // attempt.
                    delay(2000L)
                    val request = op.request
                    if (request != null) {
                        op.connectAttempt(request)
                    } else {
                        // Without a stored request there is nothing to retry, so this fails the
                        // same way as the no-retry branch.
                        op.connectionResult.completeExceptionally(
                            ConnectivityException(
                                cause,
                                details.toString(),
                                errorCode = details.failureCode
                            )
                        )
                    }
                }
            } else {
                op.connectionResult.completeExceptionally(
                    ConnectivityException(
                        cause,
                        details.toString(),
                        errorCode = details.failureCode
                    )
                )
            }
        }
    }

    /** Internal structure to store connectivity metrics and timestamps */
    data class ConnectivityAttempt(
        var startTime: Long = 0,
        var isAuthenticated: Boolean = false,
        var bleAttempts: Int = 0
    )

    companion object {
        /**
         * Used both as the retry ceiling in isReconnectAllowed and in connectAttempt's guard.
         */
        private const val MAX_ATTEMPTS = 2
        /**
         * 60 * 1000 = 60000 ms, measured from ConnectivityAttempt.startTime.
         */
        const val ATTEMPT_WINDOW_MS = 60 * 1000L

        @JvmStatic
        fun noOp() {
            // do nothing
        }
    }
}
