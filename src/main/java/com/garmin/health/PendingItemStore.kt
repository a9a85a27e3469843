/*
 * Keeps transfer items in an insertion-ordered, synchronized map keyed by UUID and decides which
 * one runs next, when failed ones retry, and which are dropped. Callers enqueue items, take one
 * with selectNextItem, report outcomes through setStatus, then call finishPendingItems to count
 * completions, start or clear backoff and remove spent items. A file-type blocking failure also
 * fails unresolved items whose tags match the failed item. Most operations lock the map itself,
 * and nested calls such as removeItem inside finishPendingItems re-enter the same monitor, which
 * Kotlin's synchronized allows. Failure records gathered between passes share that lock and are
 * drained by finishPendingItems.
 */
package com.garmin.health

import java.util.Collections
import java.util.UUID
import org.slf4j.LoggerFactory

/**
 * debugEnabled only switches on debug logging for adds, removals, blocking and finish passes.
 */
class PendingItemStore(private val config: QueueConfig, private val debugEnabled: Boolean = false) {
    companion object {
        private val LOG = LoggerFactory.getLogger("CFT#CoreTransferQueue")
        /**
         * Denominator that getProgress adds for each item whose totalSize is zero or less.
         */
        const val DEFAULT_TOTAL_SIZE = 100000L
    }

    /**
     * Supplies the backoff delay, the clock, tag lookup and the retry limit, plus a discard
     * callback that finishPendingItems calls when an item runs out of retries.
     */
    interface QueueConfig {
        val delayMillis: Long
        /**
         * delayMillis is added to failureTime and compared with this timestamp, so both must use
         * the same unit.
         */
        val policy: Clock get() = Clock.HOLDER.getDefault()
        /**
         * These tags drive blocking, conflict checks and tag filtering; an empty set makes
         * isBlockedBy fall back to the item's dataType.
         */
        fun getTags(metadata: FileKey): Set<String> = metadata.associatedDataTypes
        fun getMaxRetries(metadata: FileKey): Int

        fun discard(metadata: FileKey)
    }

    /**
     * Internal map of pending Items, mapping item id to Item
     */
    private val pending = Collections.synchronizedMap(LinkedHashMap<UUID, TransferItem>())

    /**
     * Each item goes through enqueue; a non-TransferItem throws and stops the loop, leaving the
     * earlier items queued.
     */
    fun enqueueAll(items: Collection<FileTransfer3>) {
        for (item in items) {
            enqueue(item)
        }
    }

    /**
     * Copies the matching entries into a new LinkedHashMap under the lock, so the returned keys
     * keep insertion order and are not a live view of the pending map.
     */
    fun getIdsForDirection(direction: TransferDirection2): Collection<UUID> =
        synchronized(pending) {
            LinkedHashMap<UUID, TransferItem>().apply {
                pending.forEach { (value, vo) ->
                    if (vo.direction == direction) {
                        put(value, vo)
                    }
                }
            }.keys
        }

    fun removeItem(fileId: UUID): TransferItem? =
        synchronized(pending) {
            // Returns the removed item, or null if the id was unknown. A CANCELLED_BY_APP result
            // is saved as a failure record, because the item will be gone before the next
            // finishPendingItems pass could report it.
            val vo = pending.remove(fileId)
            if (debugEnabled) LOG.debug("remove($fileId), didExist=${vo != null}")
            vo?.closeStreams()
            val result = vo?.result
            if (vo != null && result != null && result.errorType == ErrorCode.CANCELLED_BY_APP) {
                failures.add(FailureRecord.create(vo.metadata, result))
            }
            vo
        }

    /**
     * An item is ready when it has no result, or when it was interrupted and has no backoff
     * running.
     */
    private fun isReadyToStart(vo: TransferItem) = vo.result == null || (vo.failureTime == null && vo.result?.errorType == ErrorCode.APP_INTERRUPTED) // Interrupted items are INSTANTLY retryable

