package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess
import java.util.concurrent.TimeoutException
import org.slf4j.Logger

// region Exceptions
/**
 * Attempts to recursively find the HTTP response code of this exception or its causes.
 *
 * @return the HTTP response code if available
 */
fun OperationException.findErrorCode(): Int? =
    (this as? UrlSource)?.code
        ?: (cause as? UrlSource)?.code
        ?: (cause as? OperationException)?.findErrorCode()

/** Attempts to recursively find the URL from HTTP errors. */
internal fun findUrl(exception: OperationException): String?
{
    return (exception as? UrlSource)?.url ?:
    (exception.cause as? UrlSource)?.url ?:
    (exception.cause as? OperationException)?.let { findUrl(it) }
}

/** False if the failure's error code is annotated as [Experimental], true otherwise or if the lookup fails. */
internal fun OperationException.isReportable(): Boolean {
    // Reflection looks up the enum constant's field by name so its annotations can be read; any
    // lookup error counts as reportable.
    return try {
        val fieldName = failure.declaringJavaClass.getField(failure.name)
        !fieldName.isAnnotationPresent(Experimental::class.java)
    } catch (e: Throwable) {
        true
    }
}

internal fun OperationException.isDeviceDisconnected(): Boolean = when (failure) {
    ErrorCode.DEVICE_NOT_CONNECTED,
    ErrorCode.DEVICE_CONNECTION_LOST,
    ErrorCode.DEVICE_REMOVED -> true
    else -> false
}

/**
 * Attempts to find an underlying reason for the exception
 *
 * @return the reason if available
 */
internal fun OperationException.findCauseDetail(): DownloadError? {
    // Walks the whole cause chain, skipping the receiver itself, and returns the first
    // RequestFailedException that carries a reason.
    var deviceCat: Throwable? = cause
    while (deviceCat != null) {
        (deviceCat as? RequestFailedException)?.failure?.let { return it }
        deviceCat = deviceCat.cause
    }
    return null
}

/**
 * Attempts to find an underlying reason for the failure
 *
 * @return the reason if available
 */
internal fun OperationException.findFailureReason(): GDIFileAccess.TransferStatusRequest.FailureReason? {
    // Same walk as above, but the first FileTransferException with a reason wins, even when a
    // deeper one also has one.
    var deviceCat: Throwable? = cause
    while (deviceCat != null) {
        (deviceCat as? FileTransferException)?.reason?.let { return it }
        deviceCat = deviceCat.cause
    }
    return null
}

/**
 * Attempts to find an underlying cause of [clazz] within the given exception
 * @return the found cause or null if not found
 */
@Suppress("UNCHECKED_CAST")
fun <T : Throwable> OperationException.findCause(clazz: Class<T>): T? {
    // The receiver itself is never matched; only its causes are checked, nearest first.
    var cause: Throwable? = this.cause
    while (cause != null) {
        if (clazz.isInstance(cause)) {
            return cause as T
        }
        cause = cause.cause
    }
    return null
}

/**
 * Logs at warn if [isWarning] returned true, otherwise at debug if [acceptBarks] is set, else at info
 */
internal fun Logger.logWarnOrDebug(
    msg: String,
    isWarning: () -> Boolean,
    acceptBarks: Boolean = true,
) {
    when {
        isWarning() -> warn(msg)
        acceptBarks -> debug(msg)
        else -> info(msg)
    }
}

// endregion

// region DeviceInfo

/** Reports whether this device supports file sync. */
val DeviceInfo.supportsFileSync: Boolean
    get() = supportedProfiles.contains(90)


/** Return the transfer metadata for the FileInfo. */
internal fun FileInfo.toMetadata(): FileKey {
    return FileKey(id, dataType, TransferDirection2.DEVICE_TO_PHONE, size, flags)
}
// endregion

// region DeviceSyncAgent

/**
 * Whether this agent accepts the specified file for [DeviceFileRequester] and [DownloadRequest] objects;
 * true for other agent types or if the check throws.
 */
