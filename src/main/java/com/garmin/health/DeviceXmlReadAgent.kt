/*
 * Keeps one GDXml file per device and fetches it again only when its file id changes, caching it
 * through xmlAccessor and letting callers wait for a transfer in progress. All maps are keyed by
 * device name and guarded by lock. handleDevice seeds xmlIds from the accessor, isFileSyncNeeded
 * compares incoming ids against that map, and requestFilesWithMetadata passes the bytes to
 * saveXml, which marks the device changed so that onBatchFinished rechecks the download queue.
 * enqueueXmlRead registers a listener and a pending deferred that fetchXmlOrWait awaits, and
 * onFileTransferStatusChange forwards events to the listeners and completes that deferred when the
 * transfer ends.
 */
package com.garmin.health

import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory

open class DeviceXmlReadAgent(val xmlAccessor: DataChannel2, private val dispatcher: CoroutineDispatcher = Dispatchers.IO):
    DeviceFileRequester, ResponseListener10 {
    companion object {
        private val logger = LoggerFactory.getLogger("CFT#XmlReadAgent")
        private val priority = Priority.USER_INITIATED_GENERAL

        val defaultFilter = FilterOptions(setOf(), setOf("GDXml"))

        /**
         * Returns whether the connection [connectionId] is active and a registered [DeviceXmlReadAgent] uses an
         * accessor other than the default [DeviceXmlStore]. Returns `false` on any failure.
         */
        @JvmStatic
        fun isXmlAgentActive(connectionId: String): Boolean {
            return try {
                val manager = CoreTransferHelper.getInstance()
                val channel = manager.openChannel(connectionId)!!
                // The !! turns a missing channel into an exception, and the catch maps that to
                // false along with any other failure.
                channel.isRunning() && manager.configuration.uploadDestinations.any {
                    it is DeviceXmlReadAgent && it.xmlAccessor !is DeviceXmlStore
                }
            } catch (e: Throwable) {
                false
            }
        }
    }

    /**
     * A null accessor falls back to a new DeviceXmlStore, with IO used as the dispatcher.
     */
    @Suppress("unused")
    constructor(xmlAccessor: DataChannel2?): this(xmlAccessor ?: DeviceXmlStore(), Dispatchers.IO)

    override val name get() = "DeviceXmlAgent"
    private val accessPolicy = NotificationPriority.ALLOWED
    private val policies = mapOf("GDXml" to accessPolicy)
    override val handlers get() = policies
    final override val capabilities get() = accessPolicy
    /**
     * This is a getter, so it reads filter at call time even though filter is declared on the next
     * line.
     */
    final override val storage get() = filter
    private val filter = defaultFilter
    /**
     * SupervisorJob keeps one failing listener coroutine from cancelling the others started by
     * launchSafely.
     */
    protected val scope = CoroutineScope(dispatcher+SupervisorJob()+CoroutineName("DeviceXmlReadAgent"))

    private val lock = Object()
    /**
     * Holds the last known GDXml id per device name; a present key with a null value means the
     * cache was read but held no id.
     */
    private val xmlIds = HashMap<String, UUID?>()
    /**
     * Holds at most one deferred per device name, which fetchXmlOrWait awaits and
     * onFileTransferStatusChange completes.
     */
    private val pendingTransfers = HashMap<String, CompletableDeferred<Pair<ByteArray, UUID?>>>()
    private val listeners = HashMap<String, MutableList<ResponseListener10>>()
    /**
     * Lists devices whose saved XML differed from the cache; onBatchFinished consumes each entry
     * once.
     */
    private val changedDevices = LinkedHashSet<String>()

    lateinit var helper: TransferConnection

    override suspend fun handleDevice(device: DeviceInfo) {
        synchronized(lock) {
            // Only the first call for a device reads the accessor; if the read throws, nothing is
            // stored and the next call tries again.
            if (!xmlIds.containsKey(device.name)) {
                try {
                    val (cachedBytes, cachedId) = xmlAccessor.read(device)
                    if (cachedBytes != null && cachedId == null) {
                        logger.debug("App cached xml bytes but not xml id. Xml will be read again")
                    }
                    xmlIds.put(device.name, cachedId)
                } catch (e: Exception) {
                }
            }
        }
    }

    override suspend fun onBatchFinished(device: DeviceInfo) {
        // remove returns true only if the device was marked, so the queue check runs once per
        // change.
        val deviceXmlChanged = synchronized(lock) {
            changedDevices.remove(device.name)
        }

        if (deviceXmlChanged) {
            logger.info("GDXML change for ${device.unitId} may indicate SW update so check to confirm only latest are queued")
            helper.openChannel(device.name)?.checkDownloadQueue()
        }
    }

    override suspend fun requestFilesWithMetadata(
        device: DeviceInfo,
        settingsProvider: SettingsProvider,
        dataSource: ByteStream
    ): AgentResult {
        saveXml(
            device,
            settingsProvider.settings.fileId,
            dataSource.readBytes(dataSource.getSize().toInt())
        )
        return AgentResult.success()
    }

    override fun isFileSyncNeeded(device: DeviceInfo, metadata: FileKey): Boolean {
        // A device with no stored id compares against null, so any GDXml file for it counts as
        // needing sync.
        return metadata.dataType == "GDXml" && synchronized(lock) {
            metadata.fileId != xmlIds[device.name]
        }
    }

    override fun initialize(helper: TransferConnection) {
        this.helper = helper
    }

    @Throws(OperationException::class)
    suspend fun fetchXmlOrWait(device: DeviceInfo): Pair<ByteArray, UUID?> {
        val future = synchronized(lock) {
            // With no pending transfer, this falls back to the cached XML, and nothing is put into
            // the map because the lambda either returns or throws.
            pendingTransfers.getOrPut(device.name) {
                val (xml, id) = loadXmlBlocking(device)
                // This returns out of fetchXmlOrWait itself, and cached bytes without an id are
                // not enough, so that case reaches the exception.
                if (xml is ByteArray && id is UUID) return@fetchXmlOrWait Pair(xml, id)
                throw OperationException(
                    ErrorCode.AGENT_INTERNAL_ERROR,
                    "Unable to find active transfer request"
                )
            }
        }
        // The deferred is awaited outside the lock, so onFileTransferStatusChange can take the
        // lock and complete it.
        return future.await()
    }

    fun loadXmlBlocking(device: DeviceInfo): Pair<ByteArray?, UUID?> {
        return synchronized(lock) {
            // The calling thread blocks while holding lock, and any read failure becomes
            // Pair(null, null) instead of propagating.
            runBlocking(dispatcher) {
                try {
                    xmlAccessor.read(device)
                } catch (e: Exception) {
                    Pair(null, null)
                }
            }
        }
    }

    fun enqueueXmlRead(
            metadata: FileKey,
            device: DeviceInfo,
            currentState: TaskState?,
            listener: ResponseListener10?=null
    ): TransferItem {
        return synchronized(lock) {
            val item = FileTransfer3.createUpload(
                metadata,
                buildFileRequest(device, metadata),
                priority,
                TransferSource.APP_UPLOAD,
                status=this
            )
            listener?.let {
                listeners[device.name]?.add(it) ?: listeners.put(device.name, mutableListOf(it))
            }
            currentState?.let {
                // The caller's current non-terminal state is replayed as a status event so the new
                // listener sees it; the monitor is reentrant, so this nested call does not
                // deadlock.
                if (!it.isTerminal && currentState != TaskState.REJECTED)
                    // simulate queue event
                    onFileTransferStatusChange(FileTransfer2(device, item, currentState))
            }
            // An existing deferred is reused, so several callers waiting on one device share a
            // single result.
            pendingTransfers.getOrPut(device.name) {  CompletableDeferred() }
            item
        }
    }

    fun saveXml(device: DeviceInfo, fileId: UUID, fileBytes: ByteArray) {
        synchronized(lock) {
            // put returns the previous id, and when that equals fileId the read and write below
            // are skipped.
            xmlIds.put(device.name, fileId)?.let {
                if (it == fileId) return // no change
            }
            runBlocking(dispatcher) {
                try {
                    val (cachedBytes, cachedId) = xmlAccessor.read(device)
                    xmlAccessor.write(device, Pair(fileBytes, fileId))
                    // contentEquals between a null cachedBytes and real bytes is false, so a
                    // device with nothing cached is always marked changed.
                    if (cachedId != fileId || !cachedBytes.contentEquals(fileBytes)) {
                        // Only do this if the file is actually different
                        changedDevices.add(device.name)
                    }
                } catch (e: Exception) {
                    logger.error("Failed to save GDXml", e)
                    // Dropping the id makes isFileSyncNeeded ask for the file again.
                    xmlIds.remove(device.name)
                }
            }
        }
    }

    override fun onFileTransferProgress(progress: ProgressUpdate) {
        synchronized(lock) {
            listeners[progress.device.name]?.let {
                for (listener in it) {
                    launchSafely {
                        listener.onFileTransferProgress(progress)
                    }
                }
            }
        }
    }

    override fun onFileTransferStatusChange(details: FileTransfer2) {
        synchronized(
            lock
        ) {
            // A terminal event removes the listeners, so they receive no later events for this
            // device.
            val listeners = if (details.event.isTerminal) {
                this.listeners.remove(details.device.name)
           }
           else {
                this.listeners[details.device.name]
           }
            for (listener in listeners.orEmpty()) {
                launchSafely {
                    listener.onFileTransferStatusChange(details)
                }
            }

            if (details.event.isTerminal) {
                val future = pendingTransfers.remove(details.device.name) ?: return
                // isPending == true takes the success path: the deferred gets the freshly cached
                // XML, or an error if nothing was saved.
                if (details.isPending == true) {
                    val (xml, id) = loadXmlBlocking(details.device)
                    xml?.let { future.complete(Pair(it, id)) } ?: future.completeExceptionally(
                        OperationException(ErrorCode.AGENT_INTERNAL_ERROR, "Device XML not saved")
                    )
                }
                else future.completeExceptionally(
                    details.error ?: (
                            if (details.isPending == false)
                                OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, "Failed to read device XML")
                            else OperationException(ErrorCode.AGENT_INTERNAL_ERROR, "Missing isSuccess for complete event")
                            )
                )
            }
        }
    }

    /**
     * The listener runs in a coroutine on scope, so its code does not execute inside the caller's
     * synchronized block.
     */
    private fun launchSafely(function: () -> Unit) {
        scope.launch {
            try {
                function()
            } catch (e: Exception) {
                // Exceptions thrown by listeners are ignored
            }
        }
    }
}