    fun selectNextItem(direction: TransferDirection2? = null, uuid: UUID? = null): TransferItem? =
        synchronized(pending) {
            // Without a requested uuid, clears failureTime on every item whose backoff has passed.
            // This makes an interrupted item ready again; items with other results stay unready.
            // Asking for a specific uuid skips this step.
            if (uuid == null) {
                val timestamp = config.policy.timestamp
                buildList {
                    pending.forEach { (_, vo) -> if (vo.failureTime != null && (isEligible(vo, timestamp))) add(vo) }
                }.forEach {
                    it.clearFailureTime()
                }
            }
            // A null direction matches every item. The comparators nest, so items are ordered by
            // priority rank (higher first), then the requested uuid first, then ad hoc latency
            // first, then older createTime first.
            val selected = pending.values.filter { it.direction == (direction ?: it.direction) && isReadyToStart(it) }.sortedWith(
                TimeTieBreakComparator(
                    FlagTieBreakComparator(
                        FileIdTieBreakComparator(
                            PriorityComparator(),
                            uuid
                        )
                    )
                )
            )
            // A device-to-phone winner is marked cancelled when hasConflictingItem returns true.
            // That happens when another ready item of the same type and direction carries one of
            // its tags. This runs before the item is returned.
            selected.firstOrNull()?.let {
                if (it.direction == TransferDirection2.DEVICE_TO_PHONE) {
                    it.isCancelled = hasConflictingItem(it)
                }
            }
            // The winner is returned even when it has just been marked cancelled.
            selected.firstOrNull()
        }

    /**
     * An item is eligible when its backoff has passed or it is ready to start.
     */
    private fun isEligible(vo: TransferItem, timestamp: Long) = isBackoffElapsed(vo, timestamp) || isReadyToStart(vo)

    class PriorityComparator() : Comparator<TransferItem> {
        // Higher rank sorts first: ranks 3 and 1 give 1 compareTo 3 = -1, so the rank-3 item comes
        // first.
        override fun compare(first: TransferItem, second: TransferItem) = second.transferType.rank compareTo first.transferType.rank
    }

    /**
     * Only when every inner comparator ties does the earlier createTime win.
     */
    class TimeTieBreakComparator(private val comparator: Comparator<TransferItem>) : Comparator<TransferItem> {
        override fun compare(first: TransferItem, second: TransferItem): Int =
            comparator.compare(first, second).let { if (it == 0) first.createTime compareTo second.createTime else it }
    }

    /**
     * The item whose id equals fileId sorts first: with first requested, false compareTo true =
     * -1. A null fileId matches no id, so the step always ties.
     */
    class FileIdTieBreakComparator(private val comparator: Comparator<TransferItem>, private val fileId: UUID?) : Comparator<TransferItem> {
        override fun compare(first: TransferItem, second: TransferItem): Int =
            comparator.compare(first, second)
                .let { if (it == 0) (fileId == second.id) compareTo (fileId == first.id) else it }
    }

    /**
     * An item with ad hoc latency sorts before one without, by the same reversed Boolean
     * comparison.
     */
    class FlagTieBreakComparator(private val comparator: Comparator<TransferItem>) : Comparator<TransferItem> {
        override fun compare(first: TransferItem, second: TransferItem): Int =
            comparator.compare(first, second)
                .let { if (it == 0) second.settings.hasAdHocLatency() compareTo first.settings.hasAdHocLatency() else it }
    }

    /**
     * Backoff has passed once failureTime + delayMillis <= timestamp, so a failureTime of 1000
     * with a delay of 500 is eligible from 1500. A null failureTime means no backoff, and this
     * returns false.
     */
    private fun isBackoffElapsed(
        vo: TransferItem,
        timestamp: Long
    ): Boolean = vo.failureTime?.let { (it + config.delayMillis) <= timestamp } ?: false

    fun getItem(id: UUID): TransferItem? =
        synchronized(pending) {
            pending[id]
        }

    fun getItemsByDirection(direction: TransferDirection2): Collection<TransferItem> =
        synchronized(pending) { pending.values.filter { it.direction == direction } }