fun DeviceSyncHandler.canHandle(device: DeviceInfo, metadata: FileKey): Boolean {
    return when (this) {
        is DeviceFileRequester -> runCatching { isFileSyncNeeded(device, metadata) }
        is DownloadRequest -> runCatching { accepts(device, metadata) }
        else -> Result.success(true)
    }.getOrDefault(true)
}

/** Return a unique device key of the DeviceInfo (part number + name). */
fun DeviceInfo.deviceKey() = "$partNumber/$name"

/** Select the priority. */
fun Collection<DeviceSyncHandler>.selectPriority(
    metadata: FileKey,
    device: DeviceInfo
): Priority {
    // For outgoing files every handler must be a DownloadRequest, for incoming ones a DeviceFileRequester;
    // an empty collection skips both checks and falls through to UTILITY_SILENT.
    if (metadata.direction == TransferDirection2.PHONE_TO_DEVICE && isNotEmpty()) {
        require(all{it is DownloadRequest}) {"Download file priority requested from non-DownloadSourceAgent"}
    }
    if (metadata.direction == TransferDirection2.DEVICE_TO_PHONE && isNotEmpty()) {
        require(all{it is DeviceFileRequester})  {"Upload file priority requested from non-UploadDestinationAgent"}
    }
    val accepting = filter { it.canHandle(device, metadata) }
    // An explicit per-type handler mapping wins outright; the generic per-field priorities are
    // only consulted when no accepting handler maps this data type.
    return accepting.mapNotNull { it.handlers[metadata.dataType]?.toAutomationMode() }
        .maxByOrNull { it.rank }
        ?: (accepting.map { it.getPriorityFor(metadata, device) }
            .maxByOrNull { it.rank } ?: Priority.UTILITY_SILENT)
}

fun DeviceSyncHandler.getPriorityFor(metadata: FileKey, device: DeviceInfo): Priority {
    val basePriority = getPriorityForType(metadata.dataType)
    // Starts from the data type's own priority and raises it to the highest-ranked supported
    // field, so a field can only lift, never lower, the result.
    return getSupportedFields(metadata, device).asSequence()
        .map { getPriorityForType(it) }
        .fold(basePriority) { pri, it -> if (pri.rank < it.rank) it else pri }
}

/** Return the priority for a type. */
private fun DeviceSyncHandler.getPriorityForType(type: String): Priority {
    return (handlers[type] ?: capabilities).toAutomationMode()
}

fun DeviceConfig.getPeerPriorities(type: Priority): Collection<Priority> {
    return deviceInfo.batchConfig.transferTypeGroups.firstOrNull { type in it } ?: setOf(type)
}

/**
 * Keeps the receiver unless the candidate ranks strictly higher and the receiver's interval
 * exceeds 19 seconds; a receiver polling every 19 seconds or faster is never replaced.
 */
infix fun Priority.pick(candidate: Priority?): Priority {
    return when {
        (candidate == null ||
                candidate.rank <= rank ||
                intervalSeconds <= 19) -> this
        else -> candidate
    }
}

/**
 * Specifies an intended user-visible priority for this [item] to be prioritized as.
 */
fun DeviceConfig.resolvePriority(item: TransferItem, device: DeviceInfo, userVisibleType: Priority): Priority {
   // Ad hoc latency overrides handler lookup; if the latency is present but yields no clamp, the
   // item keeps its own priority.
   val basePriority = if (item.metadata.hasAdHocLatency()) {
        item.metadata.adHocLatency?.clampPriority(userVisibleType) ?: item.transferType
    } else {
        val handlers = deviceInfo.getAgentsFor(item.direction)
        val implPriority = handlers.selectPriority(item.metadata, device)
        implPriority pick userVisibleType
    }
    // The resolved priority is only used if it outranks the item's current one, so this call never
    // downgrades an item.
    return basePriority.takeIf { basePriority.rank > item.transferType.rank } ?: item.transferType
}

