package com.garmin.device.filetransfer.core.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmin.health.BackgroundTransferNotification
import com.garmin.health.CoreTransferHelper
import com.garmin.health.Retained
import com.garmin.health.DeviceInfo
import com.garmin.health.SyncPlan
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * A background worker for periodic automatic synchronization.
 * @see [AutoSyncWorker.schedule]
 */
@Retained
class AutoSyncWorker(context: Context, params: WorkerParameters) :
  BackgroundTransferWorker(context, params) {

  companion object {
    private const val WORK_NAME: String = "background_auto_sync"
    private const val TRANSFER_WORKER_NAME = "AutoSyncTransferWorker"
    private val LOGGER = LoggerFactory.getLogger("CFT#$TRANSFER_WORKER_NAME")

    /**
     * Schedules the periodic auto sync.
     * Previously scheduled work will be replaced.
     *
     * @param context app context
     * @param intervalMillis interval in milliseconds
     * @param notification optional notification for the background work
     * @param requiredNetworkType allowed network types
     */
    @Retained
    fun schedule(
      context: Context,
      intervalMillis: Long,
      notification: BackgroundTransferNotification? = null,
      requiredNetworkType: NetworkType = NetworkType.CONNECTED
    ) {
      val constraints = Constraints.Builder().setRequiredNetworkType(requiredNetworkType).build()
      // Falls back to 300000 ms (5 minutes) when the settings cannot be read, e.g. before the
      // helper instance exists.
      val delay = runCatching { CoreTransferHelper.getInstance().configuration.resolveFailurePolicy().getRetryDelayMs() }
        .getOrDefault(300000L)
      val workRequest = PeriodicWorkRequest.Builder(
        AutoSyncWorker::class.java, intervalMillis, TimeUnit.MILLISECONDS
      ).setConstraints(constraints)
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setBackoffCriteria(BackoffPolicy.LINEAR, delay, TimeUnit.MILLISECONDS)
        .setInputData(BackgroundTransferWorker.createInputData(TRANSFER_WORKER_NAME, notification).build())
        .build()
      // REPLACE drops any earlier schedule under the same unique name, so calling this again
      // changes the interval instead of adding a second job.
      val status = WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, workRequest
      )
      // Logs whole minutes only; intervals below 60000 ms show as 0 min.
      LOGGER.info("Scheduled auto sync ${intervalMillis / 60000L} min ${status.result}")
    }

    /**
     * Cancel the previously scheduled auto sync.
     */
    fun cancel(context: Context) {
      WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
  }

  /**
   * How to sync on device found.
   *
   * @param device found paired device
   * @return sync options
   */
  override fun createSyncStartListener(device: DeviceInfo) =
    SyncPlan(SyncPlan.Builder(preferCachedSources = SyncPlan.CacheSourcePreference.NO_CACHE_ALLOWED))

  override suspend fun runWorkInternal(): Result? {
    // Skip the automatic sync around midnight
    val millis = System.currentTimeMillis()
    // Returning retry instead of success reruns the work after the backoff delay, so the skipped
    // run is retried after midnight rather than lost until the next period.
    return if (TransferScheduler.isQuietHours(millis)) {
      logger.warn("Skip automatic try around midnight")
      Result.retry()
    } else {
      return super.runWorkInternal()
    }
  }
}