    fun enqueue(item: FileTransfer3) {
        // Only TransferItem is accepted, because the store changes the internal state of the
        // items it holds.
        if (item !is TransferItem) throw IllegalArgumentException("Only TransferItem can be queued")
        synchronized(pending) {
            val existing = pending[item.settings.fileId]
            if (debugEnabled) LOG.debug("add(${item.id}), hasExisting=${existing != null}")
            if (existing != null) {
                try {
                    // When a matching entry exists, it absorbs the new item instead of being
                    // replaced. A reconcile exception is only logged, so the old entry stays as it
                    // was.
                    existing.reconcile(item)
                } catch (e: Exception) {
                    LOG.warn("Failed to reconcile item ${e.message} $item")
                }
            } else {
                pending[item.id] = item
                // The new item is already in the map at this point. If any item failed with
                // FILE_TYPE_BLOCKING_FAILURE and its tags match the new item, blockItems uses the
                // new item as the source and the failed item's failureTime. Unresolved items in
                // the same direction that match the new item's tags then share that backoff start.
                val failedMatching = pending.values.firstOrNull { it.result?.resultStatus == TransferOutcome.FILE_TYPE_BLOCKING_FAILURE && isBlockedBy(item, it) }
                failedMatching?.let {
                    blockItems(item, it.failureTime)
                }
            }
        }
    }

    /**
     * Only eligible items that also pass predicate get a new priority, and the changed items are
     * returned.
     */
    fun updateMatching(predicate: (TransferItem) -> Boolean, updateTypeFunc: (TransferItem) -> Priority): Collection<TransferItem> =
        synchronized(pending) {
            val nowNs = config.policy.timestamp
            val matchingAndReady = buildList<TransferItem> {
                pending.forEach { (_, vo) ->
                    if (isEligible(
                            vo,
                            nowNs
                        ) && predicate(vo)
                    ) add(vo)
                }
            }
            matchingAndReady.forEach { TransferType ->
                TransferType.transferType = updateTypeFunc(TransferType)
            }
            matchingAndReady
        }

    fun updateProperties(fileId: UUID, updatedProperties: Map<String, String>) {
        synchronized(pending) {
            // An unknown fileId is ignored.
            pending[fileId]?.let { it.metadata = FileKey.withChanges(it.metadata, properties = updatedProperties) }
        }
    }

    fun applyArchiveEvent(event: ArchiveEvent, shouldRemove: (FileKey) -> Boolean): TransferItem? =
        event.fileId.let { uuid ->
            synchronized(pending) {
                pending[uuid]?.also { vo ->
                    val tags = vo.metadata.flags?.toMutableSet() ?: mutableSetOf()
                    // Tags are removed before they are added, so a tag listed in both removedTags
                    // and addedTags ends up present.
                    event.removedTags.forEach(tags::remove)
                    tags.addAll(event.addedTags)
                    vo.metadata = FileKey.withChanges(vo.metadata, flags = tags)
                    if (shouldRemove(vo.metadata)) {
                        LOG.warn("Remove ${vo.metadata} that was archived on device by another app")
                        // The item is marked ARCHIVED_BY_DEVICE with TREAT_AS_SUCCESS before
                        // removal. It is still returned to the caller after being removed.
                        setStatus(uuid, AgentResult.failureWithStatus(ErrorCode.ARCHIVED_BY_DEVICE, status = TransferOutcome.TREAT_AS_SUCCESS))
                        removeItem(uuid)
                    }
                }
            }
        }

    fun hasOtherItemAtLeast(minPriorityLevel: Int, exceptFileId: UUID? = null, onlyConsiderReady: Boolean = true): Boolean =
        synchronized(pending) {
            val timestamp = config.policy.timestamp
            // Compares intervalSeconds against minPriorityLevel. When onlyConsiderReady is false,
            // items whose backoff has passed also count.
            pending.values.any { exceptFileId != it.id && it.transferType.intervalSeconds >= minPriorityLevel && if (onlyConsiderReady) isReadyToStart(it) else isEligible(it, timestamp) }
        }

