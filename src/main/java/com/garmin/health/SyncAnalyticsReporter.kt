/*
 * Turns sync analytic events into GARMIN_DEVICE_SYNC events for OmtAnalytics. A finished-sync
 * callback and an overall-failure callback each start a new thread, but only when
 * OmtAnalytics.delegate is set. Each path builds unit and sync info from the event and picks a
 * result status and error details. Both then share one sender, which adds client and network
 * details, truncates the error text and logs the event as JSON. When the delegate is null, nothing
 * is sent.
 */
package com.garmin.health

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.garmin.android.lib.connectdevicesync.AnalyticEvent
import com.garmin.android.lib.connectdevicesync.SyncConstants
import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo
import com.garmin.android.lib.garminmobileanalytics.dto.ErrorInfo
import com.garmin.android.lib.garminmobileanalytics.dto.Event
import com.garmin.android.lib.garminmobileanalytics.dto.NetworkInfo
import com.garmin.android.lib.garminmobileanalytics.dto.SyncInfo
import com.garmin.android.lib.garminmobileanalytics.dto.UnitInfo
import com.google.gson.Gson
import kotlin.concurrent.thread
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SyncAnalyticsReporter : AnalyticEventListener {
    companion object {
        const val TAG_PREFIX = "SYNC-OMT#"
        private val logger: Logger = LoggerFactory.getLogger("${TAG_PREFIX}AnalyticsCallback")
    }

    // Sync mode 1 is a silent (background) sync
    private fun buildSyncInfo(analyticEvent: AnalyticEvent): SyncInfo = if (analyticEvent.syncType == 1) {
        SyncInfo(SyncType.SILENT.getSyncTypeName())
    } else {
        // Every other sync mode, including 0, is reported as user-visible.
        SyncInfo(SyncType.USER_VISIBLE.getSyncTypeName())
    }

    /**
     * Defers to the interface's default handling, so no report is built for this callback.
     */
    override fun onAnalyticEventWithBundle(analyticEvent: AnalyticEvent, bundle: Bundle) {
        super<AnalyticEventListener>.onAnalyticEventWithBundle(analyticEvent, bundle)
    }

    /**
     * Also defers to the interface default, and sends nothing itself.
     */
    override fun onAnalyticEventRecorded(analyticEvent: AnalyticEvent, bundle: Bundle) {
        super<AnalyticEventListener>.onAnalyticEventRecorded(analyticEvent, bundle)
    }

    private fun buildUnitInfo(analyticEvent: AnalyticEvent): UnitInfo {
        // A device id of zero or below counts as no known device, so a placeholder with id 0 and
        // empty strings is sent instead.
        return if (analyticEvent.deviceId > 0) {
            UnitInfo(
                analyticEvent.deviceId,
                analyticEvent.deviceName,
                analyticEvent.productNumber.toString(),
                analyticEvent.softwareVersion.toString()
            )
        } else {
            UnitInfo(
                unitId = 0,
                model = "",
                productNumber = "",
                softwareVersion = ""
            )
        }
    }

    override fun onAnalyticEvent(analyticEvent: AnalyticEvent) {
        // The delegate is read once and handed to the thread, so the worker uses that instance
        // even if the global changes afterwards.
        OmtAnalytics.delegate?.let {
            // Each event starts its own thread, and the callback returns without waiting for the
            // report.
            thread {
                sendSyncFinishedAnalytic(it, analyticEvent)
            }
        }
    }

    fun sendSyncFinishedAnalytic(
        delegate: AnalyticsEnvironment,
        analyticEvent: AnalyticEvent
    ) {
        val unitInfo = buildUnitInfo(analyticEvent)
        val syncInfo = buildSyncInfo(analyticEvent)
        val resultStatus: ResultStatus
        var errorInfo: ErrorInfo? = null

        // Only the presence of the error code decides failure; DeviceSyncStrategy records it as
        // the event's action. Other null error fields become empty strings.
        if (analyticEvent.action != null) {
            errorInfo = ErrorInfo(
                analyticEvent.action ?: "",
                analyticEvent.type ?: "",
                analyticEvent.detail ?: "",
                analyticEvent.trace ?: ""
            )
            // A type ending in the cancelled-download marker, for example
            // "X_SOFTWARE_UPDATE_FILE_DOWNLOAD_CANCELLED", is reported as ABORT; any other type,
            // including null, gives FAILURE.
            resultStatus = if (analyticEvent.type?.endsWith("SOFTWARE_UPDATE_FILE_DOWNLOAD_CANCELLED") == true) {
                ResultStatus.ABORT
            } else {
                ResultStatus.FAILURE
            }
            logger.warn("sendSyncFinishedAnalytic $unitInfo $errorInfo")
        } else {
            resultStatus = ResultStatus.SUCCESS
            logger.debug("sendSyncFinishedAnalytic $unitInfo")
        }

        sendAnalyticEvent(delegate, resultStatus, unitInfo, syncInfo, errorInfo)
    }

    override fun onAnalyticEventSent(analyticEvent: AnalyticEvent, bundle: Bundle) {
        OmtAnalytics.delegate?.let {
            thread {
                sendOverallSyncFailure(it, analyticEvent, bundle)
            }
        }
    }

    private fun sendAnalyticEvent(
        delegate: AnalyticsEnvironment,
        result: ResultStatus,
        unitInfo: UnitInfo,
        syncInfo: SyncInfo,
        errorInfo: ErrorInfo?
    ) {
        val client = delegate.getClientName()
        val clientInfo = ClientInfo(client.clientGuid, client.clientName, client.clientVersion)

        // The context comes from ServerClient.dataCallback. If the connectivity service is missing
        // or there is no active network, the state is reported as UNKNOWN with empty type names.
        val connectivityManager = ServerClient.dataCallback.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: android.net.NetworkInfo? = connectivityManager?.activeNetworkInfo
        val networkInfo = NetworkInfo(
            activeNetwork?.state?.name ?: "UNKNOWN",
            activeNetwork?.typeName ?: "",
            activeNetwork?.subtypeName ?: ""
        )

        // The sync info is embedded as a JSON string, and the flag passed here is the inverse of
        // delegate.isEnabled().
        val event = Event(
            unitInfo,
            clientInfo,
            result.value,
            ClientType.NONE.jsonValue,
            !delegate.isEnabled(),
            networkInfo,
            sanitizeErrorInfo(errorInfo),
            Gson().toJson(syncInfo)
        )

        // The whole event is serialized to JSON and stamped with the current wall-clock time in
        // milliseconds.
        OmtAnalytics.logEvent2(OmtAnalyticEvent(
            OmtEventType.GARMIN_DEVICE_SYNC.eventName,
            Gson().toJson(event),
            System.currentTimeMillis()
        ), true)
    }

    private fun sanitizeErrorInfo(errorInfo: ErrorInfo?): ErrorInfo? {
        // All four text fields are trimmed in place on the same object, and a null input is
        // returned as null.
        errorInfo?.apply {
            errorMessage = OmtAnalytics2.truncateMessage(errorMessage)
            errorGroupName = OmtAnalytics2.truncateMessage(errorGroupName)
            errorStackTrace = OmtAnalytics2.truncateMessage(errorStackTrace)
            errorType = OmtAnalytics2.truncateMessage(errorType)
        }
        return errorInfo
    }

    fun sendOverallSyncFailure(
        delegate: AnalyticsEnvironment,
        analyticEvent: AnalyticEvent,
        bundle: Bundle
    ) {
        val unitInfo = buildUnitInfo(analyticEvent)
        val syncInfo = buildSyncInfo(analyticEvent)
        // Bundle.getString with a default returns an empty string when the extra is missing or
        // null, so the non-null assertion holds.
        val failureCode = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", "")!!
        // The server-error tag goes in the first field and the failure code fills the second and
        // third, while the fourth is left empty.
        val errorInfo = ErrorInfo(
            SyncConstants.SyncFailureReason.SERVER_ERROR_TAG,
            failureCode, failureCode, ""
        )
        logger.warn("sendOverallSyncFailureAnalytic $unitInfo $errorInfo")
        // Overall failures are always reported as FAILURE, never ABORT, whatever the code is.
        sendAnalyticEvent(delegate, ResultStatus.FAILURE, unitInfo, syncInfo, errorInfo)
    }
}
