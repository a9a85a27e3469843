/*
 * Runs the wellness-processing step of a sync, passing a 10-second duration to the base class.
 * execute starts the asynchronous processor for the device and awaits its weight-scale result. It
 * then hands each non-null biometric record to every registered listener. Each listener call is
 * posted to the handler and launches an IO coroutine that resolves user settings, computes
 * per-user metrics, and reports either success or failure. cancel stops the pending job.
 */
package com.garmin.health

import android.os.Handler
import com.garmin.health.sync.BiometricsSyncListener
import com.garmin.health.sync.WeightScaleData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WellnessSyncProcessingOperation(
    val handler: Handler,
    val device: Device,
    private val wellnessProcessingCapability: AsyncProcessor<WeightScaleSyncData>,
    private val userSettingsCapability: () -> Persistence.UserSettingsApi,
    val biometricListeners: () -> Set<BiometricsSyncListener>,
    override val priority: Int,
) : SyncOperation2("WELLNESS_PROCESSING", priority, 10.toDuration(DurationUnit.SECONDS)) {

    /**
     * Set by execute and read by cancel and isRunning, so before execute runs it is null and
     * isRunning reports false.
     */
    private var wellnessJob: Deferred<WeightScaleSyncData?>? = null
    private val scope = CoroutineScope(CoroutineName("WellnessSyncProcessingOperation") + Dispatchers.IO)

    override fun isRunning(): Boolean =
        wellnessJob?.isActive ?: false

    override fun cancel(mayInterruptIfRunning: Boolean) {
        logger.debug("SyncTesting: Wellness Processing has been cancelled!")
        // Cancelling the deferred makes the await in execute throw, so no biometrics are
        // delivered.
        wellnessJob?.cancel()
        super.cancel(mayInterruptIfRunning)
    }

    override suspend fun execute(callback: (Int) -> Unit): SyncOperationResult {

        logger.debug("SyncTesting: Wellness Processing has Started!")

        wellnessJob = wellnessProcessingCapability.processAsync(
            device.address(), device.unitId(), ::reportProgress
        ) {
            callback(it)
            reportProgress()
        }

        // A null result skips delivery and returns a result whose source is null.
        val data = wellnessJob?.await()
        logger.debug("SyncTesting: Finished Awaiting Wellness Processing!")

        data?.biometricData?.filterNotNull()?.forEach {
            deliverBiometrics(it, userSettingsCapability())
        }

        logger.debug("SyncTesting: Wellness Processing has Completed!")
        return SyncOperationResult(data?.source)
    }

    private fun notifyListeners(op: BiometricsSyncListener.() -> Unit) =
        biometricListeners().forEach { handler.post { op(it) } }

    private fun deliverBiometrics(wsd: WeightScaleData, userSettingsCapability: Persistence.UserSettingsApi) =
        notifyListeners {
            // Runs on the IO scope so the blocking settings lookup stays off the handler's thread;
            // every listener gets its own coroutine and its own lookup.
            scope.launch {
                try {
                    val stored = getUserSettings(device)
                    // Fall back to the stored user settings only when the listener supplies none
                    val settings = stored ?: userSettingsCapability.getUserSettings(device.unitId()).get()
                    val userMetrics = wsd.calculateForUser(settings)
                    onBiometricsData(device, userMetrics)
                } catch (t: Throwable) {
                    // Reports the wrapped cause when one exists, otherwise the throwable itself.
                    onBiometricsFailure(device, t.cause ?: t)
                }
            }
        }

    companion object {
        val logger: GarminLogger = GarminLogger.forClass(WellnessSyncProcessingOperation::class.java)
    }
}