/** Resolve the priority. */
fun DeviceConfig.resolveItemPriority(item: TransferItem, device: DeviceInfo): Priority {
    return when {
        item.metadata.hasAdHocLatency() -> item.transferType
        else -> when (item.transferType) {
            Priority.USER_INITIATED_HIGHEST -> item.transferType
            // A preferred user request is mapped down to the automatic preferred level; only the
            // highest user level is kept as is.
            Priority.USER_INITIATED_PREFERRED -> Priority.AUTOMATIC_PREFERRED
            else -> deviceInfo.getAgentsFor(item.direction).selectPriority(item.metadata, device)
        }
    }
}


// endregion

// region FilterOptions
/**
 * True if the metadata's data type is not in [FilterOptions.dataTypes], or if its flags share one
 * with [FilterOptions.excludedFlags], false otherwise.
 */
internal fun FilterOptions.matchesFilter(metadata: FileKey): Boolean {
    // A null type list means every type passes this check; only a non-null list that lacks the
    // type returns true early.
    dataTypes?.let { if (!it.contains(metadata.dataType)) return true }
    // Copies the flags so a null flag set behaves as empty and yields false.
    return HashSet(metadata.flags ?: emptySet()).intersect(excludedFlags.toSet()).isNotEmpty()
}
// endregion

// region AgentResult

/** Pick a result. */
fun Collection<AgentResult?>.pickResult(default: AgentResult): AgentResult {
    // Sorting by status ordinal makes every later firstOrNull pick the candidate with the lowest
    // ordinal among its matches.
    val candidates = filterNotNull().sortedWith(compareBy { it.resultStatus.ordinal })
    if (candidates.size == 1) {
        return candidates.first()
    }
    if (candidates.isEmpty()) {
        return default
    }
    // Preference order is any retryable failure, then any result with an error type, then any
    // non-SUCCESS status, then the first sorted candidate.
    return candidates.firstOrNull { it.resultStatus.isSuccess }
        ?: candidates.firstOrNull { it.errorType != null }
        ?: candidates.firstOrNull { it.resultStatus != TransferOutcome.SUCCESS } // report first failure
        ?: candidates.firstOrNull() ?: default
}
// endregion

// region FileItem

/** Return a description for the fit type. */
internal fun String.describeFitType(): String {
    val name = when(this) {
        "FIT_TYPE_2" -> "SETTINGS"
        "FIT_TYPE_4" -> "ACTIVITY"
        "FIT_TYPE_5" -> "WORKOUTS"
        "FIT_TYPE_6" -> "COURSES"
        "FIT_TYPE_7" -> "SCHEDULES"
        "FIT_TYPE_20" -> "ACTIVITY_SUMMARY"
        "FIT_TYPE_32" -> "MONITORING_B"
        "FIT_TYPE_34" -> "SEGMENTS"
        "FIT_TYPE_41" -> "SETTINGS_CHANGE"
        "FIT_TYPE_44" -> "BIOMETRIC"
        "FIT_TYPE_11" -> "GOALS"
        "FIT_TYPE_39" -> "TRUE_UP"
        "FIT_TYPE_49" -> "SLEEP_DATA"
        "FIT_TYPE_57" -> "SPORT_BACKUPS"
        else -> null
    }
    // Known types render as name plus number, e.g. "FIT_TYPE_4" becomes "ACTIVITY(4)"; unknown
    // strings are returned unchanged.
    return name?.let{"$it(${replace("FIT_TYPE_", "")})"} ?: this
}

/**
 * Logs at error if [isError] returned true, otherwise at debug if [acceptBarks] is set, else at info
 */
internal fun Logger.logErrorOrInfo(
    msg: String,
    isError: () -> Boolean,
    acceptBarks: Boolean = true,
) {
    when {
        isError() -> error(msg)
        acceptBarks -> debug(msg)
        else -> info(msg)
    }
}
// endregion

// region BatchTransfer

