/*
 * Builds and maintains the transfer queue of one device in a PendingItemStore. Device-to-phone
 * uploads come from listing the device's files and asking each upload destination which files it
 * needs. Phone-to-device downloads come from listing each download source. The entry points
 * launchSync, queueAllItems and scheduleQueueUpdate start work through launchJob, which runs each
 * block under one mutex and records it as queueJob; populateQueue then runs the upload and
 * download checks side by side on the shared scope and waits for both. State kept between runs is
 * the last successful sync timestamps, which let checks be skipped inside a retry window, and
 * uploadPriorities, which narrows later listings and decides whether launchSync repopulates or
 * only refreshes. Most listing failures are logged and recorded in the store instead of being
 * thrown out of the job.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Manages the creation of jobs in the queue for each agent.
 *
 * A new list of [FileTransfer3] items can be generated for the queue by calling [launchSync].
 */
class AgentQueueHelper(
    val pendingStore: PendingItemStore,
    private val device: DeviceInfo,
    private val helper: DeviceConfig,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineName("AgentQueueHelper"))
) {

    private val logger: Logger = LoggerFactory.getLogger("CFT#AgentQueueHelper@${device.name}")
    /**
     * Every block passed to launchJob runs inside this lock's withLock, so queue jobs started
     * through launchJob do not overlap.
     */
    private val queueMutex = JobMutex()

    // Most recently launched queue job, read under the lock
    var queueJob: Job? = null
        /**
         * Synchronized like launchJob, so a reader sees either the previous job or the fully
         * assigned new one.
         */
        @Synchronized get
        private set

    // Transaction id of the last device file listing per file source filter
    val uploadPriorities = ConcurrentHashMap<FilterOptions, Int>()

    // Track the last time a device or phone queue populator ran
    // To prevent repetition of certain actions spammed within a short time
    private var lastDeviceSyncId: Long? = null
    /**
     * Public and only set after a successful, non-cache-preferred download check;
     * scheduleQueueUpdate compares it to its own start time.
     */
    var lastPhoneSyncId: Long? = null

    // Minimum time between automatic upload and download checks
    private val deviceRetryWindow = helper.deviceInfo.resolveFailurePolicy().getFailureDelayMs()
    /**
     * Both windows are read once at construction, so later policy changes on deviceInfo do not
     * affect this instance.
     */
    private val phoneRetryWindow = helper.deviceInfo.resolveFailurePolicy().getTimeoutMs()

    /**
     * With both ids null, isWithinRetryWindow returns true, so the next checks run. With
     * uploadPriorities empty, listFiles sends no stored transaction id, and launchSync goes back
     * to a full populateQueue.
     */
    private fun resetListings() {
        logger.debug("reset to get full file listings")
        lastDeviceSyncId = null
        lastPhoneSyncId = null
        uploadPriorities.clear()
    }

    /**
     * Queue the cached files of this device's unit.
     */
    @Synchronized
    fun queueAllItems() {
        // Runs under the queue mutex like other jobs. It builds CACHE-sourced downloads from the
        // entries already stored for this unit, without contacting any source.
        launchJob {
            val requests = helper.deviceInfo.downloadSources
            val new = CoreTransferUtil.listSourceEntries(device.unitId).map { (fileId, path) ->
                FileTransfer3.createDownload(
                    fileId,
                    path,
                    requests.selectPriority(fileId, device),
                    TransferSource.CACHE,
                    helper.store
                )
            }
            pendingStore.enqueueAll(new)
        }
    }

    // Lists the files of a single download source and creates queue items for them
    @Throws(OperationException::class)
    private suspend fun createDownloadItems(
        request: DownloadRequest,
        syncOptions: SyncPlan,
    ): Collection<FileTransfer3> {
        // Collects one download per listed file. At most MAX_ATTEMPTS URL sources are prepared,
        // and only successful ensureDownloaded calls count toward that limit.
        val result = mutableListOf<FileTransfer3>()

        logger.info("createDownloadItems() for ${request.name}")
        try {
            var attempts = 0
            // Cache-preferred plans ask the source to list cached URLs; every other preference
            // lists without them.
            val cacheUrls = syncOptions.preferCachedSources == SyncPlan.CacheSourcePreference.DOWNLOAD_CACHE_PREFERRED
            // Files are sorted by descending rank so that the limited URL preparation goes to the
            // highest-priority files first.
            request.listFiles(device, cacheUrls)
                .sortedByDescending { request.getPriorityFor(it.first, device).rank }
                .forEach { (meta, source) ->
                    val priority = syncOptions.resolvePriority(
                        priority = request.getPriorityFor(meta, device),
                        metadata = meta
                    )
                    result.add(
                        FileTransfer3.createDownload(
                            meta,
                            source,
                            priority,
                            TransferSource.DOWNLOAD_AGENT,
                            helper.store
                        )
                    )
                    // A failed ensureDownloaded does not use up an attempt, so the next URL source
                    // is tried. With three successes, later files are still queued, but their
                    // sources are not prepared.
                    if (source is UrlDataSource && attempts < MAX_ATTEMPTS) {
                        if (source.ensureDownloaded()) {
                            attempts += 1
                        }
                    }
                }
            return result
        } catch (e: Exception) {
            // Reportable OperationExceptions pass through unchanged. Network errors become
            // NETWORK_UNAVAILABLE, and everything else, including non-reportable
            // OperationExceptions, becomes SOURCE_LIST_FILES_FAILED.
            when {
                e is OperationException && e.isReportable() -> throw e
                e is NetworkException -> throw OperationException(
                    ErrorCode.NETWORK_UNAVAILABLE,
                    "DownloadAgent listFiles failed: ${e.message}", e
                )

                else -> throw OperationException(
                    ErrorCode.SOURCE_LIST_FILES_FAILED,
                    "DownloadAgent listFiles failed: ${e.message}", e
                )
            }
        }
    }

    /**
     * Queue all files listed from the download sources for the current device.
     */
    private suspend fun checkDeviceUpdates(
        syncOptions: SyncPlan
    ) {
        // success turns false if any source fails. lastSyncId stays null when there are no
        // download sources or none succeeded.
        var success = true
        var lastSyncId: Long? = null
        val existing = hashSetOf<UUID>()

        // supervisorScope keeps one failing async from cancelling the other sources. Results are
        // awaited in source order, and each successful list is enqueued as soon as it arrives.
        supervisorScope {
            // Queue updates for all supported download sources
            helper.deviceInfo.downloadSources.map { source ->
                async { createDownloadItems(source, syncOptions) }
            }.forEach {
                try {
                    val result = it.await()
                    pendingStore.enqueueAll(result)
                    existing.addAll(result.map { it.id })
                    lastSyncId = helper.store.timestamp
                } catch (e: OperationException) {
                    reportErrorInstance(e.failure, e.detail ?: e.cause?.message ?: e.failure.toString())
                    success = false
                } catch (e: CancellationException) {
                    reportErrorInstance(
                        ErrorCode.SOURCE_LIST_FILES_FAILED,
                        e.message ?: "queueAllDownloadItems cancelled"
                    )
                    success = false
                }
            }
        }
        // Orphan cancellation runs only when every source succeeded, so a failed source's queued
        // items are not treated as orphans. The set holds only this run's item ids.
        if (success && lastSyncId != null) {
            pendingStore.cancelOrphanedDownloads(existing)
            // Store the time of the last successful download queue creation
            if (syncOptions.preferCachedSources != SyncPlan.CacheSourcePreference.DOWNLOAD_CACHE_PREFERRED) {
                // Cache-preferred runs do not refresh the timestamp, so they never push back the
                // next full download check.
                this.lastPhoneSyncId = lastSyncId
            }
            notifyDirection(TransferDirection2.PHONE_TO_DEVICE)
        }
    }

    /**
     * Lists the device files and queues uploads, remembering when this last succeeded
     * so that checks are skipped if one occurred recently
     */
    private suspend fun resolveLastSyncIds(syncOptions: SyncPlan?) {
        // Captured before listing. Notification happens only when no transaction ids were stored
        // yet, which is the first listing after start or after resetListings.
        var shouldNotify = uploadPriorities.isNotEmpty()
        val defaultSources = helper.deviceInfo.uploadDestinations.filter {
            FilterOptions.defaultDataTypes == it.storage.dataTypes
        }
        val customSources = helper.deviceInfo.uploadDestinations.filter {
            it.storage.dataTypes?.isNotEmpty() ?: false
        }
        // Destinations whose data types equal the defaults are listed separately from those with
        // their own non-empty types. A destination matching both filters is listed twice, and one
        // matching neither is not listed.
        var result: Long? = listDeviceFiles(defaultSources, syncOptions)

        val customResult = listDeviceFiles(customSources, syncOptions)
        // When both groups exist, the default result counts only if the custom listing also
        // succeeded. For example, default 5000 with custom null gives null, and lastDeviceSyncId
        // is left unchanged.
        result = when {
            defaultSources.isEmpty() -> customResult
            customSources.isEmpty() -> result
            else -> customResult?.let { result }
        }

        result?.let {
            this.lastDeviceSyncId = it
            if (!shouldNotify) {
                notifyDirection(TransferDirection2.DEVICE_TO_PHONE)
            }
        }
    }

    /**
     * Expands the plan, then may start an upload check and a download check on coroutineScope. It
     * waits for both and finally re-prioritises ad hoc items. Each check is skipped when BLOCKED,
     * or when its mode is DEFAULT and its retry window has not passed.
     */
    suspend fun populateQueue(
        syncOptions: SyncPlan
    ) {
        val syncPlan = syncOptions.expandDataTypes(helper.deviceInfo, device)
        logger.info("populateQueue(${syncPlan.customTransferType ?: ""}): $syncPlan")
        // NO_CACHE_ALLOWED forces both checks and full device listings by clearing the stored ids
        // first.
        if (syncPlan.preferCachedSources == SyncPlan.CacheSourcePreference.NO_CACHE_ALLOWED) {
            resetListings()
        }
        val checkUploads = when {
            syncPlan.checkDeviceFileList == SyncPlan.CheckMode.BLOCKED -> null
            else -> {
                if (syncPlan.flushDeviceFiles) {
                    // Ask every file source to request new files from the device
                    helper.deviceInfo.uploadDestinations.forEach {
                        // A failing destination is only logged, so the remaining destinations are
                        // still asked and the check continues.
                        try {
                            it.requestNewDeviceFiles(device, syncPlan.customTransferType ?: Priority.AUTOMATIC_ALLOWED)
                        } catch (e: Exception) {
                            logger.error("Failed to request new items from device ${device.name}")
                        }
                    }
                }
                // Only custom types with an interval of at least 30 seconds shift the backoff. For
                // example, 60 shifts it, while 10 or no custom type does not.
                if ((syncPlan.customTransferType?.intervalSeconds ?: 0) >= PRIORITY_THRESHOLD) {
                    pendingStore.shiftBackoffForDirection(TransferDirection2.DEVICE_TO_PHONE, syncPlan.uploadDataTypes)
                }
                // Any non-DEFAULT mode checks regardless of timing. For example, with last id
                // 1000, a window of 500 and a store time of 1600, 1500 <= 1600 lets a DEFAULT
                // check run.
                val shouldCheck = syncPlan.checkDeviceFileList != SyncPlan.CheckMode.DEFAULT ||
                        isWithinRetryWindow(lastDeviceSyncId, deviceRetryWindow)
                if (shouldCheck) {
                    // Launched on coroutineScope rather than as a child of the caller, so both
                    // checks run concurrently. Cancelling the calling job does not cancel them.
                    coroutineScope.launch {
                        resolveLastSyncIds(syncPlan)
                    }
                } else {
                    logger.debug("populateQueue skip upload check since one occurred recently")
                    null
                }
            }
        }
        val callbackDownloads = when {
            syncPlan.checkDownloadSources == SyncPlan.CheckMode.BLOCKED -> null
            else -> {
                if ((syncPlan.customTransferType?.intervalSeconds ?: 0) >= PRIORITY_THRESHOLD) {
                    pendingStore.shiftBackoffForDirection(TransferDirection2.PHONE_TO_DEVICE, syncPlan.downloadDataTypes)
                }
                val shouldCheck = syncPlan.checkDownloadSources != SyncPlan.CheckMode.DEFAULT ||
                        isWithinRetryWindow(lastPhoneSyncId, phoneRetryWindow)
                if (shouldCheck) {
                    coroutineScope.launch {
                        checkDeviceUpdates(syncPlan)
                    }
                } else {
                    logger.debug("populateQueue skip download check since one occurred recently")
                    null
                }
            }
        }

        // Both checks must finish before the priority pass below, so items queued by them are
        // included in it.
        checkUploads?.join()
        callbackDownloads?.join()

        // Now update the remaining outgoing items based on this sync plan
        (syncPlan.customTransferType ?: Priority.UTILITY_SILENT).also { request ->
            if (request.intervalSeconds >= PRIORITY_THRESHOLD) {
                // Without a custom type, UTILITY_SILENT decides whether this pass runs. Only
                // stored items whose metadata has ad hoc latency are re-prioritised.
                pendingStore.updateMatching({ it.metadata.hasAdHocLatency() }) {
                    helper.resolvePriority(it, device, request)
                }
            }
        }
    }

    /**
     * Launch the queue process to fill the queue
     */
    @Synchronized
    fun launchSync(
        syncOptions: SyncPlan? = null
    ): Job = launchJob {
        // An explicit plan always repopulates. Without one, an empty uploadPriorities, which means
        // no listing has succeeded yet, repopulates with a default plan.
        if (syncOptions != null) {
            populateQueue(syncOptions)
        } else if (uploadPriorities.values.firstOrNull() == null) {
            populateQueue(SyncPlan())
        } else {
            // Re-list the device files from the last known listing
            refreshDeviceFileList()
        }
    }

    /**
     * Returns true when there is no previous run or the window has fully passed. The check is
     * lastSyncId + window <= current store timestamp, so equality already counts as passed.
     */
    private fun isWithinRetryWindow(lastSyncId: Long?, windowMillis: Long): Boolean {
        lastSyncId ?: return true
        return lastSyncId + windowMillis <= helper.store.timestamp
    }

    private suspend fun listDeviceFiles(
        fileSources: List<DeviceFileRequester>,
        syncOptions: SyncPlan?
    ): Long? {
        // An empty group returns null, and resolveLastSyncIds treats that as "no listing" for the
        // group.
        if (fileSources.isEmpty()) {
            return null
        }
        // A device rejection of the data-type filter triggers one retry without the filter. Any
        // other failure, or a failed retry, is recorded and gives null.
        val result = (try {
            listFiles(fileSources)
        } catch (e: Exception) {
            if (e !is ItemListException || e.status !in setOf(
                    GDIFileAccess.ItemListResponse.Status.FAIL_TOO_MANY_INCLUDE_TYPES,
                    GDIFileAccess.ItemListResponse.Status.FAIL_INVALID_DATA_TYPE
                )
            ) {
                reportErrorInstance(ErrorCode.DEVICE_LIST_FILES_FAILED, e.message ?: "listFiles failed")
                return null
            }
            // The device rejected the data type filter, list again without it
            try {
                listFiles(fileSources, orUse = false)
            } catch (retryError: Exception) {
                reportErrorInstance(ErrorCode.DEVICE_LIST_FILES_FAILED, retryError.message ?: "listFiles failed")
                return null
            }
        }) ?: return null
        // The listing timestamp is returned only after the upload items are queued. Queueing
        // errors are recorded and turn into a null result.
        try {
            queueUploadItems(fileSources, syncOptions, result)
            return helper.store.timestamp
        } catch (e: OperationException) {
            reportErrorInstance(e.failure, e.detail ?: e.cause?.message ?: e.failure.toString())
        } catch (e: CancellationException) {
            reportErrorInstance(ErrorCode.DEVICE_LIST_FILES_FAILED, e.message ?: "doPopulateQueue cancelled")
        }
        return null
    }

    private suspend fun refreshDeviceFileList() {
        // The smallest stored transaction id across all filters is used, so the refresh covers
        // changes since the oldest listing.
        val priority = uploadPriorities.values.minOrNull()
            ?: run {
                logger.info("Skip refreshDeviceFileList, queue not yet populated")
                return
            }
        // Lists and queues for all destinations with a null plan, which triggers remnant cleanup
        // in queueUploadItems. Failures are only logged, not recorded in the store.
        try {
            listFiles(helper.deviceInfo.uploadDestinations, priority = priority)?.also { result ->
                queueUploadItems(helper.deviceInfo.uploadDestinations, null, result)
            }
        } catch (e: Exception) {
            logger.warn("Failed refreshDeviceFileList: ${e.message}")
        }
    }

    private suspend fun listFiles(
        fileSources: List<DeviceFileRequester>,
        orUse: Boolean = true,
        priority: Int? = null
    ): ListResult? {
        // Excluded flags are always combined from all given sources, whatever orUse is.
        val uploadExcludes = fileSources.flatMap { it.storage.excludedFlags }

        // Data types are only included when every source defines them
        val orParts = if (orUse && fileSources.all { it.storage.dataTypes != null }) {
            // For example, sources with types [A] and [B] give [A, B]. If any source has null
            // types, the whole data-type filter is dropped.
            fileSources.flatMap { it.storage.dataTypes.orEmpty() }
        } else {
            null
        }

        // An explicit priority is used as the transaction id. Otherwise the smallest stored id of
        // these sources is used, but only when every source has one; for example, 7 and 9 give 7,
        // and one missing gives null.
        val filterOptions = when {
            priority != null -> FilterOptions(
                emptySet(),
                uploadExcludes,
                orParts,
                priority
            )

            else -> FilterOptions(
                uploadExcludes,
                helper.deviceInfo.uploadDestinations.flatMap { it.storage.excludedFlags },
                orParts,
                fileSources.map { uploadPriorities[it.storage] }.takeIf {
                    it.none { it == null }
                }?.filterNotNull()?.minOrNull()
            )
        }

        logger.info("listFiles($filterOptions) for ${describeItems(fileSources)}")
        // When no connection is found for the device name, nothing is listed and null is returned.
        val connection = helper.getProperty(device.name)
        return connection?.listFiles(filterOptions)
    }

    @Throws(OperationException::class)
    private suspend fun queueUploadItems(
        fileSources: List<DeviceFileRequester>,
        syncOptions: SyncPlan?,
        result: ListResult
    ) {
        val uploadItems = mutableListOf<FileTransfer3>()
        logger.info("queueUploadItems for ${describeItems(fileSources)} - ${result.files.size} files, transactionId=${result.token}")
        try {
            // Ids already queued for device-to-phone, read once before any item is built in this
            // call.
            val facet = pendingStore.getIdsForDirection(TransferDirection2.DEVICE_TO_PHONE)
            // Files that no upload agent takes and that are not queued yet
            val ignoredIds = mutableSetOf<FileInfo>()
            fileSources.forEach { agent ->
                agent.handleDevice(device)
                result.files.forEach { file ->
                    file.toMetadata().also { metadata ->
                        if (agent.isFileSyncNeeded(device, metadata)) {
                            val priority = syncOptions.resolvePriority(
                                priority = agent.getPriorityFor(metadata, device),
                                metadata = metadata
                            )
                            uploadItems.add(
                                FileTransfer3.createUpload(
                                    metadata,
                                    agent.buildFileRequest(device, metadata),
                                    priority,
                                    TransferSource.UPLOAD_AGENT,
                                    helper.store
                                )
                            )
                            // A file skipped by an earlier agent but taken by this one is dropped
                            // from the warning set. The same file taken by two agents yields two
                            // upload items.
                            ignoredIds.remove(file)
                        } else {
                            // GDXml files and files already queued are never warned about.
                            if (metadata.dataType != "GDXml" && !facet.contains(metadata.fileId)) {
                                ignoredIds.add(file)
                            }
                        }
                    }
                }
                // Transaction ids are stored only for plan-driven listings, so a refresh does not
                // move the ids it started from.
                if (syncOptions != null) {
                    uploadPriorities[agent.storage] = result.token
                }
            }

            ignoredIds.forEach { ignored ->
                logger.warn("Skip $ignored, Not relevant to current upload agents")
            }
            // A refresh removes every listed file no agent took, both from the store and,
            // asynchronously, from the unit's stored files.
            if (syncOptions == null) {
                val remnant = result.files.filter { file ->
                    uploadItems.none { it.id == file.id }
                }
                remnant.forEach { file ->
                    pendingStore.removeItem(file.id)
                }
                coroutineScope.launch {
                    CoreTransferUtil.deleteFiles(device.unitId, remnant)
                }
            }
            // The pass is limited to device-to-phone items matching the plan's upload data types.
            val syncPriority = syncOptions?.customTransferType ?: Priority.UTILITY_SILENT
            if (syncPriority.intervalSeconds >= PRIORITY_THRESHOLD) {
                pendingStore.updateMatching({ isDeviceToPhoneItem(it, syncOptions?.uploadDataTypes) }) {
                    helper.resolvePriority(it, device, syncPriority)
                }
            }
            // New items are enqueued only after the re-prioritisation pass and are added in one
            // call.
            pendingStore.enqueueAll(uploadItems)
        } catch (e: Exception) {
            // The same mapping as on the download side: reportable errors pass through, and others
            // become AGENT_INTERNAL_ERROR.
            if (e is OperationException && e.isReportable()) throw e
            else throw OperationException(
                ErrorCode.AGENT_INTERNAL_ERROR,
                "UploadAgent item filtering failed: ${e.message}", e
            )
        }
    }

    private fun isDeviceToPhoneItem(item: FileTransfer3, collection: Collection<String>?): Boolean {
        return item.direction == TransferDirection2.DEVICE_TO_PHONE && pendingStore.matchesTags(item.settings, collection)
    }

    private fun SyncPlan?.resolvePriority(
        priority: Priority,
        metadata: FileKey
    ): Priority {
        // Uses the plan's data types for the file's direction; a null plan gives null for both
        // values.
        val target = this?.getDataTypes(metadata.direction)
        val override = this?.customTransferType
        // The base priority is kept without a plan or custom type, or when the plan names an empty
        // type list. A null type list still continues to the override.
        if (this == null || override == null || (target != null && target.isEmpty())) {
            return priority
        }
        // When the file does not match the target tags, pick receives null instead of the
        // override.
        return priority pick override.takeIf { pendingStore.matchesTags(metadata, target) }
    }

    /**
     * Compares only counts, so any list as long as all destinations prints "ALL".
     */
    private fun describeItems(fileSources: List<DeviceFileRequester>) =
        if (helper.deviceInfo.uploadDestinations.size == fileSources.size) "ALL" else fileSources.joinToString { it.name }

    /**
     * Records the metadata of the queued items of one direction for this unit
     */
    private fun notifyDirection(direction: TransferDirection2) {
        // The settings are collected now, on the calling thread, and the deletion for this unit
        // runs later on the scope.
        val dataTypes = pendingStore.getItemsByDirection(direction).map { it.settings }
        coroutineScope.launch {
            CoreTransferUtil.deleteUnexpectedFiles(device.unitId, dataTypes, direction)
        }
    }

    /**
     * Every reported failure is both logged and recorded in the pending store.
     */
    private fun reportErrorInstance(code: ErrorCode, message: String) {
        logger.error("$code - $message")
        pendingStore.recordFailure(code, message)
    }

    /**
     * Synchronized so the launch and the queueJob assignment happen together, as seen by other
     * synchronized callers.
     */
    @Synchronized
    private fun launchJob(block: suspend () -> Unit) =
        coroutineScope.launch { queueMutex.withLock { block() } }.apply { queueJob = this }

    /**
     * Checks the download sources after [seconds] unless a download check ran meanwhile, then calls [onQueueUpdate]
     */
    fun scheduleQueueUpdate(seconds: Long = 10, onQueueUpdate: () -> Unit = {}) {
        coroutineScope.launch {
            // The start time is captured before the delay, so only a download check recorded after
            // scheduling cancels this one.
            val start = helper.store.timestamp
            delay(seconds * 1000)
            // If a job is already launched, wait for it to finish first
            queueJob?.join()
            // When skipped, onQueueUpdate is not called. For example, with seconds 10 the delay is
            // 10000 ms, and any later lastPhoneSyncId beats start.
            if (this@AgentQueueHelper.lastPhoneSyncId?.let { it > start } == true) {
                logger.debug("Skipping scheduled download queue check since one occurred within last ${seconds}s")
                return@launch
            }
            // Device listing is blocked, and the download check is FORCED, so the retry window
            // does not apply.
            val syncPlan = SyncPlan(SyncPlan.Builder(
                checkDeviceFileList = SyncPlan.CheckMode.BLOCKED,
                checkDownloadSources = SyncPlan.CheckMode.FORCED
            ))
            // Waits for the new job, which queues behind any running job on the mutex, before
            // calling onQueueUpdate.
            launchSync(syncPlan).join()
            onQueueUpdate()
        }
    }

    /**
     * For example, an interval of exactly 30 seconds passes PRIORITY_THRESHOLD and 29 does not.
     * MAX_ATTEMPTS counts successful preparations, not tries.
     */
    companion object {
        // Maximum number of URL sources prepared while creating download items of one source
        private const val MAX_ATTEMPTS = 3

        // Custom priorities with at least this interval re-prioritise the queued items
        private const val PRIORITY_THRESHOLD = 30
    }
}
