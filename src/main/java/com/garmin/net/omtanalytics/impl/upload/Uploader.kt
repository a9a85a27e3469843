/*
 * Uploads cached analytics events to the server at the environment's base URL, either one event at
 * once or in batches from a periodic WorkManager job. schedulePeriodicUpload stores the base URL
 * and client identity in the work's input data, so doWork can build an ActivityUploader without
 * reading OmtAnalytics.delegate, while uploadEvent reads the delegate directly. Both paths go
 * through sendBatch, which posts the events and uses the response code to decide whether
 * LocalEventCache drops them. The periodic job drains the cache batch by batch until the cache is
 * empty or a send fails.
 */
package com.garmin.net.omtanalytics.impl.upload

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garmin.health.ActivityUploader
import com.garmin.health.AnalyticsEnvironment
import com.garmin.health.GenericAnalyticEventRequest
import com.garmin.health.LocalEventCache
import com.garmin.health.OmtAnalyticConfiguration
import com.garmin.health.OmtAnalytics
import com.garmin.health.OmtUrlProvider
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

internal class Uploader(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        private const val WORK_NAME = "omt_uploader"
        private const val KEY_BASE_URL = "key_base_url"
        private const val KEY_CLIENT_NAME = "key_client_name"
        private const val KEY_CLIENT_VERSION = "key_client_version"
        private const val KEY_CLIENT_GUID = "key_client_guid"
        /**
         * Byte limit passed to LocalEventCache.loadCachedEvents, capping how much each batch in
         * doWork loads.
         */
        private const val MAX_BATCH_BYTES = 1024 * 1024 // 1 MB

        private val logger by lazy { LoggerFactory.getLogger("OMT#Uploader") }

        /**
         * Sends a single event outside WorkManager. It returns silently when no delegate is set,
         * ignores whether sendBatch succeeded, and swallows every Throwable, so callers never see
         * an upload failure.
         */
        fun uploadEvent(cachedEvent: LocalEventCache.CachedEvent) {
            try {
                val environment = OmtAnalytics.delegate ?: return
                val clientName = environment.clientName
                val baseUrl = OmtUrlProvider.forEnvironment(environment).baseUrl

                val uploader = ActivityUploader(
                    baseUrl, clientName.clientName, clientName.clientVersion, clientName.clientGuid
                )
                sendBatch(uploader, listOf(cachedEvent))
            } catch (ex: Throwable) {
                // No op.
            }
        }

        /**
         * Returns true when the batch counts as done. Any code from 0 to 399, and exactly 400,
         * deletes the batch from the cache. Any other code, such as 500 or a negative value,
         * leaves the batch cached for a later run and returns false.
         */
        private fun sendBatch(
            uploader: ActivityUploader,
            itemList: List<LocalEventCache.CachedEvent>
        ): Boolean {
            var isSuccess = false
            val eventList = itemList.mapTo(mutableListOf()) { it.event }

            val request = GenericAnalyticEventRequest(eventList)
            val responseCode = uploader.postRequest(request)
            if (responseCode in 0 until 400) {
                LocalEventCache.deleteCachedEvents(itemList)
                isSuccess = true
            } else if (responseCode == 400) {
                // Remove from cache, request failed due to a client side error
                logger.warn("Failed to upload analytics due to client side error, response code: $responseCode")
                LocalEventCache.deleteCachedEvents(itemList)
                isSuccess = true
            } else {
                logger.warn("Failed to upload analytics due to server side error, response code: $responseCode")
            }

            return isSuccess
        }

        /**
         * Cancelling first and then enqueuing with REPLACE leaves one job under WORK_NAME,
         * carrying the newest interval, network rule and input data.
         */
        fun schedulePeriodicUpload(config: OmtAnalyticConfiguration, delegate: AnalyticsEnvironment) {
            // Cancel existing work
            WorkManager.getInstance(delegate.context).cancelUniqueWork(WORK_NAME)

            // With uploadWithWifiOnly the job waits for an unmetered network; otherwise any
            // connected network will do.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(if (config.uploadWithWifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
                .build()

            val clientName = delegate.clientName
            // The worker sees only these strings, so a new environment or client identity takes
            // effect only after this method runs again.
            val data = Data.Builder()
                .putString(KEY_BASE_URL, OmtUrlProvider.forEnvironment(delegate).baseUrl)
                .putString(KEY_CLIENT_NAME, clientName.clientName)
                .putString(KEY_CLIENT_VERSION, clientName.clientVersion)
                .putString(KEY_CLIENT_GUID, clientName.clientGuid)
                .build()

            val request = PeriodicWorkRequest.Builder(
                Uploader::class.java,
                config.uploadFrequencyInMillis,
                TimeUnit.MILLISECONDS
            )
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            WorkManager.getInstance(delegate.context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        try {
            // All four inputs must be non-null and non-empty; a missing one returns failure before
            // the cache is read.
            val baseUrl = inputData.getString(KEY_BASE_URL)
            if (baseUrl.isNullOrEmpty()) {
                logger.error("Missing base URL")
                return Result.failure()
            }

            val clientName = inputData.getString(KEY_CLIENT_NAME)
            if (clientName.isNullOrEmpty()) {
                logger.error("Missing client name")
                return Result.failure()
            }

            val clientVersion = inputData.getString(KEY_CLIENT_VERSION)
            if (clientVersion.isNullOrEmpty()) {
                logger.error("Missing client version")
                return Result.failure()
            }

            val clientGuid = inputData.getString(KEY_CLIENT_GUID)
            if (clientGuid.isNullOrEmpty()) {
                logger.error("Missing client GUID")
                return Result.failure()
            }

            val uploader = ActivityUploader(baseUrl, clientName, clientVersion, clientGuid)
            // Each pass loads up to MAX_BATCH_BYTES of events, and the loop ends when none remain.
            // Ending depends on sendBatch deleting every batch it reports as sent. On a failed
            // send the job returns failure, and the remaining events wait for the next period.
            while (true) {
                val items = LocalEventCache.loadCachedEvents(applicationContext, MAX_BATCH_BYTES)
                if (items.isEmpty()) {
                    break
                }

                if (!sendBatch(uploader, items)) {
                    return Result.failure()
                }
            }

            return Result.success()
        } catch (ex: Exception) {
            logger.error("Error occurred when uploading events", ex)
            return Result.failure()
        }
    }
}
