/*
 * Bridges a device's message channel to file listing, flag changes and chunked reads and writes.
 * mergeFrom must run first: it registers protobuf extensions, creates the logger and the
 * file-access client, and only then installs this object as the channel listener. Incoming
 * messages enter through accept, which picks one notification or request per message and handles
 * it on an IO coroutine, passing results to the optional callback. Reads and writes go through
 * startTransfer, which keeps each FileTransferTask in activeTransfers until its completion lambda
 * removes it, and picks a registered Transfer to move the payload. Device status requests park
 * their responder by task uuid, so that updateFileIndex can answer it later.
 */
package com.garmin.health

import com.garmin.proto.core.GDICoreUtil
import com.garmin.proto.fileaccess.GDIFileAccessUtil
import com.garmin.proto.generated.GDICore.ConnectionReadyNotification
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse
import com.garmin.proto.generated.GDIFileAccess.ItemAccessResult
import com.garmin.proto.generated.GDIFileAccess.ItemAddedNotification
import com.garmin.proto.generated.GDIFileAccess.ItemUpdatedNotification
import com.garmin.proto.generated.GDIFileAccess.ResourceUpdateNotification
import com.garmin.proto.generated.GDIFileAccess.Service
import com.garmin.proto.generated.GDIFileAccess.TransferStatusRequest
import com.garmin.proto.generated.GDIFileAccess.TransferStatusResponse
import com.garmin.proto.generated.GDISmartProto.Smart
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ExtensionRegistryLite
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * timeoutMillis is handed to every FileTransferTask this class creates; with a null callback,
 * every notification is handled and then dropped.
 */
