/*
 * Turns sync-library broadcast callbacks into transfer status, progress and per-file events for
 * the rest of the program. Each callback reads the device id from the bundle's remote-device
 * address extra and looks up device info through the injected lambda. It then either sends a
 * BatchTransfer or BatchProgress to the EventNotifier, or calls each registered legacy listener in
 * its own try so that one throwing listener does not stop the rest. Start callbacks keep the
 * bundle per device in uploadBundles or downloadBundles, and finish callbacks drop it.
 * onSyncFinished reports any bundle still held as a FAILURE before it builds the overall result.
 */
package com.garmin.device.filetransfer.legacy.result

import android.content.Context
import android.os.Bundle
import com.garmin.android.lib.connectdevicesync.DeviceSyncManager
import com.garmin.android.lib.connectdevicesync.SyncConstants
import com.garmin.android.lib.connectdevicesync.broadcast.AbstractSyncBroadcastReceiver
import com.garmin.health.BatchProgress
import com.garmin.health.BatchTransfer
import com.garmin.health.CoreTransferHelper
import com.garmin.health.DeviceInfo
import com.garmin.health.DeviceManager2
import com.garmin.health.ErrorCode
import com.garmin.health.EventNotifier
import com.garmin.health.FailureRecord
import com.garmin.health.FitTypeNames
import com.garmin.health.HttpFailure
import com.garmin.health.Priority
import com.garmin.health.LegacyFileTransferListener
import com.garmin.health.LegacyShimCallback
import com.garmin.health.OperationException
import com.garmin.health.SyncBroadcast
import com.garmin.health.SyncDataType
import com.garmin.health.TaskState
import com.garmin.health.TransferListener
import com.garmin.health.TransferStatus
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Functions to notify legacy listeners and emit legacy sync requests as results.
 */
