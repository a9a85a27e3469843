/*
 * Connects an AnalyticsSource to OmtAnalytics and queues uploads of support log files through
 * WorkManager. scheduleAnalyticsUpload copies the source's application name, version and device
 * GUID into an OmtClientInfo. It wraps that info and the source in a private AnalyticsEnvironment
 * and passes it to OmtAnalytics.initialize. enqueueLogsUpload reads the delegate installed there,
 * so it must run after initialization. enqueueWorkRequest packs the server URL and client details
 * into the worker's input. truncateMessage caps text at 1500 characters.
 */
package com.garmin.health

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garmin.android.lib.garminmobileanalytics.ProductSupportLogsWorker
import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo
import com.garmin.android.lib.garminmobileanalytics.dto.VersionInfo
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class OmtAnalytics2 {

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger("${LOG_PREFIX}OmtAnalyticsWorker")
        const val LOG_PREFIX = "OMT#"
        /**
         * Keeps the latest source only so that a repeated call with a different one can be
         * detected; nothing else in this class reads it.
         */
        private val analyticsInfoCreatorRef: AtomicReference<AnalyticsSource?> = AtomicReference()
        private const val MAX_MESSAGE_LENGTH = 1500

        /**
         * @param context used to create WorkRequest objects
         * @param analyticsInfoCreator supplies the client info and environment for the analytics delegate
         */
        @JvmStatic
        @Deprecated("Use OmtAnalytics.initialize()")
        fun scheduleAnalyticsUpload(context: Context?, analyticsInfoCreator: AnalyticsSource) {
            if (context == null) {
                LOG.error("NULL context while trying to schedule analytics upload")
                return
            }
            // A missing name, version or GUID returns silently, before the stored source is
            // replaced and before OmtAnalytics is initialized.
            val clientInfo = OmtClientInfo(
                analyticsInfoCreator.clientInfo?.applicationInfo?.name ?: return,
                analyticsInfoCreator.clientInfo?.applicationInfo?.version ?: return,
                analyticsInfoCreator.clientInfo?.androidDeviceGuid ?: return
            )
            // getAndSet swaps the new source in atomically. The warning fires only when a stored
            // source exists and is not equal to the new one, so calling again with the same
            // instance logs nothing.
            analyticsInfoCreatorRef.getAndSet(analyticsInfoCreator)?.let {
                if (it != analyticsInfoCreator) {
                    LOG.warn("repeated call to scheduleAnalyticsUpload overwriting previous analyticsInfoCreator")
                }
            }
            val analyticDelegate = AnalyticsDelegateImpl(context, clientInfo, analyticsInfoCreator)
            OmtAnalytics.initialize(OmtAnalyticConfiguration(), analyticDelegate)
        }
        
        /**
         * The environment and the enabled flag are read from the source on every call, so later
         * changes show through, while the client info is fixed when the object is built.
         */
        private class AnalyticsDelegateImpl(private val context: Context,
                                            private val clientInfo: OmtClientInfo,
                                            private val creator: AnalyticsSource): AnalyticsEnvironment {
            override fun getOmtEnvironment(): ServerEnvironment {
                return creator.session
            }

            override fun getClientName(): OmtClientInfo {
                return clientInfo
            }

            override fun getContext(): Context {
                // The application context is returned instead of the context passed in, so
                // WorkManager is obtained from the application context.
                return context.applicationContext
            }

            override fun isEnabled(): Boolean {
                // The creator's flag has the same meaning
                return creator.isEnabled()
            }
        }

        @Throws(IllegalAccessException::class)
        fun enqueueLogsUpload(referenceCode: String, logsFilename: String): UUID {
            // Throws until OmtAnalytics holds a delegate, that is, before initialize has been
            // called with one.
            val delegate = OmtAnalytics.delegate ?: throw IllegalAccessException("Initialize OmtAnalyticsProvider or provide OmtAnalyticDelegate as param ")
            return enqueueWorkRequest(delegate, referenceCode, logsFilename)
        }

        fun enqueueWorkRequest(
            delegate: AnalyticsEnvironment,
            referenceCode: String,
            logsFilename: String
        ): UUID {
            val clientInfo = delegate.getClientName()
            val omtURL = OmtUrlProvider.forEnvironment(delegate).baseUrl
            // ProductSupportLogsWorker reads these keys. The client info travels as a Gson JSON
            // string because Data stores only primitives and strings.
            val input = Data.Builder()
                .putString("key_omt_url", omtURL)
                .putString("key_client_name", clientInfo.clientName)
                .putString(
                    "key_client_info",
                    Gson().toJson(
                        ClientInfo(
                            clientInfo.clientGuid,
                            VersionInfo(clientInfo.clientName, clientInfo.clientVersion)
                        )
                    )
                )
                .putString("key_reference_code", referenceCode)
                .putString("key_logs_file_name", logsFilename)
                .build()
            // The upload waits for any connected network; WorkManager keeps the request until the
            // constraint is met, even across process restarts.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workerRequest = OneTimeWorkRequest.Builder(ProductSupportLogsWorker::class.java)
                .setInputData(input)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(delegate.getContext()).enqueue(workerRequest)
            // The returned id lets callers observe or cancel this upload through WorkManager.
            return workerRequest.id
        }

        @JvmStatic
        fun truncateMessage(message: String): String {
            // A 2000-character message comes back as its first 1500 characters, while a message of
            // exactly 1500 is returned unchanged. Length counts UTF-16 chars.
            return if (message.length > MAX_MESSAGE_LENGTH) {
                message.substring(0, MAX_MESSAGE_LENGTH)
            } else message
        }

    }

}
