/*
 * Coordinates every file transfer for one device: items sit in a pending store, and one at a time
 * is wrapped in an ActiveTransfer and run, while items of peer priorities are grouped into a batch
 * held by batchThrottle. Connection events, resource notifications, new items and sync requests
 * all lead to startNextItem, which picks the best queued item and may interrupt the running one to
 * let it start. When no item is left, launchTransfer waits for any interrupted job and
 * completeBatch reports a batch summary, scheduling a background retry if the batch did not
 * succeed. The activeTransfer reference and the batch state are shared across coroutines, and
 * every batch start, batch end and item swap happens under batchThrottle.lock. close() cancels the
 * scope as its last step, so no later call on the manager can launch work.
 */
package com.garmin.health

import android.content.Context
import com.garmin.device.filetransfer.core.background.TransferScheduler
import com.garmin.proto.generated.GDICore
import com.garmin.proto.generated.GDIFileAccess
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random

/**
 * One manager acts for one device and is passed as `this` to its helpers, so calls from the store,
 * the active transfer and the connection layer all return here.
 */
internal class CoreTransferManager(
    override val device: DeviceInfo,
    val helper: DeviceConfig,
    private val eventNotifier: EventNotifier,
    private val scheduler: TransferScheduler,
) : FileTransferNotifier.TransferListener, PendingItemStore.QueueConfig, ActiveTransfer.QueueDelegate, ConnectionCallbacks {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope;
     * only close() cancels the scope.
     */
    val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("CoreTransferManager"))

    val logger: Logger = LoggerFactory.getLogger("CFT#TransferManager@${device.name}")

    private val itemNotifier = SyncResultLogger(helper.deviceInfo, eventNotifier)

    val fileTransferHandler = FileTransferHandler(this)
    val batchThrottle = TransferThrottle(helper, logger)
    /**
     * May still hold a transfer that has finished, so readers check isFinished before treating it
     * as running; it is set to null only when startNextItem finds no next item and at the end of
     * completeBatchFor.
     */
    var activeTransfer: AtomicReference<ActiveTransfer?> = AtomicReference(null)

    val pendingStore = PendingItemStore(this)
    private val queueHelper = AgentQueueHelper(pendingStore, device, helper, scope)
    /**
     * Built on first use, which can be any of onNewItemAvailable, onStatusChanged, startNextItem,
     * notifyStartBatch, cancelActive or close.
     */
    val adHocQueue by lazy { AdHocQueue(helper, this, device, scope) }
    /**
     * `policy` here is this manager's Clock property, which is helper.store.
     */
    private val scheduledRunner by lazy { ScheduledSingleRunner<Unit>(false, policy) }

    /**
     * Expired files are deleted asynchronously, so construction does not wait on disk work.
     */
    init {
        scope.launch {
            CoreTransferUtil.deleteExpiredFiles(device.unitId)
        }
        notifyDevicesAdded()
    }

    /**
     * Started by notifyStartBatch and by the callback handed to active.start, so more than one
     * monitor can be waiting on the throttle. Only a TimeoutException cancels the active item,
     * with INACTIVITY_TIMEOUT; any other error is only logged.
     */
    private fun monitorBatch() {
        scope.launch(Dispatchers.IO) {
            try {
                batchThrottle.await()
            } catch (timeout: TimeoutException) {
                cancelActive(
                    "monitorBatch timeout",
                    AgentResult.failure(ErrorCode.INACTIVITY_TIMEOUT, "monitorBatch timeout")
                )
            } catch (e: Throwable) {
                logger.warn("Unexpected error ${e.message} when monitoring batch")
            }
        }
    }

    /**
     * Each listener's exception is caught, so one failing listener does not stop the rest from
     * hearing about the device.
     */
    private fun notifyDevicesAdded() {
        scope.launch {
            listeners.forEach {
                try {
                    it.onDeviceConnected(device)
                } catch (e: Exception) {
                    logger.warn("${it.name} failed onDeviceAdded")
                }
            }
        }
    }

    /**
     * Recomputed on every access from the current download sources and upload destinations; the
     * set union drops an object that is both, so it is notified once.
     */
    private val listeners: Collection<DeviceEventListener3>
        get() {
            val policy = helper.deviceInfo
            return (policy.downloadSources union policy.uploadDestinations).filterIsInstance<DeviceEventListener3>()
        }

    /**
     * A non-null value is used throughout as the test for "device connected".
     */
    private val transferStatusSource: DeviceConnection3?
        get() = helper.getProperty(device.name)

    /**
     * The delayed onConnectionReady(null) runs only when capabilities are present and
     * isVersionSupported returns false; a missing handler, missing capabilities or a supported
     * version all end in the debug log.
     */
    fun onDeviceConnected() {
        listeners.forEach {
            try {
                it.onDeviceReady(device)
            } catch (e: Exception) {
                logger.warn("${it.name} failed onDeviceConnected")
            }
        }
        val handler = transferStatusSource
        val handlerCapabilities = handler?.featureCapabilities
        when {
            (handlerCapabilities != null &&
                    !ConnectionListener.isVersionSupported(handlerCapabilities)) -> {
                scope.launch {
                    delay(DELAY_MS)
                    onConnectionReady(null)
                }
            }
            else -> {
                logger.debug("Missing fileTransferHandler:${transferStatusSource == null} or featureCapabilities:${handlerCapabilities == null}")
            }
        }
    }

    /**
     * Clearing the batch after the cancel makes the next connection start a fresh batch instead of
     * continuing the one that was cut off.
     */
    fun onDeviceDisconnected() {
        listeners.forEach {
            try {
                it.onDeviceRemoved2(device)
            } catch (e: Exception) {
                logger.warn("${it.name} failed onDeviceDisconnected")
            }
        }
        cancelActive(
            "onDeviceDisconnected",
            AgentResult.failure(ErrorCode.DEVICE_CONNECTION_LOST)
        )
        batchThrottle.clearBatch()
    }

    fun stopQueue() {
        queueHelper.queueAllItems()
    }

    /**
     * Requests a sync at PREFERRED_PRIORITY that flushes device files and prefers cached download
     * sources; requestSync decides whether it runs now or is only queued.
     */
    override fun onDisconnected() {
        logger.debug("onSyncNotification")
        val checkMode = SyncPlan.CheckMode.DEFAULT
        requestSync(
            SyncPlan(
                SyncPlan.Builder(
                    checkDeviceFileList = checkMode,
                    checkDownloadSources = checkMode,
                    customTransferType = PREFERRED_PRIORITY,
                    flushDeviceFiles = true,
                    preferCachedSources = SyncPlan.CacheSourcePreference.DOWNLOAD_CACHE_PREFERRED
                )
            )
        )
    }

    /**
     * The queue update runs first; the next item is started only if the device is still connected
     * when the update finishes.
     */
    fun checkDownloadQueue() {
        queueHelper.scheduleQueueUpdate {
            if (transferStatusSource != null) {
                startNextItem("checkDownloadQueue()")
            }
        }
    }

    /**
     * STARTED is reported only while the matching active transfer is unfinished and has no result.
     * Otherwise the stored item decides: SUCCESS or TREAT_AS_SUCCESS give SUCCESS, any other
     * result goes through TaskState.fromResult, no result yet gives QUEUED, and an id not in the
     * store gives null.
     */
    fun getTransferStatus(fileId: UUID): TaskState? {
        val active = activeTransfer.get()
        if (active != null && active.itemId == fileId && !active.isFinished && active.item.result == null) {
            return TaskState.STARTED
        }
        val sentItem = pendingStore.getItem(fileId) ?: return null
        return when (sentItem.result?.resultStatus) {
            TransferOutcome.SUCCESS, TransferOutcome.TREAT_AS_SUCCESS -> TaskState.SUCCESS
            else -> sentItem.result?.let { TaskState.fromResult(it) } ?: TaskState.QUEUED
        }
    }

    fun updateProperties(fileId: UUID, updatedProperties: Map<String, String>) {
        pendingStore.updateProperties(fileId, updatedProperties)
    }

    fun getItem(fileId: UUID): TransferItem? = pendingStore.getItem(fileId)

    /**
     * The ad hoc queue gets the item first and receives requeue as a callback for later. Otherwise
     * the item goes through queueOrSendItem with sendAsConfigured false, so it starts at once only
     * when nothing is running; a PHONE_TO_DEVICE item is logged as "onNewDownloadAvailable".
     */
    fun onNewItemAvailable(
        item: TransferItem
    ) {
        val direction =
            if (item.direction == TransferDirection2.PHONE_TO_DEVICE) "Download" else "Upload"
        val adHocQueue = adHocQueue
        if (adHocQueue.scheduleItem(item, this::requeue)) {
            return
        }
        queueOrSendItem(item, sendAsConfigured = false, functionName = "onNew${direction}Available")
    }

    /**
     * Queues a download of [metadata] read from [dataSource]
     */
    fun queueDownload(
        metadata: FileKey,
        transferType: Priority,
        dataSource: DataSource3,
    ) {
        onNewItemAvailable(
            FileTransfer3.createDownload(
                metadata,
                dataSource,
                transferType,
                TransferSource.DOWNLOAD_AGENT,
                policy
            )
        )
    }

    /**
     * Returns the priority only of an active transfer that has not finished; a finished one and no
     * active transfer both give null.
     */
    override fun getActiveRequest(): Priority? {
        val active = activeTransfer.get()
        return when {
            (active != null && active.isFinished) -> {
                null
            }
            active != null -> {
                active.item.transferType
            }

            else -> {
                null
            }
        }
    }

    override fun getTags(metadata: FileKey): Set<String> =
        helper.deviceInfo.collectFilterOptions(metadata, device)

    /**
     * Read on every access, so a changed failure policy applies to the next retry; completeBatch
     * also adds it to its backoff.
     */
    override val delayMillis: Long
        get() = helper.deviceInfo.resolveFailurePolicy().getRetryDelayMs()

    override fun getMaxRetries(metadata: FileKey): Int =
        helper.deviceInfo.resolveFailurePolicy().getAttemptLimit(device, metadata)

    override val policy: Clock
        get() = helper.store

    /**
     * With allowBlocked false, download sources are checked in BLOCKED mode. Since && binds
     * tighter than ||, a sync is requested when connected, or when allowBlocked is true and
     * helper.isSupported holds.
     */
    fun requestSyncIfConnected(
        allowBlocked: Boolean
    ) {
        val builder = SyncPlan.Builder().apply {
            flushDeviceFiles = true
            checkDeviceFileList = SyncPlan.CheckMode.DEFAULT
            checkDownloadSources = when {
                allowBlocked -> SyncPlan.CheckMode.DEFAULT
                else -> SyncPlan.CheckMode.BLOCKED
            }
            customTransferType = Priority.AUTOMATIC_STANDARD
        }
        if (transferStatusSource != null || allowBlocked && helper.isSupported) {
            requestSync(SyncPlan(builder))
        }
    }

    /**
     * When not connected, the sync is only handed to queueHelper for later, and the callback gets
     * REJECTED with DEVICE_NOT_CONNECTED at once.
     */
    fun requestSync(
        options: SyncPlan,
        result: ((TransferStatus, OperationException?) -> Unit)? = null
    ) {
        val nextActive = transferStatusSource
        if (nextActive == null) {
            queueHelper.launchSync(options.withCustomTransferType())
            logger.warn("requestSync($options) when not connected. Download items will be queued for later")
            result?.invoke(TransferStatus.REJECTED, OperationException(ErrorCode.DEVICE_NOT_CONNECTED, WrappedException("requestSync")))
            return
        }

        scope.launch {
            // Each download source gets half of helper.timeoutMillis in total; withTimeoutOrNull
            // returns null instead of throwing, so startNextItem runs even when a source is slow.
            withTimeoutOrNull(helper.timeoutMillis / 2) {
                helper.deviceInfo.downloadSources.forEach {
                    it.requestSync(device, options)
                }
            }
            startNextItem("requestSync($options)", result)
        }
    }

    override fun onStatusChanged(event: ResourceUpdateEvent) {
        // Round the reported priority up to the next priority band
        val rank = event.activePriority?.toInt()?.let {
            // For example, a reported 15 becomes 19, 25 becomes 29, and 40 stays 40; no reported
            // priority leaves rank null.
            when {
                it <= 19 -> 19
                it <= 29 -> 29
                else -> it
            }
        }

        // A start is considered only when freed space made no-space items retryable, the throttle
        // rejected this rank, or the ad hoc queue has an interrupt reason.
        var canStart = false
        if (event.status == GDIFileAccess.ResourceUpdateNotification.Status.FILE_SPACE_FREED) {
            logger.debug("onResourceUpdated: any no space errors can be re-tried")
            canStart = pendingStore.retryNoSpaceItems()
        }
        if (batchThrottle.isRejected(rank) || adHocQueue.hasInterruptReason) {
            canStart = true
        }
        // An unfinished active transfer ends the handling here, so none of the starting branches
        // below run while an item is running.
        activeTransfer.get()?.let { active ->
            if (!active.isFinished) {
                logger.debug("Ignoring onResourceUpdated: ${active.itemId} is already active")
                return
            }
        }
        when {
            // The bar is one above the rounded rank, so a rank of 19 needs another queued item of
            // at least 20; with no rank the bar falls back to MIN_PRIORITY. The start is delayed
            // by DELAY_MS through scheduledRunner.
            canStart && shouldAttemptSync(rank?.let { it + 1 }, "onResourceUpdated") -> {
                scope.launch {
                    scheduledRunner.runDelayed(DELAY_MS) {
                        startNextItem("onResourceUpdated(${event.status})")
                    }
                }
            }
            !canStart -> {
                logger.debug(
                    "Ignoring onResourceUpdated: no rejected/interrupted transfer"
                )
            }
            else -> {
                logger.debug(
                    "Ignoring onResourceUpdated: no queued items above $rank priority"
                )
            }
        }
    }

    /**
     * @return true if queued items other than the active one reach [minPriority]
     */
    fun shouldAttemptSync(minPriority: Int?, caller: String): Boolean {
        val active = activeTransfer.get()?.itemId
        val batch = batchThrottle.batch
        logger.debug("$caller shouldAttemptSync minPriority=$minPriority, active=$active, batch=$batch")
        // The active item id is passed as the exclusion, so only items other than the active one
        // count.
        return pendingStore.hasOtherItemAtLeast(minPriority ?: MIN_PRIORITY, active, false)
    }

    /**
     * @return a positive number matching the batch or current device connection priority if this
     * item should be cancelled or interrupted given a more important item was detected
     */
    override fun getItemLimit(item: TransferItem): Int? {
        // Peer priorities share a batch with the item's type, and the lowest-ranked peer sets the
        // bar. When another item reaches it, the running batch's rank is returned, or the item's
        // own rank when no batch exists; null means the item should keep running.
        val minPriority = helper.getPeerPriorities(item.transferType).minByOrNull { it.rank }
        if (hasItemAtOrAbove(minPriority?.rank ?: MIN_PRIORITY, item.id)) {
            val minInterruptPriority = batchThrottle.batch
                ?: return item.transferType.rank
            return minInterruptPriority.rank
        }
        return null
    }

    /**
     * @return true if Higher priority candidates with IDs not = argument exist
     */
    private fun hasHigherPriorityCandidate(item: TransferItem): Boolean {
        // Gives false when the item's type has no peer priorities, because the null from
        // minByOrNull falls through to the elvis.
        return item.transferType.run {
            helper.getPeerPriorities(this).minByOrNull { it.rank }
                ?.let { hasItemAtOrAbove(it.rank, item.id) }
        } ?: false
    }

    override fun hasItemAtOrAbove(priority: Int, exclude: UUID?) = pendingStore.hasOtherItemAtLeast(
        priority,
        exclude,
        true
    )

    override fun onBatchDone(item: TransferItem, result: AgentResult) {
        completeTransfer(item, result)
    }

    /**
     * The file is acknowledged with a null result to every download source for PHONE_TO_DEVICE and
     * to every upload destination otherwise, each in its own coroutine so one slow agent does not
     * hold up the others.
     */
    override fun discard(metadata: FileKey) {
        logger.warn("Remove item ${metadata.fileId} with too many retries")
        if (metadata.direction == TransferDirection2.PHONE_TO_DEVICE) {
            helper.deviceInfo.downloadSources.forEach {
                scope.launch {
                    it.acknowledgeFile(device, metadata, null)
                }
            }
        } else {
            helper.deviceInfo.uploadDestinations.forEach {
                scope.launch {
                    it.acknowledgeFile(device, metadata, null)
                }
            }
        }
    }

    /**
     * Only records the result in the store; batch events come from completeBatchFor and
     * completeBatch.
     */
    override fun completeTransfer(item: TransferItem, result: AgentResult) {
        pendingStore.setStatus(item.id, result)
    }

    /**
     * Used as the ad hoc queue's requeue callback; the failure time is cleared before the item
     * goes back into the store.
     */
    private fun requeue(item: TransferItem) {
        item.clearFailureTime()
        pendingStore.enqueue(item)
    }

    /**
     * @return true if every upload destination accepting [metadata] has already processed its data types
     */
    private fun isFullyProcessed(metadata: FileKey): Boolean {
        // An item with no flags, or one that is currently active, is never counted as processed.
        val processedTypes = metadata.flags ?: return false
        if (activeTransfer.get()?.itemId == metadata.fileId) {
            return false
        }
        for (destination in helper.deviceInfo.uploadDestinations) {
            // A destination blocks this only if the flags lack some of its excluded flags and it
            // still reports that the file needs syncing.
            if (!processedTypes.containsAll(destination.storage.excludedFlags) && destination.isFileSyncNeeded(device, metadata)) {
                return false
            }
        }
        return true
    }

    /**
     * Cancelling the throttle's waiter first keeps the batch monitor from timing out now that a
     * file has started; onBatchStartedFunc runs only when notifyStartBatch finds no batch running.
     */
    override fun notifyFileStart(item: TransferItem, onBatchStartedFunc: () -> Unit) {
        batchThrottle.cancelWaiter()
        notifyStartBatch(onBatchStartedFunc)
        notifyDetails(FileTransfer2(device, item, TaskState.STARTED), item.progress)
    }

    /**
     * Progress is dropped unless the throttle says a check is due, which limits how often
     * listeners are called.
     */
    override fun notifyFileProgress(item: TransferItem, bytesTransferred: Long, totalBytes: Long) {
        if (!batchThrottle.isCheckDue()) {
            return
        }
        val progress = ProgressUpdate(device, item.transferType, item.metadata, bytesTransferred, totalBytes)
        item.progress?.onFileTransferProgress(progress)
        eventNotifier.onFileTransferProgress(progress)
        // Batch progress adds up the store's items of the same peer priorities; the last stored
        // percent is passed in and the new percent replaces it.
        val (batchBytes, batchTotal) =
            pendingStore.getProgress(helper.getPeerPriorities(item.transferType), item.id)
        val batchProgress = BatchProgress(
            device,
            item.transferType,
            batchBytes,
            batchTotal,
            batchThrottle.progress.get()
        )
        batchThrottle.progress.set(batchProgress.percent)
        eventNotifier.onProgress(batchProgress)
        // While the app is not visible, a preferred-priority item triggers startNextItem on each
        // progress tick, where getLastItemFor can re-resolve item priorities.
        if (isPreferredPriority(item.transferType)) {
            startNextItem("app backgrounded")
        }
    }

    /**
     * An item without a result is not reported; a terminal event also resets the throttle's delay
     * before listeners are told.
     */
    override fun notifyFile(item: TransferItem, details: FileTransfer2) {
        if (item.result == null) {
            logger.warn("Cannot complete file ${item.id} unknown status")
            return
        }
        if (details.event.isTerminal) {
            batchThrottle.resetDelay()
        }
        notifyDetails(details, item.progress)
    }

    /**
     * The item's own listener is called before the global notifier and the result log.
     */
    override fun notifyDetails(details: FileTransfer2, listener: ResponseListener10?) {
        logger.logDetails("notifyFileEvent", details)
        listener?.onFileTransferStatusChange(details)
        eventNotifier.onFileTransferStatusChange(details)
        itemNotifier.recordDetails(details)
    }

    override fun onConnectionReady(notification: GDICore.ConnectionReadyNotification?) {
        if (transferStatusSource == null) {
            return
        }
        scope.launch {
            // Waiting on the queue sync first means startNextItem sees the refreshed queue.
            queueHelper.launchSync().join()
            startNextItem("device connect")
        }
    }

    override fun onDevicesUpdated(info: List<FileInfo>) {
        if (info.isEmpty()) {
            return
        }
        val policy = helper.deviceInfo
        val destinations = policy.uploadDestinations
        // The delay is worked out once from the current time and the file list, then passed
        // unchanged to every destination.
        val attemptDelay = scheduler.delayFor(System.currentTimeMillis(), info)
        if (attemptDelay != TransferScheduler.Delay.NONE) {
            logger.debug("delayAttempt($attemptDelay)")
        }
        val handled = AtomicBoolean(false)
        val jobs = ConcurrentLinkedQueue<Job>()
        val acceptedIds = ConcurrentLinkedQueue<UUID>()
        for (destination in destinations) {
            // Each destination handles the list in its own coroutine; any non-empty accepted list
            // sets handled.
            jobs.add(scope.launch {
                val accepted = destination.onFileList(device, info, attemptDelay)
                if (accepted.isNotEmpty()) {
                    acceptedIds.addAll(accepted)
                    handled.set(true)
                }
            })
        }
        // checkDownloadQueue runs once, after all destination jobs have joined, and only if at
        // least one destination accepted a file.
        scope.launch {
            jobs.forEach { it.join() }
            if (handled.get()) {
                checkDownloadQueue()
            }
        }
    }

    override fun onError(event: ArchiveEvent) {
        // isFullyProcessed is passed so the store can test each file against the upload
        // destinations; the queue is checked after the event is applied.
        pendingStore.applyArchiveEvent(event, ::isFullyProcessed).also { checkDownloadQueue() }
    }

    /**
     * Starts a batch for the active item's priority unless a batch is already running
     */
    private fun notifyStartBatch(function: () -> Unit): Boolean {
        val batchPriority = synchronized(batchThrottle.lock) {
            if (batchThrottle.hasBatch()) return false

            function()
            activeTransfer.get()?.item?.transferType?.also { priority ->
                batchThrottle.replaceBatch(priority)
            } ?: return false
        }
        monitorBatch()
        logger.info("notifyStartBatch($batchPriority)")
        adHocQueue.clearStaleInterrupt()

        BatchTransfer(
            device = device,
            transferType = batchPriority,
            event = TransferStatus.STARTED,
        ).also {
            eventNotifier.onStatusChange(it)
            itemNotifier.handleStatus(it)
        }
        return true
    }

    /**
     * Runs as the completion callback of an active transfer. An APP_INTERRUPTED item with another
     * candidate at its peer priority keeps the batch open and starts the next item; any other
     * ending closes the batch.
     */
    private fun completeBatchFor(active: ActiveTransfer) {
        val completed = active.item
        val failure = completed.result?.failureException
        when {
            completed.result?.errorType == ErrorCode.APP_INTERRUPTED && hasHigherPriorityCandidate(
                completed
            ) -> {
                logger.debug("transfer interrupted ${completed.result?.errorType} but more items available in current batch")
                scope.launch {
                    startNextItem("continue after app interrupt")
                }
            }
            else -> {
                logger.debug("transfer interrupted ${completed.result?.errorType} ending batch")
                // The throttle records a transfer error only when tryReject reports true.
                val withBatchRetry = active.notifications.tryReject(failure)
                if (withBatchRetry) {
                    batchThrottle.onTransferError(completed.transferType, failure)
                }
                // With a batch running, completeBatch reports it. Without one, the remaining
                // pending items are finished and reported as a REJECTED batch at the completed
                // item's priority. In both cases the active reference is cleared under the lock.
                synchronized(batchThrottle.lock) {
                    if (batchThrottle.hasBatch()) {
                        val batchPriority = batchThrottle.batch ?: completed.transferType
                        completeBatch(batchPriority)
                    } else {
                        completed.transferType.let { completedPriority ->
                            pendingStore.finishPendingItems().let { (size, failures) ->
                                BatchTransfer(
                                    device = device,
                                    transferType = completedPriority,
                                    event = TransferStatus.REJECTED,
                                    failure = failure,
                                    failedFiles = failures,
                                    totalFiles = size,
                                    connected = transferStatusSource != null
                                ).also { freshBatch ->
                                    logger.warn("notifyRejectBatch($completedPriority): $freshBatch")
                                    eventNotifier.onStatusChange(freshBatch)
                                    itemNotifier.handleStatus(freshBatch)
                                }
                            }
                        }
                    }
                    activeTransfer.set(null)
                }
            }
        }
    }


    /**
     * If batch not already completed
     */
    private fun completeBatch(batchPriority: Priority): Boolean {
        // clearBatch returning false means another caller already ended this batch, so only the
        // first caller reports it and false is returned.
        synchronized(batchThrottle.lock) {
            if (!batchThrottle.clearBatch()) return false
            pendingStore.finishPendingItems().let { (size, failures) ->
                BatchTransfer.Builder.create(
                    type = batchPriority,
                    device = device,
                    total = size,
                    connected = transferStatusSource != null
                ).evaluate(failures).applyFilter(helper.deviceInfo, logger).build()
                    .also { batchLog ->
                        when (batchLog.event) {
                            TransferStatus.INTERRUPTED -> logger.warn("notifyCompleteBatch($batchPriority): $batchLog")
                            else ->
                                logger.logErrorOrInfo("notifyCompleteBatch($batchPriority): $batchLog", { batchLog.failure != null })
                        }
                        eventNotifier.onStatusChange(batchLog)
                        itemNotifier.handleStatus(batchLog)

                        // Agents are told the batch finished in a coroutine, so their work does
                        // not run under the lock.
                        scope.launch {
                            finishAgents()
                        }

                        // Every outcome other than SUCCESS, INTERRUPTED included, records a
                        // throttle error and tries to schedule a background retry.
                        if (batchLog.event != TransferStatus.SUCCESS) {
                            batchThrottle.onTransferError(batchLog.transferType, batchLog.failure)
                            try {
                                val policy = helper.deviceInfo
                                // Random whole minutes of jitter on top of the retry delay
                                val backoffTime = delayMillis + Random.nextInt(6) * 60000
                                val context: Context? = policy.context
                                // No retry is scheduled when the policy has no Context; an
                                // exception from scheduling is only logged.
                                context?.let {
                                    scheduler.scheduleBackgroundRetry(
                                        it,
                                        backoffTime,
                                        device.name,
                                        helper.fallback
                                    )
                                }
                            } catch (e: Throwable) {
                                logger.error("Failed to scheduleBackgroundRetry. Retry will occur on next appropriate sync")
                            }
                        } else {
                            batchThrottle.clearBatch()
                        }
                    }
            }
        }
        return true
    }

    /**
     * The whole choice runs under batchThrottle.lock, so two callers cannot pick and start items
     * at the same time.
     */
    private fun startNextItem(
        functionName: String,
        nextActive: ((TransferStatus, OperationException?) -> Unit)? = null
    ) {
        synchronized(batchThrottle.lock) {
            val active = activeTransfer.get()
            // Among equally ranked items the active one is chosen, so it is not interrupted for a peer.
            var nextItem = pendingStore.selectNextItem(uuid = active?.itemId)
            logger.debug("startNextItem: $functionName")
            // While the app is not visible, priorities are re-resolved first, which can choose a
            // different next item.
            if (isPreferredPriority(nextItem?.transferType)) {
                getLastItemFor(active)?.let { last ->
                    nextItem = last
                }
            }
            // With no next item the rank is MIN_PRIORITY, 0, when asking whether the throttle is
            // delaying starts.
            val canStartAt = nextItem?.transferType?.rank ?: MIN_PRIORITY
            val preferredPriority = batchThrottle.isDelayed(canStartAt)
            when (preferredPriority) {
                false -> {}
                else -> {
                    val message = "Device already busy with transfer at least priority " +
                            "${batchThrottle.delayedPriority.get()}"
                    logger.debug("Ignoring startNextItem: $message")
                    // The callback gets REJECTED with DEVICE_IS_BUSY and nothing changes.
                    nextActive?.invoke(TransferStatus.REJECTED, OperationException(ErrorCode.DEVICE_IS_BUSY, message))
                    return
                }
            }

            logger.info("startNextItem: next: $nextItem, current: ${active?.item}")
            // Interrupt the active item when another item should run instead
            var priorityInterrupt = when {
                // A missing or finished active transfer needs no interruption.
                active == null || active.isFinished -> {
                    null
                }
                nextItem != null -> {
                    when (active.item) {
                        // The best item is already running, so the caller is told SKIPPED and
                        // nothing restarts.
                        nextItem -> {
                            startItemIfIdle(nextItem, nextActive)
                            return
                        }
                        else -> {
                            when {
                                // An active item that has a result but is still in the store is
                                // not interrupted.
                                active.item.result != null &&
                                        pendingStore.getItem(active.itemId) != null -> {
                                    null
                                }
                                else -> {
                                    delayFor(nextItem!!.transferType)
                                }
                            }
                        }
                    }
                }
                // With no next item, an active item that has left the store is still interrupted
                // so the batch can end.
                pendingStore.getItem(active.itemId) == null -> {
                    delayFor(null)
                }

                else -> {
                    null
                }
            }

            when (nextItem) {
                null -> {
                    // No item is left, so the active reference is cleared and launchTransfer ends
                    // the batch after any interrupted job finishes.
                    activeTransfer.set(null)
                    launchTransfer(priorityInterrupt, nextActive)
                    return
                }
                else -> {
                    // When a batch is already running, the callback is answered with SKIPPED at
                    // once; the item still starts below.
                    if (batchThrottle.hasBatch()) {
                        nextActive?.let { startItemIfIdle(null, it) }
                    }
                }
            }

            // The ad hoc queue is asked to yield only when the batch logic has not already chosen
            // an item to interrupt.
            if (adHocQueue.activeRequest != null) {
                nextItem?.let {
                    if (priorityInterrupt == null) {
                        priorityInterrupt = adHocQueue.interruptCurrentItem(it.transferType)
                    } else {
                        logger.warn("Unexpected active item for both Batch and AdHocQueue")
                    }
                }
            }

            // nextItem is non-null here because the null case returned above.
            ActiveTransfer.create(this, nextItem!!).also { active ->
                nextActive?.let { active.notifications.setBatchStartCallback(it) }
                swapActiveTransfer(priorityInterrupt, active)
                activeTransfer.set(active)
            }
        }
    }

    /**
     * The JVM monitor is reentrant, so taking the lock again inside startNextItem does not block.
     */
    private fun getLastItemFor(active: ActiveTransfer?): TransferItem? {
        synchronized(batchThrottle.lock) {
            val candidates =
                pendingStore.updateMatching({ item: TransferItem -> item.result == null }) {
                    helper.resolveItemPriority(it, device)
                }
            if (candidates.isEmpty()) return null
            if (active != null && candidates.contains(active.item)) {
                logger.info("Downgrading priority of transfer ${active.item}")
                active.updatePriority()
            }
            val next = pendingStore.selectNextItem(uuid = active?.itemId)
            if (active != null && next != null) {
                // When the selection changes type, the throttle's batch priority is switched from
                // the active item's type to the next item's type if they match its rule.
                batchThrottle.replaceIfMatches(active.item.transferType, next.transferType)
            }
            return next
        }
    }

    /**
     * True only for USER_INITIATED_GENERAL or USER_INITIATED_PREFERRED while the app is not
     * visible; a null priority gives false.
     */
    private fun isPreferredPriority(priority: Priority?) =
        priority in PREFERRED_PRIORITIES && helper.deviceInfo.let { !it.isAppVisible() }

    /**
     * Starts nothing: it logs and answers the callback with REJECTED and SKIPPED.
     */
    private fun startItemIfIdle(
        nextItem: TransferItem?,
        nextActive: ((TransferStatus, OperationException?) -> Unit)?
    ) {
        synchronized(batchThrottle.lock) {
            val batch = batchThrottle.batch
            logger.debug("startNextItem: already processing ${nextItem ?: batch}")
            nextActive?.invoke(
                TransferStatus.REJECTED, OperationException(
                    ErrorCode.SKIPPED,
                    "Sync is already running ${nextItem?.id}"
                )
            )
        }
    }

    /**
     * Cancels the active transfer so that another item can start
     */
    private fun delayFor(priority: Priority?): ActiveTransfer? {
        synchronized(batchThrottle.lock) {
            val interrupted = activeTransfer.get()
            val error = AgentResult.failure(
                ErrorCode.APP_INTERRUPTED
            )
            // The APP_INTERRUPTED result is stored before the cancel, so completeBatchFor sees it
            // when the transfer ends.
            pendingStore.setStatus(interrupted?.itemId, error)
            // The first cancel argument is true when the item has already left the store, or when
            // the new priority has the same rank as the interrupted item.
            interrupted?.cancel(
                pendingStore.getItem(interrupted.itemId) == null
                        || (priority != null && priority.rank == interrupted.item.transferType.rank),
                error.errorType
            )
            logger.debug("startNextItem: interrupt active item ${interrupted?.itemId}")
            // The interrupted transfer, or null, is returned so the caller can wait for its job
            // before the next one starts.
            return interrupted
        }
    }

    private fun launchTransfer(
        priorityInterrupt: ActiveTransfer?,
        nextActive: ((TransferStatus, OperationException?) -> Unit)?
    ) {
        // Waiting for the interrupted job first keeps the batch summary from being built while
        // that item is still ending.
        scope.launch {
            priorityInterrupt?.awaitJob()
            batchThrottle.batch?.let { completeBatch(it) }
        }
    }

    /**
     * Non-blocking call to start active
     */
    private fun swapActiveTransfer(
        priorityInterrupt: ActiveTransfer?,
        active: ActiveTransfer
    ) {
        // peerPriority is read before startNextItem stores the new transfer, so it is the previous
        // transfer's type; only then does the first lambda wait on the interrupted job.
        synchronized(batchThrottle.lock) {
            val peerPriority = activeTransfer.get()?.item?.transferType
            active.start(
                {
                    if (peerPriority != null) {
                        priorityInterrupt?.awaitJob()
                    }
                },
                {
                    scope.launch {
                        monitorBatch()
                    }
                },
                {
                    completeBatchFor(active)
                }
            )
        }
    }

    /**
     * Every agent of every direction is told; a failing agent is logged and the rest still run.
     */
    private suspend fun finishAgents() {
        TransferDirection2.values().forEach { direction ->
            helper.deviceInfo.getAgentsFor(direction).forEach { agent ->
                try {
                    agent.onBatchFinished(device)
                } catch (e: Exception) {
                    logger.error("Failed to finish ${direction.label} Agent", e)
                }
            }
        }
    }

    fun queueOrSendItem(
        item: TransferItem,
        sendAsConfigured: Boolean = true,
        functionName: String? = null
    ) {

        val function = functionName ?: when (item.direction) {
            TransferDirection2.PHONE_TO_DEVICE -> "sendFileToDevice"
            else -> "readFileFromDevice"
        }

        // The item is stored before any connection check, so it stays queued even when the device
        // is offline.
        pendingStore.enqueue(item)

        when (transferStatusSource) {
            null -> {
                logger.warn("$function when not connected. Queued: $item for later")
                FileTransfer2(
                    device,
                    item.transferType,
                    item.metadata,
                    TaskState.REJECTED,
                    error = OperationException(ErrorCode.DEVICE_NOT_CONNECTED, WrappedException(function))
                ).also {
                    item.progress?.onFileTransferStatusChange(it)
                }
            }
            else -> {
                val active = activeTransfer.get()
                // With sendAsConfigured false, a new item starts only when nothing is running;
                // otherwise startNextItem decides whether it interrupts.
                if (sendAsConfigured || active == null || active.isFinished) {
                    startNextItem(function)
                }
                // QUEUED here means startNextItem did not pick the item, so its listener is told
                // it is waiting.
                val status = getTransferStatus(item.id)
                when (status) {
                    TaskState.QUEUED -> {
                        logger.debug("$function when device is busy. Queued: $item for later")
                        val details = FileTransfer2(
                            device, item, TaskState.QUEUED
                        )
                        item.progress?.onFileTransferStatusChange(details)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The store gets the failure before the cancel, and the ad hoc queue's current item is
     * interrupted with the same result.
     */
    private fun cancelActive(functionName: String, result: AgentResult) {
        val active = activeTransfer.get()
        if (active != null) {
            logger.warn("$functionName: cancelling active item ${active.itemId}")
            pendingStore.setStatus(active.itemId, result)
            active.cancel(false, result.errorType)
        }
        adHocQueue.interruptCurrentItem(null, result)
    }

    /**
     * Cancels the item with the given id
     */
    fun cancelTransfer(fileId: UUID, ex: OperationException) {
        val error = ex.failure
        logger.warn("cancelTransfer $fileId - $error")
        val failure = AgentResult.noRetryFailure(ex)
        pendingStore.setStatus(fileId, failure)
        val nonActiveCanceledItem = pendingStore.removeItem(fileId)
        val active = activeTransfer.get()
        when {
            (active?.itemId == fileId) -> {
                if (transferStatusSource != null &&
                    !ex.isDeviceDisconnected()
                ) startNextItem("Active item cancelled")
            }
            nonActiveCanceledItem != null -> {
                nonActiveCanceledItem.progress?.onFileTransferStatusChange(
                    FileTransfer2.create(
                        device,
                        nonActiveCanceledItem,
                        policy
                    )
                )
            }
        }
    }

    /**
     * Returns the job so callers can wait for shutdown. Each step waits for the previous cancel
     * before the store is cleared, and the scope is cancelled last because that also cancels this
     * coroutine.
     */
    fun close(message: String? = null): Job {
        logger.info("close($message)")
        return scope.launch {
            listeners.forEach {
                try {
                    it.onDeviceDisconnected(device)
                } catch (e: Exception) {
                    logger.warn("${it.name} failed onDeviceRemoved")
                }
            }
            val error = AgentResult.failure(
                ErrorCode.DEVICE_REMOVED, message
            )
            val active = activeTransfer.get()
            if (active != null) {
                pendingStore.setStatus(active.itemId, error)
                active.cancel(false, error.errorType)
                logger.info("close() stop active transfer")
            }
            active?.awaitJob()

            adHocQueue.interruptCurrentItem(null, error)?.awaitJob()

            pendingStore.clear()
            CoreTransferUtil.deleteTempFiles(device.unitId)
            scope.cancel("Manager closed")
        }
    }

    // <editor-fold desc="Companion object">
    companion object {
        /**
         * Fallback rank when no priority applies, for example in startNextItem and
         * shouldAttemptSync.
         */
        private const val MIN_PRIORITY = 0
        private val HIGHEST_PRIORITY = Priority.USER_INITIATED_HIGHEST
        val highestPriorityOf: Priority
            get() = HIGHEST_PRIORITY
        private val PREFERRED_PRIORITY = Priority.USER_INITIATED_PREFERRED
        val preferredPriorityOf: Priority
            get() = PREFERRED_PRIORITY

        private val PREFERRED_PRIORITIES = setOf(
            Priority.USER_INITIATED_GENERAL,
            Priority.USER_INITIATED_PREFERRED
        )

        val preferredPriorityList: Set<Priority>
            get() = PREFERRED_PRIORITIES
        /**
         * Wait before onConnectionReady in onDeviceConnected and before the start in
         * onStatusChanged.
         */
        private const val DELAY_MS = 750L
        const val INITIAL_BACKOFF_MS = 500
        const val BATCH_TIMEOUT_MS = 150_000L

        /**
         * REJECTED, INTERRUPTED and SKIPPED log as warnings; other events go through
         * logErrorOrInfo, which is given whether an error is present and whether the event is
         * non-terminal.
         */
        fun Logger.logDetails(caller: String, details: FileTransfer2) {
            val message = "$caller(${details.event}): $details"
            when (details.event) {
                TaskState.REJECTED,
                TaskState.INTERRUPTED,
                TaskState.SKIPPED -> warn(message)
                else -> logErrorOrInfo(message, { details.error != null }, !details.event.isTerminal)
            }
        }
    }
    // </editor-fold>
}
