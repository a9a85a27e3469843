/*
 * Connects a device's Garmin Connect protobuf service to a delegate configuration: during setup it
 * registers protobuf extensions, advertises the client's capabilities and records the capabilities
 * the server returns. `mergeFrom` fills the logger, device info and messenger, so it must run
 * before any message is accepted or any request is sent. Incoming Smart messages go through
 * `accept`, which hands download-queue checks and wellness threshold notifications to an IO
 * coroutine scope. Queue checks start delegate syncs, throttled by the timestamp of the last one.
 * Wellness notifications trigger a cut-files request to the device. Closing the connection cancels
 * that scope, which stops all pending work.
 */
package com.garmin.health

import com.garmin.proto.garminconnect.GDIGarminConnectUtil
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse
import com.garmin.proto.generated.GDIGarminConnect.CheckDownloadQueueRequest
import com.garmin.proto.generated.GDIGarminConnect.CheckDownloadQueueResponse
import com.garmin.proto.generated.GDIGarminConnect.ClientFeatureCapabilities
import com.garmin.proto.generated.GDIGarminConnect.CutWellnessFilesRequest
import com.garmin.proto.generated.GDIGarminConnect.CutWellnessFilesResponse
import com.garmin.proto.generated.GDIGarminConnect.Priority
import com.garmin.proto.generated.GDIGarminConnect.ServerFeatureCapabilities
import com.garmin.proto.generated.GDIGarminConnect.Service
import com.garmin.proto.generated.GDISmartProto.Smart
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ExtensionRegistryLite

