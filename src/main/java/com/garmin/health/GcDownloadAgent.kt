/*
 * Lists the files a server has queued for a device, filters them, turns each usable message into a
 * FileKey and DataSource3 pair, and acknowledges each file back to the server after its transfer.
 * initialize must run first, since the server delegate and channels are reached through the helper
 * it stores. listFiles fills a per-device cache keyed by device name. accepts and acknowledgeFile
 * read that cache and onDeviceReady clears it. refreshDownloadList compares the previous cache
 * with a fresh listing and reports the differences through the callback. Every access to the cache
 * is synchronized on the map itself.
 */
package com.garmin.health

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * defaultPriority is exposed through capabilities and perDataTypePriority through handlers.
 * isAllowedDataType is checked in filterDownloadList, where a software-update message still passes
 * it when the mode is FORCED.
 */
open class GcDownloadAgent(
    private val defaultPriority: NotificationPriority = NotificationPriority.STANDARD,
    private val perDataTypePriority: Map<String, NotificationPriority> = defaultPriorities,
    // Additional predicate to determine if the datatype should be allowed on the passed DeviceInfo
    protected val isAllowedDataType: (DeviceInfo, String) -> Boolean = { _, _ -> true },
) : DownloadRequest, DeviceEventListener3 {

    // Same as the primary constructor with the default priority fixed to STANDARD.
    constructor(
        perDataTypePriority: Map<String, NotificationPriority> = defaultPriorities,
        isAllowedDataType: (DeviceInfo, String) -> Boolean = { _, _ -> true },
    ) : this(NotificationPriority.STANDARD, perDataTypePriority, isAllowedDataType)

    companion object {
        /**
         * This constant is used to store the value of the message ID in the Map of properties passed as metadata.
         */
        const val MESSAGE_ID_KEY = "CONNECT_MESSAGE_ID_PROPERTY_KEY"
        // These two status strings are what acknowledgeFile sends: RECEIVED_STATUS when the
        // transfer had no exception, ERROR_SYNC_STATUS otherwise.
        const val RECEIVED_STATUS = "received"
        const val ERROR_SYNC_STATUS = "error_sync"

        // The default handlers map, which marks software-update messages as SILENT.
        val defaultPriorities = mapOf("software-update" to NotificationPriority.SILENT)
    }

    // Set only by initialize; syncContext and forceGCCheckForSoftwareUpdates read it, so calling
    // them earlier throws UninitializedPropertyAccessException.
    lateinit var helper: TransferConnection
    private val callback = AtomicReference<DownloadRequest.Callback?>(null)
    private val logger: Logger = LoggerFactory.getLogger("GCFT#DownloadAgent")
    // Holds, per device name, the pairs produced by the last listFiles call; removing an entry on
    // acknowledgement keeps accepts from matching that file again.
    private val deviceFileCache = HashMap<String, MutableList<Pair<FileKey, DataSource3>>>()
    protected val pathResolver = DownloadHelper("GCFT#")

    // Recomputed from helper on every access rather than stored.
    private val syncContext: TransferSyncService
        get() = getConnectTransferConfiguration(helper)

    override val capabilities: NotificationPriority
        get() {
            return defaultPriority
        }

    override val handlers: Map<String, NotificationPriority>
        get() {
            return perDataTypePriority
        }

    override val name: String
        get() {
            return "GCDownloadAgent"
        }

    override fun initialize(helper: TransferConnection) {
        this.helper = helper
    }

    override fun setCallback(callback: DownloadRequest.Callback) {
        // Only the first callback is kept; later calls find a non-null value and are ignored.
        this.callback.compareAndSet(null, callback)
    }

    // Dropping the entry means the next listFiles call with forceRefresh set finds no cache and
    // queries the server.
    override fun onDeviceReady(device: DeviceInfo) {
        synchronized(deviceFileCache) {
            deviceFileCache.remove(device.name)
        }
    }

    // Yields null whenever any download source is an OmtFirmwareDownloadAgent, which makes
    // isValidSoftwareUpdate reject every software update here; otherwise the configured priority.
    private fun resolveUpdateMode(): SyncPlan.CheckMode? {
        return syncContext.downloadSources.let { handlers ->
            if (handlers.any { it is OmtFirmwareDownloadAgent }) {
                null
            } else {
                syncContext.priority
            }
        }
    }

    override suspend fun listFiles(
        connectDeviceInfo: DeviceInfo, forceRefresh: Boolean
    ): List<Pair<FileKey, DataSource3>> {
        // Only when forceRefresh is true is an existing cached list returned without a server
        // call; with false the server is always queried.
        if (forceRefresh) {
            synchronized(deviceFileCache) {
                deviceFileCache[connectDeviceInfo.name]?.let { cachedFiles ->
                    logger.debug("listFiles reports ${cachedFiles.size} cached files")
                    return cachedFiles // if we have a cached file list, just return that
                }
            }
        }

        val manifest: MutableList<Pair<FileKey, DataSource3>> = mutableListOf()

        val response = syncContext.serverDelegate.getFileInfo(connectDeviceInfo.unitId, "Health-Sdk")

        // Messages are parsed only when isFromCache is true; otherwise the manifest stays empty
        // and the device's cache below is reset to an empty list.
        if (response.isFromCache) {
            val messageList = MessageList().apply {
                parseJson(JSONObject("${response.data}"))
            }

            val rawDeviceMessages = messageList.messages

            SoftwareUpdateLogger.logDeviceMessages(
                logger, rawDeviceMessages, "GC RAW LIST OF DEVICE MESSAGES IN THE QUEUE", connectDeviceInfo
            )

            val updateMode = resolveUpdateMode()
            val filteredDeviceMessages = filterDownloadList(rawDeviceMessages, connectDeviceInfo, updateMode)

            val eliminatedMessages = HashSet<Long>()

            // build a list of metadata, along with the DataSource3 to download the file ...
            if (filteredDeviceMessages.isNotEmpty()) {
                // A message yielding no data source has its message id recorded so it can be
                // dropped from the filtered list, which is used only for logging.
                filteredDeviceMessages.sorted().forEach { deviceMessageDto ->
                    val properties: MutableMap<String, String> = mutableMapOf()
                    val partNumber = deviceMessageDto.metaDeviceName?.trim()
                    val pathName = deviceMessageDto.metaFirmwareTag?.trim()

                    // The property is written only when joinUrl returns a path; createDataSource
                    // rejects software updates whose pathOnDevice is empty.
                    val pathOnDevice = pathResolver.joinUrl(partNumber, pathName)
                    if (pathOnDevice != null) {
                        properties["PATH_ON_DEVICE_PROPERTY_KEY"] = pathOnDevice
                    }

                    addProperties(properties, deviceMessageDto)
                    // The fileId packs the file size into the high 64 bits and the message id into
                    // the low 64 bits, e.g. size 2048 and id 77 give UUID(2048, 77);
                    // acknowledgeFile reads 77 back from leastSignificantBits.
                    val deviceMetadata =
                        // create the FileKey with its fileId built from the original message ID
                        FileKey.phoneToDevice(
                            UUID(deviceMessageDto.metaFileSize, deviceMessageDto.getMessageId()),
                            getDataType(deviceMessageDto),
                            deviceMessageDto.metaFileSize,
                            properties
                        )
                    // A null result leaves the message out of the manifest and records its id for
                    // removal from the logged list.
                    val dataSource = createDataSource(connectDeviceInfo, deviceMetadata, deviceMessageDto)
                    if (dataSource != null) {
                        // add it to the manifest we return to ifc
                        manifest.add(deviceMetadata to dataSource)
                    } else {
                        // this dto message is not for download, or unusable.
                        // put the original message ID in a set for a delete all operation after looping
                        eliminatedMessages.add(deviceMessageDto.getMessageId())
                    }
                }
            }

            // drop messages that produced no data source
            filteredDeviceMessages.removeIf { deviceMessageDto ->
                deviceMessageDto.getMessageId() in eliminatedMessages
            }

            // Equal sizes mean no message was removed by filtering or elimination, so only a short
            // notice is logged.
            if (rawDeviceMessages.size == filteredDeviceMessages.size) {
                SoftwareUpdateLogger.logNothingFiltered(
                    logger,
                    "GC FILTERED LIST OF DEVICE MESSAGES IN THE QUEUE",
                    connectDeviceInfo
                )
            } else {
                SoftwareUpdateLogger.logDeviceMessages(
                    logger,
                    filteredDeviceMessages,
                    "GC FILTERED LIST OF DEVICE MESSAGES IN THE QUEUE",
                    connectDeviceInfo
                )
            }
        }

        // The cache gets a fresh list holding the manifest's pairs, so later removals from the
        // cache do not change the list returned to the caller.
        synchronized(deviceFileCache) {
            deviceFileCache[connectDeviceInfo.name] = mutableListOf()
            deviceFileCache[connectDeviceInfo.name]?.addAll(manifest.toList())
        }
        return manifest
    }

    // Messages without a device-xml data type are treated as software updates.
    private fun getDataType(message: DeviceMessage): String {
        return message.getDeviceXmlDataType() ?: "software-update"
    }

    // Subclasses may add further properties; the base stores only the message id, as a string,
    // under MESSAGE_ID_KEY.
    protected open fun addProperties(
        properties: MutableMap<String, String>, deviceMessageDto: DeviceMessage
    ) {
        properties[MESSAGE_ID_KEY] = deviceMessageDto.getMessageId().toString()
    }

    /**
     * Filters the device messages down to the files that may be downloaded.
     */
    private fun filterDownloadList(
        list: List<DeviceMessage>,
        device: DeviceInfo,
        mode: SyncPlan.CheckMode?
    ): MutableList<DeviceMessage> {
        // Computed once per call and used for every message's track-list check.
        val connectionMode = getConnectionType(device)

        val items = ArrayList<DeviceMessage>()
        val hasSWU = list.any { getDataType(it) == "software-update" }
        if (mode == SyncPlan.CheckMode.BLOCKED && list.isNotEmpty() && hasSWU) {
            logger.debug("filterDownloadList: SoftwareUpdateMode is BLOCK, updates will NOT be downloaded")
        }
        for (msg in list) {
            // Check if the item is allowed
            val dataType = getDataType(msg)
            // Skipped when the predicate rejects the type, unless it is a software update in
            // FORCED mode, or when the track list bars this connection type. Example: predicate
            // false for software-update with mode FORCED falls through to the version check below.
            if ((!isAllowedDataType(device, dataType) &&
                        !(dataType == "software-update" && mode == SyncPlan.CheckMode.FORCED))
                || !isFileAllowedForConnection(msg, connectionMode)
            ) {
                continue
            }

            // Software updates additionally need a non-null, non-BLOCKED mode and a version that
            // matches the language path; see isValidSoftwareUpdate.
            if (dataType == "software-update"
                // check versions for matches
                && !isValidSoftwareUpdate(msg, mode)
            ) {
                continue
            }

            items.add(msg)
        }
        return items
    }

    // 2 when the device name equals its serial number, otherwise 1
    private fun getConnectionType(connectDeviceInfo: DeviceInfo): Int {
        // The result feeds isFileAllowedForConnection.
        return if (connectDeviceInfo.name == connectDeviceInfo.serialNumber) {
            2
        } else {
            1
        }
    }

    // Asks the server to check the device's firmware using the device xml read over a channel. It
    // returns quietly when no channel opens, and makes no server call when the xml is null.
    private suspend fun forceGCCheckForSoftwareUpdates(
        device: DeviceInfo, forcedUpdate: Boolean = true
    ) {
        try {
            logger.debug("checkForSoftwareUpdates(${device.deviceKey()})")
            // open channel to check device for a device-xml file
            val channel = helper.openChannel(device.name) ?: return
            val deviceXml = channel.requestDeviceXml(true, null).first
            if (deviceXml != null) {
                // The result is passed on as the legacy flag of the firmware check.
                val isLegacy = device.supportedProfiles.contains(20)
                syncContext.serverDelegate.checkDeviceFirmwareUpdate(
                    device.unitId, deviceXml, isLegacy, forcedUpdate, "Health-Sdk"
                )
            }
        } catch (any: Throwable) {
            // The message gets a code suffix only for a UrlSource with a non-null code; any other
            // Throwable is logged by message and not rethrown.
            val msg = (any as? UrlSource)?.let {
                if (it.code != null) {
                    "${any.message}, code=${it.code}"
                } else {
                    any.message
                }
            } ?: any.message
            logger.error("Failed SoftwareUpdate check: $msg")
        }
    }

    // Both BLOCKED and null modes reject. Otherwise the message needs a non-empty
    // firmwareOrDeviceVersion that pathsMatch pairs with metaSerialNumber. Example: mode FORCED
    // with an empty version logs a warning and returns false.
    private fun isValidSoftwareUpdate(msg: DeviceMessage, mode: SyncPlan.CheckMode?): Boolean {
        if (mode == SyncPlan.CheckMode.BLOCKED) return false

        if (mode == null) return false

        if (!(msg.firmwareOrDeviceVersion.isNullOrEmpty())) {
            return pathsMatch(
                msg.firmwareOrDeviceVersion, msg.metaSerialNumber
            )
        } else {
            logger.warn("isValidSoftwareUpdate(${msg.getMessageId()}) missing both serverPath and deviceXmlDataType")
        }
        return false
    }

    /**
     * For BLE/BTC filtering
     */
    private fun isFileAllowedForConnection(msg: DeviceMessage, connectionType: Int): Boolean {
        // Allowed when there is no track list or it is empty.
        if (msg.hasMetaTrackList()) {
            msg.metaTrackList?.let {
                if (it.isEmpty()) return true
                // Type 1 rejects a list containing either BLE or BTC; type 2 rejects only BTC, so
                // a list of just BLE passes on type 2.
                when (connectionType) {
                    1 -> {
                        if (it.contains("BLE")) {
                            logger.debug("isFileAllowedForConnection: File ${msg.getMessageId()} is restricted over BLE")
                            return false
                        } else if (it.contains("BTC")) {
                            logger.debug("isFileAllowedForConnection: File ${msg.getMessageId()} is restricted over BTC")
                            return false
                        }
                    }

                    2 -> {
                        if (it.contains("BTC")) {
                            logger.debug("isFileAllowedForConnection: File ${msg.getMessageId()} is restricted over BTC")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    // Open so subclasses can change how a version is matched against the serial number.
    protected open fun pathsMatch(path1: String?, path2: String?): Boolean =
        pathResolver.existsAtPath(path1, path2)

    // Software updates need a non-empty pathOnDevice. Other types use ConnectFileDownloader when
    // metaModel is set, or a FirmwareDownloadTask when pathsMatch succeeds. Null tells listFiles
    // to drop the message.
    protected open fun createDataSource(
        device: DeviceInfo, metadata: FileKey, message: DeviceMessage
    ): DataSource3? {
        return if (metadata.dataType == "software-update") {
            if (!metadata.pathOnDevice.isNullOrEmpty()) {
                FirmwareDownloadTask(device, message, metadata, "GCFT#")
            } else {
                logger.warn("createDataSource(${message.getMessageId()}) missing both deviceXmlDataType and path/fileNameOnDevice")
                null
            }
        } else {
            if (!message.metaModel.isNullOrEmpty()) {
                ConnectFileDownloader(device, message, metadata)
            } else {
                if (pathsMatch(
                        message.firmwareOrDeviceVersion,
                        message.metaSerialNumber,
                    )
                ) {
                    FirmwareDownloadTask(device, message, metadata, "GCFT#")
                } else {
                    logger.warn("createDataSource(${message.getMessageId()}) missing both messageUrl and serverPath")
                    null
                }
            }
        }
    }

    // Ad-hoc files are refused outright. Otherwise a file is accepted only if its fileId is in the
    // device's cache, so listFiles must have run for that device.
    override fun accepts(device: DeviceInfo, metadata: FileKey): Boolean {
        return if (metadata.hasAdHocLatency()) {
            // we don't handle active device communication (AdHoc)
            false
        } else synchronized(deviceFileCache) {
            return@synchronized deviceFileCache[device.name]?.let { cachedFiles ->
                cachedFiles.find { metadata.fileId == it.first.fileId } != null
            } ?: false
        }
    }


    override suspend fun acknowledgeFile(
        device: DeviceInfo,
        metadata: FileKey,
        gException: OperationException?,
    ) {
        // A file that is not in the cache is ignored and no acknowledgement is sent.
        val fileMatch = synchronized(deviceFileCache) {
            deviceFileCache[device.name]?.let { cachedFiles ->
                cachedFiles.find { metadata.fileId == it.first.fileId }
            }
        } ?: return

        // get the original message id
        val ackId = metadata.fileId.leastSignificantBits
        val status = if (gException == null) RECEIVED_STATUS else ERROR_SYNC_STATUS
        val ackResponse = syncContext.serverDelegate.downloadFileRequest(
            device.unitId, ackId, status, "Health-Sdk"
        )

        // A response with isFromCache false counts as a failed acknowledgement. It throws and
        // leaves the entry cached, so accepts still matches the file.
        when {
            !ackResponse.isFromCache -> {
                logger.error("Error sending ACK message for message ID [ $ackId].")
                throw RequestFailedException(
                    failure = DownloadError.UNEXPECTED_SERVER_RESPONSE,
                    message = "Error sending ACK",
                    statusCode = ackResponse.statusCode
                )
            }

            else -> {
                synchronized(deviceFileCache) {
                    deviceFileCache[device.name]?.remove(fileMatch)
                }
            }
        }
    }

    override fun handleException(
        device: DeviceInfo,
        metadata: FileKey,
        exception: AgentResult
    ): AgentResult? {
        // Results without a failure exception go straight to the default handling.
        val gException =
            exception.failureException ?: return super<DownloadRequest>.handleException(device, metadata, exception)
        val gArmadaError = gException.findCauseDetail()
        // This cause is mapped to NO_RETRY_FAILURE so the transfer is not attempted again.
        if (gArmadaError == DownloadError.CONTENT_DOES_NOT_EXIST) {
            // the file was deleted from GC before it could be downloaded
            return AgentResult.resultFromException(gException, TransferOutcome.NO_RETRY_FAILURE)
        }

        // A retryable result with fields persisted is turned into FILE_TYPE_BLOCKING_FAILURE;
        // the inequality check keeps an existing value of that kind from being rewrapped.
        if (exception.resultStatus.isSuccess && exception.resultStatus != TransferOutcome.FILE_TYPE_BLOCKING_FAILURE && getSupportedFields(
                metadata,
                device
            ).isNotEmpty()
        ) {
            // we had a partial success because there are persisted fields.
            return AgentResult(TransferOutcome.FILE_TYPE_BLOCKING_FAILURE, gException)
        }
        return super<DownloadRequest>.handleException(device, metadata, exception)
    }

    // Optionally triggers a server firmware check first. Does nothing further when no callback has
    // been set, though the check still runs.
    suspend fun refreshDownloadList(
        device: DeviceInfo, serverApiRequest: Boolean = false
    ) {
        if (serverApiRequest) {
            forceGCCheckForSoftwareUpdates(device)
        }

        val theCallback = callback.get() ?: return
        logger.debug("refreshDownloadList(${device.deviceKey()})")

        // The cached list object is captured before listFiles, which installs a new list for the
        // device rather than clearing this one, so setA keeps the previous contents.
        val setA = synchronized(deviceFileCache) {
            deviceFileCache[device.name]
        }
        val setB = listFiles(device, false)

        // A-B = items<A> to remove from App
        setA?.let { a ->
            val collected = setB.map { it.first.fileId }
            // Example: old {x, y} and new {y, z} report x as removed; the loop below then reports
            // both y and z as added, since every new item is re-sent.
            a.filter { it.first.fileId !in collected }.onEach {
                theCallback.itemRemoved(device.name, it.first.fileId)
            }
        }
        // items<B> to add to App
        setB.onEach {
            theCallback.itemAdded(device.name, it.first, it.second)
        }
    }


}
