/*
 * Runs an ordered list of device setup operations for one connection as a single background job,
 * and reports progress to registered listeners. A caller of connect or performConnect either
 * starts that job or joins one already running, then suspends on a shared deferred until every
 * allowed operation finishes and returns the device info. Operations run one after another on an
 * IO scope. The first failure calls onSetupFailed and completes the deferred with an error. A
 * disconnect event for this address, or a call to cancel, cancels both the deferred and the job,
 * and the state object is the lock that guards starting and cancelling.
 */
package com.garmin.health

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal open class BleConnectStrategy(
    protected val connectionId: String,
    options: SetupOptions = SetupOptions.DEFAULT,
    protected val fallbackName: String? = null,
    protected val context: StringFetcher? = null,
) {
    /**
     * The log tag includes connectionId, so lines from concurrent setups of different devices can
     * be told apart.
     */
    private val logger: Logger = LoggerFactory.getLogger(DeviceSetupManager.buildTag(TAG, connectionId))

    /**
     * With a SupervisorJob, a failed child coroutine such as a progress notification does not
     * cancel the scope or the other coroutines in it.
     */
    protected val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName(TAG))

    protected open val listener: DeviceEventListener =
        object : DeviceEventListener {
            override fun onDeviceConnected(details: ConnectionEvent2) {}

            override fun onDeviceDisconnected(details: DisconnectionEvent) {
                // Events for other devices are ignored; cancel is a suspend function, so it is
                // launched rather than called here.
                if (connectionId == details.deviceProfile.macAddress) {
                    scope.launch(Dispatchers.IO) {
                        cancel(DeviceDisconnectedException(details.statusCode))
                    }
                }
            }
        }

    val state = ConnectionState2(connectionId, options)
    private val listeners = CopyOnWriteArraySet<SampleListener2>()
    /**
     * Built once, on the first performConnect; if createOperations throws, the list stays empty
     * and every performConnect then throws IllegalStateException.
     */
    private val operations by
        lazy {
            try {
                createOperations()
            } catch (e: Throwable) {
                logger.error("Unable to createOperations", e)
                listOf()
            }
        }
    protected var currentOperation: DeviceSessionHandler? = null
    private var setupJob: Job? = null
    private var setupDeferred: CompletableDeferred<Unit>? = null

    /**
     * True only while the current deferred is neither completed nor cancelled; it is false before
     * the first setup.
     */
    val isSetupInProgress: Boolean
        get() {
            return setupDeferred?.isActive == true
        }

    protected open fun createOperations(): List<DeviceSessionHandler> {
        // Read when the lazy list is first built, so a device known only later does not change the
        // name.
        val deviceName =
            state.device?.productNumberToString() ?: fallbackName
        // List order is the run order and also sets the progress denominator.
        return listOf(
            ConnectivityOperation(
                connectionId,
                deviceName,
                context,
            ),
            PairingOperation(connectionId),
            ServerRegistrationState(connectionId),
            SettingsTransferOperation(connectionId),
            SaveToAppAction(connectionId),
            SyncEventProcessor(connectionId),
        )
    }

    fun addListener(listener: SampleListener2) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: SampleListener2) {
        this.listeners.remove(listener)
    }

    @Throws(MetadataException3::class)
    suspend fun connect(): DeviceInfo {
        if (!DeviceSetupManager.instance.isInitialized) {
            throw IllegalStateException("SetupHelper not initialized")
        }
        return performConnect(DeviceSetupManager.instance)
    }

    @Throws(MetadataException3::class)
    suspend fun performConnect(helper: DeviceSetupManager): DeviceInfo {
        if (operations.isEmpty()) {
            throw IllegalStateException("createOperations() did not create any operations")
        }
        var deferred: CompletableDeferred<Unit>
        // Locking on state lets only one caller start a job; concurrent callers await the same
        // deferred.
        synchronized(state) {
            val existing = setupDeferred
            if (existing != null && isSetupInProgress) {
                // Join the setup that is already running
                deferred = existing
                logger.debug("run called while already in progress")
            } else {
                currentOperation = null
                setupJob = null
                deferred = CompletableDeferred()
                setupDeferred = deferred
                // Counts started setups, not joins; onSetupFailed reads it.
                state.retryCount++
                helper.deviceDelegate.registerListener(listener)
                // Launched after the listener is registered, so a disconnect during setup cancels
                // it.
                setupJob = scope.launch { runOperations(deferred, helper) }
            }
        }
        try {
            // Rethrows whatever the deferred was completed with; a MetadataException3 from
            // runOperations passes through the catches below.
            deferred.await()
            // If state.device is null, the delegate is asked; !! throws if that is null too.
            return state.device ?: helper.deviceDelegate.getDeviceInfo(connectionId)!!
        } catch (e: DeviceDisconnectedException) {
            throw MetadataException2(
                state.buildError(currentOperation?.deviceName),
                e.message ?: "Disconnected",
                e,
                state.device,
            )
        } catch (e: CancellationException) {
            throw MetadataException(
                state.buildError(currentOperation?.deviceName),
                e.message ?: "Cancelled",
                e,
                state.device,
            )
        } finally {
            helper.deviceDelegate.unregisterListener(listener)
        }
    }

    private suspend fun runOperations(deferred: CompletableDeferred<Unit>, helper: DeviceSetupManager) {
        logger.info("***** BLE SETUP START *****")
        // An operation whose check fails is kept rather than dropped
        val toRun = operations.filter { operation ->
            try {
                operation.isAllowed(state, helper)
            } catch (e: Throwable) {
                true
            }
        }
        toRun.forEachIndexed { index, operation ->
            val name = operation.deviceName
            if (deferred.isCancelled) {
                logger.warn("$name not started since strategy previously cancelled")
                // Non-local return out of the inline forEachIndexed, which ends runOperations
                // without completing the deferred.
                return
            }
            try {
                currentOperation = operation
                if (operation.isAllowed(state, helper)) {
                    notifyProgress(name, false, index.toFloat() / toRun.size)
                    operation.run(state, helper) { done: Long, total: Long ->
                        notifyProgress(name, false, (index + done * 1F / total) / toRun.size)
                    }
                    logger.info("Completed $name: ${index + 1} out of ${toRun.size}")
                    notifyProgress(name, true, (index + 1F) / toRun.size)
                } else {
                    logger.info("Skip $name")
                }
            } catch (e: Throwable) {
                val isCancel = e is CancellationException
                // A disconnect is reported as FAILURE even though it is a cancellation.
                val outcome = if (isCancel && e !is DeviceDisconnectedException) "CANCEL" else "FAILURE"
                if (isCancel) {
                    logger.error("***** BLE SETUP $outcome ***** ${e.message}")
                } else {
                    logger.error("***** BLE SETUP $outcome *****", e)
                }
                // Runs before the deferred completes, so cleanup finishes before waiting callers
                // resume.
                onSetupFailed()
                if (e is MetadataException3) {
                    deferred.completeExceptionally(e)
                } else {
                    deferred.completeExceptionally(
                        MetadataException3(state.buildError(name), "$name failed: ${e.message}", e, state.device)
                    )
                }
                return
            }
        }
        if (state.options.persistConnectionOnSuccess) {
            // A failure to persist is only logged, and setup still reports success.
            try {
                helper.deviceDelegate.startPersistentConnection(connectionId, state.connectionHandle)
            } catch (e: Throwable) {
                logger.warn("Unable to automatically persist connection", e)
            }
        }
        logger.info("***** BLE SETUP SUCCESS *****")
        deferred.complete(Unit)
    }

    private fun notifyProgress(operationName: String, completed: Boolean, progress: Float) {
        // Callbacks run on the Main dispatcher; each listener's exception is caught so that the
        // rest still get the sample.
        scope.launch(Dispatchers.Main) {
            listeners.forEach { listener ->
                try {
                    listener.onSample(
                        operationName,
                        completed,
                        minOf(progress * MAX_PERCENT, MAX_PERCENT),
                    )
                } catch (e: Throwable) {
                    logger.warn("$operationName app listener failed", e)
                }
            }
        }
    }

    protected open suspend fun onSetupFailed() {
        val attempt = state.retryCount
        // attempt > 2 means the third started setup onward, even when removeDeviceOnFailure is
        // off.
        if (state.options.removeDeviceOnFailure || attempt > 2) {
            try {
                logger.warn("removeDevice after failure on attempt #$attempt")
                // -1L is passed when no device info is known.
                DeviceSetupManager.instance.appDelegate.waitForConnection(connectionId, state.device?.unitId ?: -1L)
            } catch (e: Throwable) {
                logger.warn("onSetupFailed to remove partially setup device", e)
            }
        }
    }

    suspend fun cancel(message: String = "Cancelled by app") =
        cancel(CancellationException(message))

    protected suspend fun cancel(cause: CancellationException) {
        // Takes the same lock that performConnect uses, so it cancels the pair of fields that
        // belong to one setup. Awaiting callers throw the cause, and the job stops at its next
        // suspension point.
        synchronized(state) {
            setupDeferred?.cancel(cause)
            setupJob?.cancel(cause)
        }
    }

    companion object {
        private const val TAG = "BleConnectStrategy"
        const val MAX_PERCENT: Float = 100F
    }
}