/**
 * Return true if the batch has started, or was rejected but counts as skipped: with a configuration,
 * when its channel for the device reports entries; without one, when the failure is [ErrorCode.SKIPPED].
 */
internal fun BatchTransfer.isStartedOrSkipped(config: TransferConnection? = CoreTransferHelper.getInstance()): Boolean {
    if (event == TransferStatus.STARTED)
        return true
    if (event != TransferStatus.REJECTED)
        return false
    // With a configuration the stored failure code is ignored; only whether the device's channel
    // reports entries decides.
    return if (config != null) {
        config.openChannel(device.name)?.activeRequest != null
    } else {
        failure?.failure == ErrorCode.SKIPPED
    }
}

/** Monitor a timeout on the given download. */
@Throws(TimeoutException::class)
internal suspend fun DataSource3?.runWithTimeout(onTimeout: () -> Unit, timeoutSeconds: Long) {
    if (this != null) {
        // The same value is passed once in seconds and once multiplied to milliseconds, e.g. 30
        // becomes 30 and 30000.
        PolledProgressMonitor<Unit>(onTimeout, timeoutSeconds, timeoutSeconds * 1000).run { this@runWithTimeout.read() }
    }
}

/**
 * Apply an agent result handling failures. Returns null if the handler does not accept the item's
 * file, and the unchanged [result] if there is nothing the handler may modify.
 */
internal fun applyAgentResult(
    handler: DeviceSyncHandler, device: DeviceInfo, item: TransferItem, result: AgentResult, logger: Logger
): AgentResult? {
    val original = result.failureException
    // Final failures are left alone except for ad hoc agents, which may still rewrite them.
    if (original == null || (original.failure.isFinal && handler !is AdHocTransferAgent)) {
        return result
    }
    // Runs after the early return, so a result without failure is returned even when the handler
    // would not accept the file.
    if (!handler.canHandle(device, item.metadata)) {
        return null
    }
    if (item.metadata.hasAdHocLatency() && handler !is AdHocTransferAgent) {
        logger.warn("Non-Ad Hoc agent ${handler.name} may modify Ad Hoc result ${item.id}")
    }
    val modified = try {
        handler.handleException(device, item.metadata, result)?.let {
            val replaced = it.failureException
            // A replacement with the same error code is accepted even when unreportable.
            if (replaced != null && !replaced.isReportable() && original.failure != replaced.failure) {
                // an unreportable replacement with another error code is ignored; keep the original failure
                logger.warn("Ignoring invalid modifyTransferError for ${item.id} exception ${replaced}")
                AgentResult(it.resultStatus, result.failureException)
            } else {
                it
            }
        }
    } catch (e: Exception) {
        // A throwing handler falls back to the unmodified result below rather than propagating.
        null
    }
    return modified ?: result
}

/**
 * Acknowledges the file with this agent if it accepts it.
 *
 * If the acknowledgment throws, a successful result without failure is replaced by a
 * [TransferOutcome.TREAT_AS_SUCCESS] result carrying the failure; other results are returned unchanged.
 */
internal suspend fun DownloadRequest.acknowledgeResult(
    device: DeviceInfo, item: TransferItem,
    result: AgentResult,
    logger: Logger
): AgentResult {
    return try {
        // If the agent does not accept the file no acknowledgment is sent and the result passes
        // through untouched.
        takeIf {
            it.accepts(device, item.metadata)
        }?.acknowledgeFile(device, item.metadata, result.failureException)
        result
    } catch (e: Exception) {
        logger.warn("Unexpected agent ack failure ${item.id}", e)
        when {
            // Only a clean success is rewritten; results that already failed or carry a failure
            // keep their own outcome.
            result.resultStatus != TransferOutcome.SUCCESS -> result
            result.failureException != null -> result
            else -> AgentResult.resultFromException(
                e as? OperationException ?: OperationException(ErrorCode.AGENT_INTERNAL_ERROR, e),
                TransferOutcome.TREAT_AS_SUCCESS
            )
        }
    }
}

// endregion