class FileTransferManager3 constructor(
    private val callback: ConnectionCallbacks? = null,
    private val timeoutMillis: Long = 30_000,
) : ConnectionListener, DeviceConnection3, SmartMessageHandler {

    /**
     * Lets callers pass only a non-null callback, with the same 30 000 ms timeout as the primary
     * constructor's default.
     */
    constructor(callback: ConnectionCallbacks) : this(callback, 30_000L)

    companion object {
        const val LOG_TAG_PREFIX = "FT#"
        // The only ID reported by getKnownIds.
        const val DEFAULT_PRIORITY = 90
        const val COUNTER_BYTE_TEST = "CounterByteTest"
        const val UNSET_OFFSET: Long = -123
        const val GDXML_TYPE = "GDXml"
        const val AD_HOC_PREFIX = "AD_HOC_"
        const val TRANSFER_PREFIX = "XFER"

        val SENTINEL_UUID = UUID.fromString("ffffffff-ffff-ffff-0000-000000000001")
        val TEST_UUID = UUID(0xA5A5, 0xA5A5)
    }

    /**
     * Both are assigned only in mergeFrom; any handler or transfer call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: Logger
    private lateinit var protobuf: GarminFileAccessClient
    /**
     * Stays null until onFeatureCapabilities stores the device's response.
     */
    override var featureCapabilities: FeatureCapabilitiesResponse? = null
        private set

    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the scope or its sibling
     * handlers; Dispatchers.IO keeps handlers off the channel's calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("FileTransferManager"))

    /**
     * A plain map, so every read and write is synchronized on the map itself.
     */
    private val factories = mutableMapOf<Int, Transfer>()
    /**
     * Every access locks the set itself, because handlers, transfer completions and connection
     * close reach it from different threads.
     */
    private val activeTransfers = mutableSetOf<FileTransferTask>()
    /**
     * Written by status-request handlers on IO threads and read by updateFileIndex; remove hands
     * each responder out at most once.
     */
    private val responders = ConcurrentHashMap<UUID, SmartMessageSender>()

    override fun getKnownIds() = setOf(DEFAULT_PRIORITY)
    /**
     * Adds nothing to the capabilities request.
     */
    override fun configureFeatures(
        deviceInfo: DeviceInfo,
        extensionRegistry: ExtensionRegistryLite,
        capabilitiesRequestBuilder: FeatureCapabilitiesRequest.Builder
    ) {
    }
    // Return an immutable copy of the registered factory IDs
    private fun listFactoryIds() = synchronized(factories) { factories.keys.toList() }

    private fun notifySyncButton() {
        callback?.onDisconnected()
    }

    /**
     * The logger must exist before setListener, because accept's catch block logs through it as
     * soon as messages arrive.
     */
    override fun mergeFrom(deviceInfo: DeviceInfo, messenger: SmartChannel, extensionRegistry: ExtensionRegistryLite) {
        GDIFileAccessUtil.registerExtensions(extensionRegistry)
        GDICoreUtil.registerExtensions(extensionRegistry)
        this.logger = LoggerFactory.getLogger(LOG_TAG_PREFIX + "FileTransferManager[${deviceInfo.name}]")
        protobuf = GarminFileAccessClient(messenger, logger)
        messenger.setListener(this)
    }

    override fun onFeatureCapabilities(featureCapabilities: FeatureCapabilitiesResponse) {
        this.featureCapabilities = featureCapabilities
    }

    override fun onConnectionReady(notification: ConnectionReadyNotification) {
        callback?.onConnectionReady(notification)
    }

    /**
     * The tasks are copied and the set is cleared under the lock, but failed only after it is
     * released, so task callbacks run unlocked; their later remove calls find an empty set.
     */
    override fun onConnectionClosed(connectionId: String) {
        // The connection has been dropped
        synchronized(activeTransfers) {
            activeTransfers.toList().also { activeTransfers.clear() }
        }.forEach { hp ->
            hp.failWith(RequestException3("Connection closed"))
        }
    }

    /**
     * The checks run in a fixed order, so only the first part present in a message is handled.
     * Each payload is read on the calling thread before launching, and exceptions thrown while
     * reading it are logged and reported as false. Exceptions inside the launched coroutines are
     * not caught here.
     */
    override fun accept(smart: Smart, responder: SmartMessageSender): Boolean {
        // A message without the file-access service returns false without logging.
        val service = GDIFileAccessUtil.getService(smart) ?: return false
        try {
            if (service.hasResourceUpdateNotification()) {
                val notification = service.resourceUpdateNotification
                scope.launch { handleResourceUpdate(notification) }
                return true
            }
            if (service.hasTransferStatusRequest()) {
                val request = service.transferStatusRequest
                scope.launch { handleTransferStatusRequest(request, responder) }
                return true
            }
            if (service.hasItemAddedNotification()) {
                val notification = service.itemAddedNotification
                scope.launch { handleItemAdded(notification) }
                return true
            }
            if (service.hasItemUpdatedNotification()) {
                val notification = service.itemUpdatedNotification
                scope.launch { handleItemUpdated(notification) }
                return true
            }
            if (service.hasSyncButtonNotification()) {
                scope.launch { notifySyncButton() }
                return true
            }
        } catch (e: Exception) {
            logger.error("Error parsing notification", e)
        }
        return false
    }

    private fun handleResourceUpdate(notification: ResourceUpdateNotification) {
        if (!notification.hasStatus()) {
            logger.warn("Received incomplete resource update notification")
            return
        }
        // An absent field yields null instead of the protobuf default of 0.
        val priority = if (notification.hasCurrentPriority()) notification.currentPriority else null
        callback?.onStatusChanged(ResourceUpdateEvent(notification.status, priority))
    }

    private suspend fun handleTransferStatusRequest(
        request: TransferStatusRequest,
        responder: SmartMessageSender
    ) {
        // A request without a handle gets no response at all.
        if (!request.hasTransferHandle()) return
        val resultCode = request.transferHandle
        // Tasks are matched by resultCode against the device's handle. The responder is stored
        // under the task's uuid so that updateFileIndex can answer later; an unknown handle gets
        // an immediate response with no next priority.
        synchronized(activeTransfers) {
            activeTransfers.find { it.resultCode == resultCode }
        }?.also { hp ->
            responders[hp.uuid] = responder
            hp.onTransferStatus(request)
        } ?: run {
            logger.warn("transfer status request for unknown handle: $resultCode")
            sendTransferStatusResponse(responder, "handle: ${resultCode}", null)
        }
    }

    private fun handleItemAdded(notification: ItemAddedNotification) {
        // Each reference is converted with a fresh empty gdxml lookup and no flag lookup, and
        // references that convert to null are dropped.
        val items = notification.itemsList.mapNotNull { ref ->
            ref.toFileItem(gdxmlLookup = mutableMapOf(), flagLookup = null)
        }
        callback?.onDevicesUpdated(items)
    }

    private fun handleItemUpdated(notification: ItemUpdatedNotification) {
        if (!notification.hasUid()) {
            logger.warn("Received incomplete flags update notification")
            return
        }
        // Flag IDs that fail conversion are dropped and duplicates are merged; if the uid itself
        // fails conversion, nothing is reported.
        val setFlags = notification.changedFlagsSetList.mapNotNull { it.toUuid() }.toSet()
        val clearFlags = notification.changedFlagsClearList.mapNotNull { it.toUuid() }.toSet()
        val uid = notification.uid.toUuid() ?: return

        callback?.onError(ArchiveEvent(uid, setFlags, clearFlags))
    }

    fun registerFactory(factory: Transfer) {
        // Keyed by blockSize, so a second factory with the same value replaces the first;
        // startTransfer looks the key up from response.transport.
        synchronized(factories) { factories.put(factory.blockSize, factory) }
    }

    /**
     * Request a filtered list of files.
     *
     * @throws [RequestException3] if the list request fails
     */
    @Throws(RequestException3::class)
    suspend fun requestTransferList(
        requestFlags: Collection<UUID>,
        minTimestamp: Int? = null
    ) = listFiles(FilterOptions(setOf(), requestFlags, transactionId = minTimestamp))

    /**
     * A null filter is passed through to the client unchanged.
     */
    @Throws(RequestException3::class)
    override suspend fun listFiles(filter: FilterOptions?) = protobuf.listItems(filter)

    /**
     * archiveFiles sets flags and deleteFiles clears them; neither touches local state, and client
     * failures surface from the suspend call.
     */
    @Throws(RequestException3::class)
    override suspend fun archiveFiles(uid: UUID, flags: Collection<UUID>) {
        protobuf.setFlags(uid, flags)
    }

    @Throws(RequestException3::class)
    override suspend fun deleteFiles(uid: UUID, flags: Collection<UUID>) {
        protobuf.clearFlags(uid, flags)
    }

    @Throws(RequestException3::class)
    override fun openFileStream(
        fileId: UUID,
        path: String,
        priority: Int,
        source: ByteStream,
        overwrite: Boolean
    ): PendingOperation {
        // true selects the software-update request, where path is sent as given.
        return startWriteTransfer(true, fileId, path, priority, source, overwrite)
    }

    @Throws(RequestException3::class)
    override fun createFileStream(
        fileId: UUID,
        dataType: String,
        priority: Int,
        source: ByteStream,
        overwrite: Boolean
    ): PendingOperation {
        // false selects a write by type, with dataType sent in the path argument.
        return startWriteTransfer(false, fileId, dataType, priority, source, overwrite)
    }

    @Throws(RequestException3::class)
    override suspend fun deleteFile(destUid: UUID) {
        protobuf.deletePushItem(destUid)
    }

    /**
     * A response is sent only if a status request for this uid is waiting; a second call finds
     * nothing and does nothing.
     */
    override suspend fun updateFileIndex(uid: UUID, nextPriority: Int?) {
        responders.remove(uid)?.also { responder ->
            sendTransferStatusResponse(responder, uid.toString(), nextPriority)
        }
    }

    private suspend fun sendTransferStatusResponse(
        responder: SmartMessageSender,
        label: String,
        nextPriority: Int?
    ) {
        // Failures are logged rather than thrown, so the handler coroutine and transfer start are
        // not interrupted.
        try {
            logger.trace("sendTransferStatusResponse $label next: $nextPriority")
            val serviceBuilder = Service.newBuilder()
            val responseBuilder = TransferStatusResponse.newBuilder()
            // Left unset when null, so the device receives no next priority.
            if (nextPriority != null) responseBuilder.nextTransferPriority = nextPriority
            serviceBuilder.setTransferStatusResponse(responseBuilder)
            val packedSmart = GDIFileAccessUtil.createSmart(serviceBuilder)
            responder.sendSmartMessage(packedSmart)
        } catch (e: Exception) {
            logger.error("Could not respond to transfer ${label} completion: ${e.message}")
        }
    }

    @Throws(RequestException3::class)
    override fun createFileSession(
        fileId: UUID,
        priority: Int,
        offset: Long,
        length: Long,
        dataSink: DataSink2,
        overwrite: Boolean
    ): PendingOperation {
        // Answers any waiting status request for fileId with this priority, asynchronously.
        notifyTransferStarted(fileId, priority)
        // Shared by both lambdas: set during the request phase when the device reports windowBits,
        // then used during the payload phase to inflate data before it reaches dataSink.
        var inflater: InflaterDataSink? = null
        val task = FileTransferTask("Read", fileId, priority, protobuf, timeoutMillis)
        this.startTransfer("Read", task, {
            protobuf.readItemData(fileId, priority, offset, length, listFactoryIds(), overwrite).also {
                if (it.windowBits != null) {
                    inflater = InflaterDataSink(dataSink)
                }
            }
        }, { response, factory, reportProgress ->
            try {
                factory.sendSegment(response.transferHandle, offset, inflater ?: dataSink, reportProgress)
            } finally {
                // Runs even when sendSegment fails; task.offset becomes the compressed total, or
                // null when no inflater was used.
                inflater?.release()
                task.offset = inflater?.compressedTotal
            }
        })
        return task
    }

    private fun notifyTransferStarted(item: UUID, priority: Int) {
        // Launched so that callers do not suspend; it is not ordered against the transfer's own
        // start.
        scope.launch { updateFileIndex(item, priority) }
    }

    @Throws(RequestException3::class)
    private fun startWriteTransfer(
        software: Boolean,
        destUid: UUID,
        path: String,
        priority: Int,
        source: ByteStream,
        overwrite: Boolean
    ): PendingOperation {
        notifyTransferStarted(destUid, priority)
        // Captured at request time so that both later size checks can detect a source that
        // changed.
        var originalSize: Long? = null
        var deflated: DeflaterDataSource? = null
        val tag = if (software) "WriteSoftware" else "Write"
        val task = FileTransferTask(tag, destUid, priority, protobuf, timeoutMillis)
        this.startTransfer(tag, task, {
            // An empty source fails before any request is sent.
            if (source.size == 0L) {
                throw RequestException3("$tag failed: DataSource is empty")
            }
            originalSize = source.size
            val response = if (software) {
                protobuf.requestSoftwareUpdate(
                    destUid,
                    path,
                    priority,
                    source.size,
                    listFactoryIds(),
                    overwrite
                )
            } else {
                protobuf.writeItemByType(
                    destUid,
                    path,
                    priority,
                    source.size,
                    listFactoryIds(),
                    overwrite
                )
            }
            // The device's offset is the resume point for the write.
            val offset = response.offset ?: run {
                throw RequestException3("$tag failed: Device did not include an offset")
            }
            // Example: a 1000-byte source with offset 1000 fails with INVALID_OFFSET, while offset
            // 400 goes on and resumes at byte 400.
            if (offset >= source.size) {
                logger.info("$tag: Partial item on device is larger than input item (${offset} >= ${source.size}).")
                throw ItemAccessException(ItemAccessResult.INVALID_OFFSET, "Write failed: Offset is larger than input")
            }
            // Compression is used only when the device's response includes windowBits.
            response.windowBits?.also { window ->
                deflated = DeflaterDataSource(source, window)
            }
            response
        }, { response, factory, reportProgressDelta ->
            val offset = response.offset ?: run {
                throw RequestException3("$tag failed: Device did not include an offset")
            }
            if (offset >= source.size) {
                logger.error("$tag failed: Partial item on device is larger than input item (${offset} >= ${source.size})")
                throw RequestException3("$tag failed: Partial item on device is larger than input item")
            }
            // A size change between request and send fails the task and also throws.
            if (originalSize != source.size) {
                logger.error("$tag failed: DataSource.size changed (${originalSize} != ${source.size})")
                val error = DataSizeChangedException("$tag failed: DataSource.size changed")
                task.failWith(error)
                throw error
            }
            // Read from the deflated stream when compression was negotiated
            val dataStream = (deflated ?: source).also { stream ->
                stream.seek2(offset)
                if (offset > 0) {
                    // Bump the progress bar initially
                    reportProgressDelta(offset, stream.size)
                }
            }
            // Progress is shifted by the resume offset, so an increment of 100 after offset 400
            // reports 500. A size change found here fails the task but does not throw.
            val countProgress: (Long, Long) -> Unit = { increment, total ->
                reportProgressDelta(offset + increment, total)
                if (originalSize != source.size) {
                    // Detect concurrent changes while transfer is in progress
                    logger.error("$tag failed: DataSource.size changed while in progress (${originalSize} != ${source.size})")
                    task.failWith(DataSizeChangedException("$tag failed: DataSource.size changed while in progress"))
                }
            }
            try {
                factory.sendBlock(response.transferHandle, dataStream, countProgress)
            } finally {
                // The deflater is closed even on failure; task.offset records the bytes served, or
                // null when sending uncompressed.
                deflated?.close2()
                task.offset = deflated?.bytesServed
            }
        })
        return task
    }

    @Throws(RequestException3::class)
    override suspend fun archiveFile(uid: UUID) {
        // A transfer with no matching task, or whose task has no resultCode yet, is only logged.
        val task = synchronized(activeTransfers) {
            activeTransfers.find {it.uuid == uid}
        }
        val resultCode = task?.resultCode
        if (task == null || resultCode == null) {
            logger.warn("Could not cancel unknown transfer $uid")
            return
        }
        task.start()
        // The cancel is sent with the handle that the task recorded.
        protobuf.cancelTransfer(uid, resultCode)
    }

    @Throws(RequestException3::class)
    private fun startTransfer(
        tag: String,
        task: FileTransferTask,
        requestTransfer: suspend () -> TransferItemResponse,
        transmitPayload: suspend (TransferItemResponse, Transfer, reportProgress: (Long, Long) -> Unit) -> Unit
    ) {
        // The task is added before it starts, so status requests and a connection close can find
        // it right away.
        synchronized(activeTransfers) {
            activeTransfers.add(task)
        }
        task.startTransfer(requestTransfer, { response, progress ->
            // Find the Transfer implementation for sending the payload
            val factory = synchronized(factories) { factories[response.transport] }

            if (null == factory) {
                throw RequestException3("$tag failed: device returned unsupported transport")
            }
            transmitPayload(response, factory, progress)
        }, {
            // The completion lambda removes the task; if onConnectionClosed already cleared the
            // set, this remove does nothing.
            synchronized(activeTransfers) { activeTransfers.remove(task) }
        })
    }
}