    fun setStatus(uuid: UUID?, result: AgentResult) {
        // A null uuid or an unknown id does nothing.
        uuid ?: return
        synchronized(pending) {
            pending[uuid]?.let { vo ->
                vo.updateResult(result)
                when (result.resultStatus) {
                    // A blocking failure spreads at once to matching unresolved items, with no
                    // failureTime given.
                    TransferOutcome.FILE_TYPE_BLOCKING_FAILURE -> blockItems(vo)
                    else -> {}
                }
            }
        }
    }

    fun updateType(id: UUID, type: Priority) {
        synchronized(pending) {
            pending[id]?.transferType = type
        }
    }

    private fun blockItems(item: TransferItem, failureTime: Long? = null) {
        synchronized(pending) {
            // Only items with no result, in the source's direction, whose tags match the source's
            // tags are marked; items that already have a result keep it.
            if (debugEnabled) LOG.debug("blockItems(${item.id}, ${item.dataType})")
            val failedResult =
                OperationException(ErrorCode.SKIPPED, "Skipped with previous failed file")
            pending.values
                .filter { it.result == null && it.direction == item.settings.direction && isBlockedBy(it, item) }
                .forEach {
                    LOG.info("Skip ${it.settings} because failed associated ${item.settings}")
                    it.result = AgentResult(TransferOutcome.FILE_TYPE_BLOCKING_FAILURE, failedResult)
                    it.failureTime = failureTime
                }
        }
    }

    fun getProgress(types: Collection<Priority>, uuid: UUID? = null): Pair<Long, Long> {
        var progress = 0L
        var count = 0L
        synchronized(pending) {
            val active = pending.values.filter { types.contains(it.transferType) }
            active.forEach { item ->
                if (item.totalSize > 0) {
                    // Bytes are capped at totalSize. Example: item A with total 200 and 250
                    // transferred, and item B with total 0 and 40 transferred, give (240, 100200).
                    progress += minOf(item.bytesTransferred, item.totalSize)
                    count += item.totalSize
                } else {
                    progress += item.bytesTransferred
                    count += DEFAULT_TOTAL_SIZE
                }
            }
        }
        return progress to count
    }

    fun recordFailure(failure: ErrorCode, details: String) {
        synchronized(pending) {
            // The record waits in failures until the next finishPendingItems pass returns it.
            failures.add(FailureRecord.create(failure, details))
        }
    }

    private val failures = ArrayList<FailureRecord>()
    fun finishPendingItems(): Pair<Int, List<FailureRecord>> =
        synchronized(pending) {
            if (debugEnabled) LOG.debug("finishPendingItems()")
            // For all pending items that have a result, set or clear the failure time
            // and remove all items that have no retries left
            val completes = mutableListOf<FailureRecord>()
            val pendingItemsToRemove = mutableSetOf<UUID>()
            var numCompleted = 0
            // The time is read once, so every item that starts backoff in this pass gets the same
            // failureTime.
            var nowNs = config.policy.timestamp
            pending.forEach { (_, vo) ->
                (vo.result ?: return@forEach).let { result ->
                    if (vo.failureTime == null) {
                        // An item counts as completed only if it had a result and no backoff
                        // running before this pass.
                        ++numCompleted
                        if (result.resultStatus != TransferOutcome.SUCCESS) {
                            completes += FailureRecord.create(
                                vo.metadata,
                                result
                            )
                        }
                    }

                    // The checks run in order. A status that is not retried is always removed. A
                    // retryable status that has used up its retries is removed and discarded. Terminal
                    // errors never back off. Anything else starts backoff on its first failure, or
                    // has backoff cleared once the delay has passed.
                    if (!result.resultStatus.isSuccess) {
                        pendingItemsToRemove.add(vo.id)
                    } else if (vo.attempts >= config.getMaxRetries(vo.metadata)) {
                        pendingItemsToRemove.add(vo.id)
                        config.discard(vo.metadata)
                    } else if (result.errorType?.isFinal == true) {
                        vo.clearFailureTime(); // never back off these items
                    } else if (vo.failureTime == null && !(result.errorType?.isFinal == true)) {
                        vo.failureTime = nowNs

                        // Retryable results use up an attempt, DEVICE_DISABLED_ITEM resets the
                        // count to 0, and other results leave it unchanged.
                        if (result.isRetryable) {
                            vo.attempts = vo.attempts + 1
                        } else if (result.errorType == ErrorCode.DEVICE_DISABLED_ITEM) {
                            vo.attempts = 0
                        }
                        result.isResetFileRequired.takeIf { it }?.let {
                            // A result that needs the file reset drops the backoff that was just
                            // started.
                            vo.clearFailureTime()
                        }
                    } else {
                        if (isBackoffElapsed(vo, nowNs)) vo.clearFailureTime()
                    }
                }
            }
            // Items are removed after the loop, because removing them during the map's forEach
            // would break the iteration.
            pendingItemsToRemove.forEach { uuid: UUID -> removeItem(uuid) }

            // Records saved by removeItem and recordFailure, including those from this pass's
            // removals, come after the item records and are then cleared.
            completes.addAll(failures)
            failures.clear()
            numCompleted to completes
        }