open class LegacySyncReceiver internal constructor(
    private val eventNotifier: EventNotifier,
    /** Resolves the device info for a connection id. */
    private val deviceInfo: (unitId: String) -> DeviceInfo?,
    private val isConnected: (unitId: String) -> Boolean,
    private val shim: LegacyShimCallback? = null,  // clears up legacy info
    private val isSyncInProgress: (unitId: String) -> Boolean = SyncInProgressChecker
) : AbstractSyncBroadcastReceiver(SyncBroadcast.values()) {

    /** Active CFT implementations */
    open val registeredUnits get() = CoreTransferHelper.getInstance().configuration.uploadDestinations

    /**
     * A CopyOnWriteArraySet ignores duplicate registrations, and each forEach walks a snapshot, so
     * listeners may be added or removed while a notification is running.
     */
    private val listeners = CopyOnWriteArraySet<LegacyFileTransferListener>()

    /** Accumulates details received on upload start. */
    private val uploadBundles = ConcurrentHashMap<String, Bundle>()

    /** Accumulates details received on download start. */
    private val downloadBundles = ConcurrentHashMap<String, Bundle>()

    /**
     * Wraps a [shim].
     */
    internal constructor(
        eventNotifier: EventNotifier,
        shim: LegacyShimCallback?,
        deviceInfo: (unitId: String) -> DeviceInfo?
    ) : this(eventNotifier, deviceInfo, ConnectionChecker, shim)

    /**
     * Message processing on the device is reported to listeners as a download starting.
     */
    override fun onMessageProcessingStarted(context: Context, unitId: Long, bundle: Bundle) {
        notifyDownloadEvent(bundle, TaskState.STARTED)
    }

    /**
     * A processed file counts as a successful upload; the matching STARTED bundle is dropped
     * inside notifyUploadEvent.
     */
    override fun onFileProcessingFinished(context: Context, unitId: Long, bundle: Bundle) {
        notifyUploadEvent(bundle, TaskState.SUCCESS)
    }

    override fun onFileProcessingStarted(context: Context, unitId: Long, bundle: Bundle) {
        notifyUploadEvent(bundle, TaskState.STARTED)
    }

    /**
     * Sends a STARTED batch with no error; the Long id parameter is shadowed by the address string
     * read from the bundle.
     */
    override fun onDeviceSyncStarted(context: Context, unitId: Long, bundle: Bundle) {
        try {
            // With no address, or no device info for it, the callback returns without any event.
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            val deviceInfo = this.deviceInfo(unitId) ?: return
            val priority = bundle.resolvePriority()
            val result = BatchTransfer(deviceInfo, priority, TransferStatus.STARTED, legacy = true)
            eventNotifier.onStatusChange(result)
        } catch (ex: Exception) {
            LOG.error("onSyncStarted", ex)
        }
    }

    fun addListener(listener: LegacyFileTransferListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LegacyFileTransferListener) {
        listeners.remove(listener)
    }

    /**
     * Reports one upload step to the legacy listeners, then hands any server response to each
     * upload destination that is a TransferListener.
     */
    private fun notifyUploadEvent(bundle: Bundle, event: TaskState) {
        try {
            // transfer status
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            // Bundle.getByte returns 0 for a missing key, so absent type extras reach the
            // listeners as 0.
            val dataType = bundle.getByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE")
            val subType = bundle.getByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE")
            // Keeping the STARTED bundle lets onSyncFinished report a FAILURE for an upload that
            // never got SUCCESS. A FAILURE event leaves the map as it is, because onSyncFinished
            // has already removed that entry.
            if (event == TaskState.STARTED) {
                uploadBundles[unitId] = bundle
            } else if (event == TaskState.SUCCESS) {
                uploadBundles.remove(unitId)
            }
            // A listener that throws is logged and skipped, and the next listener still receives
            // the event.
            listeners.forEach { // notify legacy listeners
                try {
                    it.onEvent(unitId, event, dataType, subType)
                } catch (ex: Exception) {
                    LOG.warn("onUploadEvent($event) listener failed", ex)
                }
            }

            // response and controller callbacks
            val responseContent = bundle.getString("EXTRA_GC_SERVER_RESULT")
            // A bundle with no response code is treated as HTTP 200.
            val responseCode = bundle.getInt("EXTRA_GC_SERVER_RESPONSE_CODE", HttpURLConnection.HTTP_OK)
            val dataTypeName = FitTypeNames.INSTANCE.getFitTypeName(dataType, subType)
            // Destinations hear about the file only when the bundle carries a server result and
            // the type pair has a fit type name.
            if (responseContent != null && dataTypeName != null) {
                val deviceInfo = this.deviceInfo(unitId) ?: return
                registeredUnits.mapNotNull { it as? TransferListener }
                    .forEach {
                        // The UUID puts dataType in the high 64 bits and subType in the low 64
                        // bits. For example, type 4 with sub type 1 gives
                        // 00000000-0000-0004-0000-000000000001; a negative byte sign-extends to
                        // all ones.
                        it.onFileReceived(
                            deviceInfo,
                            UUID(dataType.toLong(), subType.toLong()),
                            dataTypeName,
                            responseContent,
                            responseCode,
                            false
                        )
                    }
            }
        } catch (ex: Exception) {
            LOG.error("onUploadEvent($event)", ex)
        }
    }

    /**
     * Maps the deny reason to an ErrorCode and sends a REJECTED batch carrying that error.
     */
    override fun onSyncRequestDenied(context: Context, unitId: Long, status: SyncConstants.SyncDeniedReason, bundle: Bundle) {
        try {
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            val deviceInfo = this.deviceInfo(unitId) ?: return
            val extra = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_REQUEST_STATUS")
            // A bundle with no status extra gives INTERNAL_ERROR.
            val error = extra?.let {
                // valueOf throws on an unknown name; the outer catch logs it and no event is sent.
                val syncStatus = SyncConstants.SyncDeniedReason.valueOf(it)
                when (syncStatus) {
                    SyncConstants.SyncDeniedReason.DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED,
                    SyncConstants.SyncDeniedReason.DENIED_DEVICE_NOT_CONNECTED ->
                        ErrorCode.DEVICE_NOT_CONNECTED
                    SyncConstants.SyncDeniedReason.DENIED_SYNC_CURRENTLY_IN_PROGRESS ->
                        ErrorCode.DEVICE_IS_BUSY
                    SyncConstants.SyncDeniedReason.DENIED_NO_INTERNET_CONNECTIVITY ->
                        ErrorCode.NETWORK_UNAVAILABLE
                    SyncConstants.SyncDeniedReason.DENIED_INVALID_USER_CREDENTIAL ->
                        ErrorCode.RESOURCE_UNAVAILABLE
                    // This return leaves the whole method from inside the inline let, so an
                    // app-managed sync sends no event at all.
                    SyncConstants.SyncDeniedReason.DENIED_APP_WILL_HANDLE_SYNC -> {
                        LOG.warn("Ignoring app managed legacy sync for $unitId")
                        return
                    }
                }
            } ?: ErrorCode.INTERNAL_ERROR

            // A deny that arrives while a transfer is active is logged and dropped, so the running
            // sync does not get a REJECTED status.
            if (isSyncInProgress(unitId)) {
                LOG.warn("Sync in progress. Ignore unexpected sync deny for $unitId")
            } else {
                val error = OperationException(error, extra)
                val priority = bundle.resolvePriority()

                val status = TransferStatus.REJECTED
                val result = BatchTransfer(deviceInfo, priority, status, error, legacy = true)
                // The shim profile is cleared before listeners learn of the rejection.
                shim?.clearProfile(deviceInfo.unitId)
                eventNotifier.onStatusChange(result)
            }
        } catch (ex: Exception) {
            LOG.error("onSyncDenied", ex)
        }
    }

    /**
     * Reports the end of a sync, after first closing any upload or download that started and never
     * finished.
     */
    override fun onSyncFinished(context: Context, deviceUnitId: Long, syncResult: Int, bundle: Bundle) {
        // A missing address ends the call here, before the super call at the end of the method.
        val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
        // A bundle still held means STARTED came without SUCCESS. Removing it before the replay
        // keeps the FAILURE call from touching the map, and the replay can still send that
        // bundle's server response to the destinations.
        uploadBundles.remove(unitId)?.let { notifyUploadEvent(it, TaskState.FAILURE) }  // clean up. just in case.
        downloadBundles.remove(unitId)?.let { notifyDownloadEvent(it, TaskState.FAILURE) }  // clean up
        // Priority is taken from the finishing bundle, not from the stored start bundle.
        val priority = bundle.resolvePriority()
        try {
            val deviceInfo = this.deviceInfo(unitId) ?: return
            // getInt returns 0 for a missing key, so a bundle without an overall status is
            // reported as SUCCESS.
            val status = bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS")

            // format failures
            val records = mutableListOf<FailureRecord>()
            val warning = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_EXECUTION_WARNING")
            // A server processing timeout is added as a handled record and does not change the
            // transfer status.
            if (warning == "SERVER_PROCESS_TIMEOUT") {
                records.add(FailureRecord.handled(ErrorCode.DESTINATION_TIMEOUT, warning))
            }
            // The default of -1 together with the check for values above zero means only a real
            // code adds a record. For example, 412 gives CONSENT_NOT_GRANTED and 500 gives
            // DESTINATION_FAILED.
            val specialRCode = bundle.getInt("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE", -1)
            if (specialRCode > 0) {
                val error = if (specialRCode == 412) {
                    ErrorCode.CONSENT_NOT_GRANTED
                } else {
                    ErrorCode.DESTINATION_FAILED
                }
                val failure = FailureRecord(
                    null,
                    false,
                    HttpFailure(null, "Special response code $specialRCode", specialRCode, failure = error)
                )
                records.add(failure)
            }
            // Zero means success and any other overall status means failure.
            var transferStatus = if (status == 0) {
                TransferStatus.SUCCESS
            } else {
                TransferStatus.FAILURE
            }

            // format interruption if failure record is available
            var failure = bundle.buildSyncFailure(unitId)
            // A failure whose error code causes an interrupt overrides both SUCCESS and FAILURE.
            // The failure can also be null while the status is FAILURE.
            if (failure?.failure?.causesInterrupt == true) {
                transferStatus = TransferStatus.INTERRUPTED
            }
            // The main failure and the extra records go out together in one batch.
            val result = BatchTransfer(deviceInfo, priority, transferStatus, failure, records, legacy = true)
            // The profile is cleared before the status change, the same order as in the deny path.
            shim?.clearProfile(deviceInfo.unitId)
            eventNotifier.onStatusChange(result)
        } catch (ex: Exception) {
            LOG.error("onSyncFinished", ex)
        }

        super.onSyncFinished(context, deviceUnitId, syncResult, bundle)
    }

    /**
     * @return current sync error or `null` if no error details are found.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun Bundle.buildSyncFailure(unitId: String): OperationException? {
        // format message
        val uploadFailureDetail = getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL")
        // The message uses the first detail that is present, checked in the order upload,
        // download, time sync.
        val downloadFailureDetail = getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL")
        val updateFailureDetail = getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL")
        val message = uploadFailureDetail
            ?: downloadFailureDetail
            ?: updateFailureDetail

        // disconnect has higher priority, even if failed for a specific server response
        if (!isConnected(unitId)) {
            // A lost connection is checked before the failure code, so it wins over any
            // server-specific failure.
            return OperationException(ErrorCode.DEVICE_CONNECTION_LOST, message)
        }

        // format failure cause
        val statusStr: String
        // A missing code makes the `!!` throw, and an unknown name makes valueOf throw. Both cases
        // fall into the catch, which decides from the message alone.
        val failureReason = try {
            statusStr = getString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE")!!
            SyncConstants.SyncFailureReason.valueOf(statusStr)
        } catch (ex: Exception) {  // no reason but has messages or unknown reason
            // A null result tells onSyncFinished there is no failure, so its status stays SUCCESS
            // or FAILURE as set from the overall status.
            return if (message?.isNotEmpty() == true) {
                OperationException(ErrorCode.LEGACY_IMPLEMENTATION_FAILURE, message)  // failure with unknown reason
            } else {
                null  // empty messages, no failure details
            }
        }

        // known failure
        val error = when (failureReason) {
            SyncConstants.SyncFailureReason.SYNC_STATUS_CHECK_FAILED,
            SyncConstants.SyncFailureReason.SYNC_NOT_ENABLED ->
                ErrorCode.RESOURCE_UNAVAILABLE
            SyncConstants.SyncFailureReason.NO_NETWORK_CONNECTIVITY ->
                ErrorCode.NETWORK_UNAVAILABLE
            SyncConstants.SyncFailureReason.SOFTWARE_UPDATE_FILE_DOWNLOAD_CANCELLED ->
                ErrorCode.DEVICE_INTERRUPTED  // download canceled
            SyncConstants.SyncFailureReason.SYNC_CANCELLED ->
                ErrorCode.APP_INTERRUPTED
            else -> {
                // For failures tagged as server errors, the detail extras decide the side. An
                // upload detail means the destination failed, otherwise a download detail means
                // the source failed.
                if (SyncConstants.SyncFailureReason.getErrorTag(failureReason) == SyncConstants.SyncFailureReason.SERVER_ERROR_TAG) {
                    if (uploadFailureDetail?.isNotEmpty() == true) {
                        ErrorCode.DESTINATION_FAILED
                    } else if (downloadFailureDetail?.isNotEmpty() == true) {
                        ErrorCode.SOURCE_FAILED
                    } else {
                        ErrorCode.LEGACY_IMPLEMENTATION_FAILURE
                    }
                } else {
                    // failure to format error code
                    ErrorCode.LEGACY_IMPLEMENTATION_FAILURE
                }
            }
        }
        // The message can be null here when the bundle has a known reason but no detail extras.
        return OperationException(error, message)
    }

    /**
     * A finished message is reported as a successful download.
     */
    override fun onMessageProcessingFinished(context: Context, unitId: Long, bundle: Bundle) {
        notifyDownloadEvent(bundle, TaskState.SUCCESS)
    }

    /**
     * Reports one device message step to the legacy listeners and tracks the bundle so that
     * onSyncFinished can close the message if it never finishes.
     */
    private fun notifyDownloadEvent(bundle: Bundle, event: TaskState) {
        try {
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            val messageId = bundle.getLong("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_ID")
            // A missing or unknown type throws before the map is updated, so the bundle is not
            // kept and no listener is called.
            val type = SyncDataType.valueOf(bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_TYPE")!!)
            // Any event other than STARTED removes the entry, including the FAILURE replayed from
            // onSyncFinished.
            if (event == TaskState.STARTED) {
                downloadBundles[unitId] = bundle
            } else {
                downloadBundles.remove(unitId)
            }
            listeners.forEach {
                try {
                    it.onMessage(unitId, event, messageId, type)
                } catch (ex: Exception) {
                    LOG.warn("onDownloadEvent($event) listener failed", ex)
                }
            }
        } catch (ex: Exception) {
            LOG.error("onDownloadEvent($event)", ex)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onTransferProgress(context: Context, unitId: Long, percentComplete: Float, bundle: Bundle) {
        try {
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            // Progress comes from the total-by-file-size extra, and getFloat gives 0 when that
            // extra is missing.
            val progress = bundle.getFloat("com.garmin.android.lib.connectdevicesync.EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE")
            val isUpdate = bundle.getBoolean("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", false)
            val deviceInfo = this.deviceInfo(unitId) ?: return
            // A software update is always reported as UTILITY_SILENT, whatever the bundle's
            // visibility says.
            val priority = if (isUpdate) Priority.UTILITY_SILENT else bundle.resolvePriority() // active silent update
            val result = BatchProgress(deviceInfo, priority, 0L, 0L, progress)
            eventNotifier.onProgress(result)
        } catch (ex: Exception) {
            LOG.error("onSyncStarted", ex)
        }
    }

    /**
     * Tells each legacy listener the reason an app install failed, parsed as a FileTransferError.
     */
    override fun onAppInstallationFailed(context: Context, unitId: Long, bundle: Bundle) {
        try {
            val unitId = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS") ?: return
            // A missing or unknown reason throws; the outer catch logs only the exception message,
            // and listeners are not called.
            val reason = SyncConstants.FileTransferError.valueOf(
                bundle.getString("com.garmin.android.lib.connectdevicesync.extra.EXTRA_APP_INSTALL_FAILURE_REASON")!!
            )
            listeners.forEach {
                try {
                    it.onError(unitId, reason)
                } catch (ex: Exception) {
                    LOG.warn("onCIQAppInstallFailed listener failed", ex)
                }
            }
        } catch (ex: Exception) {
            LOG.error("onCIQAppInstallFailed ${ex.message}")
        }
    }

    private fun doNothing() {}

    /** Extracts a priority flag out of a bundle. */
    private fun Bundle.resolvePriority(): Priority = try {
        // INVISIBLE maps to UTILITY_SILENT. Any other visibility, a missing extra or an unknown
        // name maps to USER_INITIATED_GENERAL.
        val visibility = SyncConstants.ProgressVisibility.valueOf(
            getString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY")!!
        )
        if (visibility == SyncConstants.ProgressVisibility.INVISIBLE) {
            Priority.UTILITY_SILENT
        } else {
            Priority.USER_INITIATED_GENERAL
        }
    } catch (ex: Exception) {
        Priority.USER_INITIATED_GENERAL
    }

    companion object {
        /**
         * All callbacks in this class log through this one named logger.
         */
        private val LOG: Logger = LoggerFactory.getLogger("CFT#LegacySyncReceiver")
    }

    /** Checks if a sync is currently in progress for provided [unitId]. */
    object SyncInProgressChecker : (String) -> Boolean {
        /**
         * Default for isSyncInProgress; it asks the DeviceSyncManager singleton whether a transfer
         * is active for the address.
         */
        override fun invoke(unitId: String) = DeviceSyncManager.getInstance().isTransferActive(unitId)
    }

    /** Is current connection still established or it was disconnected already. */
    object ConnectionChecker : (String) -> Boolean {
        /**
         * A device counts as connected while the registry still holds a profile for its id; the
         * secondary constructor uses this as the default connection check.
         */
        override fun invoke(unitId: String) =
            DeviceManager2.requireInstance().deviceRegistry.getProfile(unitId) != null
    }
}