class ConnectTransferService(
    private val delegate: DataSourceConfig = getConnectTransferConfiguration(
        CoreTransferHelper.getInstance(),
    ),
) : ConnectionListener,
    SmartMessageHandler {
    interface ConnectTransferListener {
        fun onSmartReceived(smart: Smart)

        fun onSmartSent(smart: Smart)
    }

    var serverFeatureCapabilities: ServerFeatureCapabilities? = null
    /**
     * Set only when the delegate itself implements the listener interface; otherwise the received
     * and sent notifications are silently skipped.
     */
    private val listener: ConnectTransferListener? = delegate as? ConnectTransferListener
    /**
     * Source timestamp of the last sync this service started; 0 means no sync has started yet,
     * which disables throttling for the first check.
     */
    private var lastCheckTime = 0L

    companion object {
        const val PROTOCOL_VERSION = 2
        const val FILE_DATA_TYPE_CODE = 97
        /**
         * Minimum gaps in milliseconds between syncs: 60000 for user-initiated checks and 600000
         * for all other priorities.
         */
        const val USER_REFRESH_INTERVAL = 60000L // 1 minute
        const val NON_USER_REFRESH_INTERVAL = 10 * 60 * 1000L // 10 minutes
    }

    /**
     * `SupervisorJob` keeps one failing coroutine from cancelling its siblings, so a failed sync
     * does not stop later request handling.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("ConnectTransferService"))
    private lateinit var logger: Logger
    private lateinit var deviceInfo: DeviceInfo
    private lateinit var messenger: SmartChannel

    override fun getKnownIds(): Set<Int> = setOf(
        90,
        FILE_DATA_TYPE_CODE,
    )

    /**
     * Stays null until the server answers; `sendCutWellnessFilesRequest` treats null the same as
     * supported.
     */
    override fun onFeatureCapabilities(featureCapabilities: FeatureCapabilitiesResponse) {
        serverFeatureCapabilities =
            GDIGarminConnectUtil.getGarminConnectFeatureCapabilities(featureCapabilities)
    }

    /**
     * Tells the server the delegate's version and whether it can handle realtime wellness
     * threshold-met messages.
     */
    override fun configureFeatures(
        deviceInfo: DeviceInfo,
        extensionRegistry: ExtensionRegistryLite,
        capabilitiesRequestBuilder: FeatureCapabilitiesRequest.Builder,
    ) {
        GDIGarminConnectUtil.registerExtensions(extensionRegistry)
        val gcClientFeatures =
            ClientFeatureCapabilities.newBuilder()
                .setVersion(delegate.version)
                .setWellnessThresholdMetSupport(delegate.supportsRealtime())
        GDIGarminConnectUtil.setAppGarminConnectFeatureCapabilities(
            capabilitiesRequestBuilder,
            gcClientFeatures,
        )
    }

    /**
     * Initializes the `lateinit` fields that every later handler reads, and registers this object
     * to receive the messenger's events.
     */
    override fun mergeFrom(
        deviceInfo: DeviceInfo,
        messenger: SmartChannel,
        extensionRegistry: ExtensionRegistryLite,
    ) {
        logger = LoggerFactory.getLogger("GCFT#ConnectTransferService[${deviceInfo.name}]")
        this.deviceInfo = deviceInfo
        this.messenger = messenger
        messenger.setListener(this)
    }

    /**
     * Returns true as soon as one of the two handled messages is recognised; the actual work runs
     * later on the scope, so the result reports that the message was claimed, not that handling
     * succeeded.
     */
    override fun accept(
        smart: Smart,
        responder: SmartMessageSender,
    ): Boolean {
        val service = GDIGarminConnectUtil.getService(smart) ?: return false
        try {
            when {
                service.hasCheckDownloadQueueRequest() -> {
                    val request = service.checkDownloadQueueRequest
                    scope.launch {
                        listener?.onSmartReceived(smart)
                        handleCheckDownloadQueueRequest(request, responder)
                    }
                    return true
                }

                service.hasWellnessThresholdMetNotification() -> {
                    scope.launch {
                        listener?.onSmartReceived(smart)
                        sendCutWellnessFilesRequest(Priority.STANDARD)
                    }
                    return true
                }
            }
        } catch (t: Throwable) {
            logger.error("Error parsing notification", t)
        }
        return false
    }

    /**
     * Returns null when realtime is unsupported, the delegate is disabled, the server reports no
     * wellness support, the network is inactive, the reply lacks a status, or sending throws.
     */
    suspend fun sendCutWellnessFilesRequest(priority: Priority): CutWellnessFilesResponse.Status? {
        if (!delegate.supportsRealtime() || !delegate.isEnabled) {
            return null
        }
        // supported by default
        if (serverFeatureCapabilities?.wellnessSupport == false) {
            return null
        }
        if (!delegate.isActive) {
            logger.debug("sendCutWellnessFilesRequest skipped because network not available")
            return null
        }
        val cutFileRequest = CutWellnessFilesRequest.newBuilder().setPriority(priority)
        return try {
            val smart =
                GDIGarminConnectUtil.createSmart(
                    Service.newBuilder().setCutWellnessFilesRequest(cutFileRequest),
                )
            listener?.onSmartSent(smart)
            // Suspends until the device's reply arrives, which is then searched for a cut-files
            // response.
            val response = messenger.sendRequest(smart)
            val responseService = GDIGarminConnectUtil.getService(response)
            if (responseService != null && responseService.hasCutWellnessFilesResponse()) {
                logger.debug("sendCutWellnessFilesRequest status=${responseService.cutWellnessFilesResponse.status}")
                responseService.cutWellnessFilesResponse.status
            } else {
                logger.warn("sendCutWellnessFilesRequest missing response status")
                null
            }
        } catch (e: Exception) {
            logger.error("Failed sendCutWellnessFilesRequest", e)
            null
        }
    }

    /**
     * Always replies to the device, either with SUCCESS or with no-connectivity; the throttle only
     * decides whether a new sync is started.
     */
    private suspend fun handleCheckDownloadQueueRequest(
        request: CheckDownloadQueueRequest,
        responder: SmartMessageSender,
    ) {
        try {
            val status =
                if (delegate.isActive) {
                    val refreshInterval =
                        if (request.priority == Priority.USER_INITIATED) {
                            USER_REFRESH_INTERVAL
                        } else {
                            NON_USER_REFRESH_INTERVAL
                        }
                    // For example, a user-initiated check with lastCheckTime 100000 and a current
                    // timestamp of 150000 gives 160000 > 150000, so it is skipped but still
                    // answered SUCCESS.
                    if (lastCheckTime != 0L &&
                        (lastCheckTime + refreshInterval > delegate.source.timestamp)
                    ) {
                        logger.debug(
                            "Skip CheckDownloadRequest since last check within ${refreshInterval / 1000} seconds",
                        )
                    } else {
                        // The time is recorded before the sync runs, so a failed sync still blocks
                        // retries for the whole interval.
                        lastCheckTime = delegate.source.timestamp
                        // The sync is launched separately, so the response goes out without
                        // waiting for it to finish.
                        scope.launch {
                            try {
                                delegate.sync(
                                    deviceInfo,
                                    request.forceBetaSoftwareUpdateCheck,
                                )
                            } catch (e: Exception) {
                                logger.error("Failed refreshDownloadList", e)
                            }
                        }
                    }
                    CheckDownloadQueueResponse.Status.SUCCESS
                } else {
                    // lastCheckTime is left unchanged here, so the next check after connectivity
                    // returns is not throttled by this one.
                    CheckDownloadQueueResponse.Status.FAIL_NO_CONNECTIVITY
                }
            val response =
                CheckDownloadQueueResponse.newBuilder()
                    .setStatus(status)
            val smart =
                GDIGarminConnectUtil.createSmart(
                    Service.newBuilder()
                        .setCheckDownloadQueueResponse(response),
                )
            listener?.onSmartSent(smart)
            responder.sendSmartMessage(smart)
        } catch (e: Exception) {
            logger.error("Failed to respond to CheckDownloadQueueRequest", e)
        }
    }

    override fun onConnectionClosed(connectionId: String) {
        // A cancelled scope starts no new coroutines, so this instance cannot handle messages
        // after its connection closes.
        scope.cancel("ConnectTransferService closed")
    }
}

/**
 * The [TransferSyncService] that [helper] was initialized with, which the connect agents read
 * their upload and sync settings from.
 */
internal fun getConnectTransferConfiguration(helper: TransferConnection): TransferSyncService =
    helper.configuration as TransferSyncService