    fun shiftBackoffForDirection(direction: TransferDirection2, allowedTags: Collection<String>? = null) {
        synchronized(pending) {
            pending.filterValues { item ->
                item.direction == direction &&
                        matchesTags(item.settings, allowedTags) &&
                        item.failureTime != null
            }.values
                .forEach {
                    // Moves backoff back by one delay: failureTime 1000 with a delay of 500
                    // becomes 500, eligible at 1000 instead of 1500.
                    it.failureTime = (it.failureTime ?: 0) - config.delayMillis
                }
        }
    }

    fun matchesTags(metadata: FileKey, allowedTags: Collection<String>?): Boolean =
        allowedTags == null || allowedTags.contains(metadata.dataType) || config.getTags(metadata).any(allowedTags::contains)

    fun retryNoSpaceItems(allowedTags: Collection<String>? = null): Boolean =
        synchronized(pending) {
            pending.filterValues { item ->
                item.direction == TransferDirection2.PHONE_TO_DEVICE && item.result?.errorType == ErrorCode.NO_SPACE && (allowedTags == null || allowedTags.contains(item.dataType)) && item.failureTime != null
            }.values
                .onEach { it.failureTime = (it.failureTime ?: 0L) - config.delayMillis; it.attempts = it.attempts - 1 }.isNotEmpty()
        }

    /**
     * Checks item against the tags of it, using it's dataType when it has no tags.
     */
    private fun isBlockedBy(
        item: TransferItem,
        it: TransferItem
    ) = matchesTags(
        item.settings,
        config.getTags(it.settings).takeIf { it.isNotEmpty() } ?: setOf(it.dataType)
    )

    fun clear() {
        synchronized(pending) {
            // Streams are closed before the items are dropped, and no failure records are made.
            pending.values.forEach { it.closeStreams() }
            pending.clear()
        }
    }

    fun hasConflictingItem(item: TransferItem): Boolean {
        synchronized(pending) {
            val tagsOfOldItem = config.getTags(item.settings)
            // An item without tags never conflicts.
            if (tagsOfOldItem.isEmpty()) return false
            return pending.values
                .any { vo -> vo.id != item.id && vo.transferType == item.transferType && vo.direction == item.direction && vo.metadata.dataType in tagsOfOldItem && isReadyToStart(vo) }
        }
    }

    fun cancelOrphanedDownloads(expected: Collection<UUID>) {
        synchronized(pending) {
            pending
                .filterKeys { it !in expected }
                .filterValues { it.source == TransferSource.DOWNLOAD_AGENT }
                .toList()
                .forEach { (fileId, item) ->
                    removeItem(fileId)
                    // The entries are copied to a list before removal. The result is set only
                    // after removeItem runs, so these removals create no CANCELLED_BY_APP failure
                    // record unless the item already had that result.
                    item.updateResult(
                        AgentResult.failure(
                            ErrorCode.CANCELLED_BY_APP,
                            "removeUnknownDownloads"
                        )
                    )
                }
        }
    }
}
