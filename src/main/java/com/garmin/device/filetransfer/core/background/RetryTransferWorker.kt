/*
 * Schedules a delayed WorkManager job that re-runs a background file transfer for one connection.
 * The worker inherits its run logic from BackgroundTransferWorker and supplies no sync-start plan.
 * enqueue builds network constraints, a linear backoff and input data from the tag, notification
 * data and connection id. It then enqueues the request as unique work named per connection, so the
 * chosen policy decides how it combines with retry work already pending or running.
 */
package com.garmin.device.filetransfer.core.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmin.health.BackgroundTransferNotification
import com.garmin.health.DeviceInfo
import com.garmin.health.Retained
import com.garmin.health.SyncPlan
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

@Retained
internal class RetryTransferWorker(
    context: Context,
    params: WorkerParameters,
) : BackgroundTransferWorker(context, params) {

    /**
     * Returning null gives retry runs no SyncPlan for the device.
     */
    override fun createSyncStartListener(device: DeviceInfo): SyncPlan? = null

    companion object {
        /**
         * The connection id is appended to this prefix to form the unique work name, so each
         * connection has its own retry chain.
         */
        private const val WORK_NAME_PREFIX = "background_retry_transfer"
        private const val TAG = "RetryTransferWorker"

        private val LOG: Logger = LoggerFactory.getLogger("CFT#RetryTransferWorker")

        @Retained
        fun enqueue(
            context: Context,
            initialDelayMs: Long,
            connectionId: String,
            notificationData: BackgroundTransferNotification? = null,
            requiredNetworkType: NetworkType = NetworkType.CONNECTED,
            existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
        ) {
            val constraints = Constraints.Builder().setRequiredNetworkType(requiredNetworkType).build()

            // Log warnings based on policy selection
            when (existingWorkPolicy) {
                // KEEP drops the new request while work with this name is still pending or
                // running.
                ExistingWorkPolicy.KEEP -> {
                    LOG.warn("Using KEEP policy may delay transfers if existing worker already running")
                }
                // APPEND chains the new request after the existing work, and it fails or is
                // cancelled along with it.
                ExistingWorkPolicy.APPEND -> {
                    LOG.warn("Using APPEND policy may delay transfers if existing worker encounters issue")
                }
                else -> {
                    // REPLACE and APPEND_OR_REPLACE are fine, no warning needed
                }
            }

            // The backoff step equals the initial delay, so each failed attempt waits one more
            // step, for example 2, 4, 6 minutes for 120000 ms.
            val request = OneTimeWorkRequest.Builder(RetryTransferWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, initialDelayMs, TimeUnit.MILLISECONDS)
                .setInputData(
                    BackgroundTransferWorker.createInputData(TAG, notificationData, connectionId).build()
                )
                .build()

            val operation = WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME_PREFIX + connectionId,
                    existingWorkPolicy,
                    request
                )
            // Integer division truncates, so 90000 ms logs as 1 min, and the operation's future is
            // logged without being awaited.
            LOG.info("Scheduled auto sync ${initialDelayMs / 60000} min ${operation.result}")
        }
    }
}
