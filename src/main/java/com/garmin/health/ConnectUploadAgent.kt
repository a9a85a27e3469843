/*
 * Uploads files read from a device to a remote endpoint and turns each HTTP response into a
 * transfer outcome. handleDevice creates the per-device UploadState and loads the OMT data-type
 * list, and isFileSyncNeeded filters files. requestFilesWithMetadata uploads through availability
 * and may poll a 202's Location header, inline or in a job on scope. processUploadResponse and
 * recordUploadResult map status codes, notify ImportResultHandler listeners and mark the device
 * complete, and onBatchFinished joins those jobs and may trigger a download-queue check.
 * uploadStates is guarded by stateLock and uploadableTypes by the listeners set, and initialize
 * must run first because helper is lateinit.
 */
package com.garmin.health

import com.garmin.health.ErrorCode.CONSENT_NOT_GRANTED
import com.garmin.health.ErrorCode.DESTINATION_LOAD_FAILED
import com.garmin.health.ErrorCode.DESTINATION_TIMEOUT
import com.garmin.health.ErrorCode.NETWORK_UNAVAILABLE
import com.garmin.health.ErrorCode.RESOURCE_UNAVAILABLE
import com.garmin.health.NotificationPriority.PREFERRED
import com.garmin.health.NotificationPriority.SILENT
import com.garmin.health.NotificationPriority.STANDARD
import com.garmin.health.TransferOutcome.FILE_TYPE_BLOCKING_FAILURE
import com.garmin.health.TransferOutcome.NON_BLOCKING_FAILURE
import com.garmin.health.TransferOutcome.NO_RETRY_FAILURE
import com.garmin.health.TransferOutcome.SUCCESS
import com.garmin.health.TransferOutcome.TREAT_AS_SUCCESS
import com.garmin.proto.generated.GDIGarminConnect
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Priorities, data-type filters and retry policy are fixed at construction. A null
 * allowedDataTypes disables the allow-list check and a null blockedDataTypes blocks nothing,
 * because isFileSyncNeeded compares the nullable contains result with false or true. autoRetry
 * lets the last file of a batch poll a 202 inline. When availability is null, a DataSyncController
 * is built whose callbacks read uploadEnvironment only when invoked, so helper need not be set
 * yet.
 */
open class ConnectUploadAgent(
    override val capabilities: NotificationPriority = STANDARD,
    override val handlers: Map<String, NotificationPriority> = DEFAULT_PRIORITIES,
    val allowedDataTypes: Collection<String>? = FilterOptions.defaultDataTypes,
    val blockedDataTypes: Collection<String>? = FilterOptions.noDataTypes,
    protected val autoRetry: Boolean = true,
    protected val clock: Clock = Clock.HOLDER.getDefault(),
    availability: RemoteSyncApi? = null,
) : DeviceFileRequester, TransferListener, DeviceEventListener3 {
    /**
     * Always uses STANDARD capabilities and the default clock, and passes no availability, so the
     * DataSyncController fallback is built.
     */
    constructor(
        perDataTypePriority: Map<String, NotificationPriority> = DEFAULT_PRIORITIES,
        allowedDataTypes: Collection<String>? = FilterOptions.defaultDataTypes,
        blockedDataTypes: Collection<String>? = FilterOptions.noDataTypes,
        autoRetry: Boolean = true,
    ) : this(STANDARD, perDataTypePriority, allowedDataTypes, blockedDataTypes, autoRetry, Clock.HOLDER.getDefault())

    companion object {
        // Six hours in milliseconds (6 × 60 × 60 × 1000 = 21,600,000). handleDevice asks for a
        // fresh OMT list once this much time has passed since the last successful load.
        const val OMT_CACHE_MS = 6 * 60 * 60 * 1000

        // Upper bound on how long requestFilesWithMetadata waits for a background status job
        // before it falls back to the raw 202 response.
        const val JOIN_TIMEOUT_MS = 2000L

        // 45,000 ms, used twice in monitorProcessingUrl: as the total polling budget from the
        // first check, and as the largest server-supplied retry delay accepted as is.
        const val MAX_PROCESSING_WAIT_MS = 45 * 1000

        // processUploadResponse matches this before the retry-code branch, so a 412 always carries
        // the CONSENT_NOT_GRANTED failure code, while buildUploadResult maps it to
        // TREAT_AS_SUCCESS.
        const val CONSENT_NOT_GRANTED_CODE = 412

        // Serves both as the only file-type UUID in storage and as the flag that makes
        // isFileSyncNeeded skip a file.
        val DEFAULT_FILE_TYPE_UUID = FileTransferManager3.SENTINEL_UUID

        // Default per-data-type priorities passed as handlers; types not listed get no entry from
        // this map.
        val DEFAULT_PRIORITIES =
            mapOf(
                "FIT_TYPE_4" to PREFERRED,
                "ErrorShutdownReports" to SILENT,
                "IQErrorReports" to SILENT,
                "FIT_TYPE_52" to SILENT,
                "ULFLogs" to SILENT,
            )

        val DEFERRED_DATA_TYPES =
            setOf(
                "FIT_TYPE_32",
                "FIT_TYPE_49",
            )

        const val PREFERRED_DATA_TYPE = "FIT_TYPE_4"

        // A set of four names: the two deferred types, the preferred type and "FIT_TYPE_35".
        val specialDataTypes = DEFERRED_DATA_TYPES + PREFERRED_DATA_TYPE + "FIT_TYPE_35"

        val logger: Logger = LoggerFactory.getLogger("GCFT#UploadAgent")

        // Only 415 returns true; processUploadResponse uses this to set the retryable flag of the
        // failure.
        fun isInvalidContent(statusCode: Int) =
            when (statusCode) {
                415 -> true
                else -> false
            }

        // Pure mapping from a status code to an outcome and a log message, used for final
        // responses and for the log line of each poll. -1 stands for no response, and any unlisted
        // code falls to NON_BLOCKING_FAILURE. For example, 409 gives TREAT_AS_SUCCESS and 429
        // gives FILE_TYPE_BLOCKING_FAILURE for that file type.
        fun buildUploadResult(
            id: UUID,
            statusCode: Int,
            endpoint: String,
        ): Pair<TransferOutcome, String> =
            when (statusCode) {
                200, 201 -> SUCCESS to "File $id was uploaded successfully $statusCode!"
                202 -> SUCCESS to "File $id was uploaded but not yet processed."
                204 ->
                    TREAT_AS_SUCCESS to
                        "File $id is skipped. Code=$statusCode (Empty content) sent to $endpoint."
                409 ->
                    TREAT_AS_SUCCESS to
                        "File $id was accepted but previously uploaded $statusCode to $endpoint"
                412 ->
                    TREAT_AS_SUCCESS to "GC does not have consent granted for file $statusCode for $endpoint"
                400 ->
                    NO_RETRY_FAILURE to
                        "Server is not able to process the uploaded file $id. Code=$statusCode."
                406 ->
                    NO_RETRY_FAILURE to
                        "File $id was not accepted as a valid fit file $statusCode to $endpoint"
                413 ->
                    NO_RETRY_FAILURE to
                        "File $id was not accepted because it is too large $statusCode to $endpoint"
                415 ->
                    NON_BLOCKING_FAILURE to
                        "File $id was not accepted because of invalid file content/type $statusCode to $endpoint"
                419 ->
                    TREAT_AS_SUCCESS to
                        "File $id was not accepted because device is not associated with current user $statusCode to $endpoint"
                429 ->
                    FILE_TYPE_BLOCKING_FAILURE to
                        "Too many requests $statusCode for $endpoint"
                -1 ->
                    NON_BLOCKING_FAILURE to "Response unavailable for $endpoint"
                else -> NON_BLOCKING_FAILURE to "Unexpected response code $statusCode for $endpoint"
            }
    }

    /**
     * Set by initialize. uploadEnvironment, the isBackgroundSync callback, onBatchFinished and
     * recordUploadResult all read it, so any of them called before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: TransferConnection

    /**
     * One timestamp for the whole agent, not per device; 0 means never loaded and forces a load. A
     * load for one device therefore restarts the six-hour window for every device.
     */
    private var lastOmtLoadMillis = 0L

    /**
     * SupervisorJob keeps a failing status or callback job from cancelling its siblings. The IO
     * dispatcher suits the network polling and listener callbacks launched here.
     */
    protected val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("ConnectUploadAgent"))

    /**
     * Always merged into uploadableTypes, so FIT_TYPE_4 counts as uploadable even when no listener
     * is registered.
     */
    open val defaultDataTypes: Set<String> = setOf("FIT_TYPE_4")

    val availability: RemoteSyncApi =
        availability ?: DataSyncController(
            object : UploadEndpointConfig.UploadConfigCallback {
                // Throws IllegalStateException through error when there is no session provider.
                override fun getEnvironment() =
                    uploadEnvironment.serverDelegate.sessionProvider
                        ?: error("Environment not available. Not signed in")

                override fun getOverrideUrl(): String? {
                    val srv = uploadEnvironment.serverDelegate
                    return (srv as? ServiceConnector)?.config?.overrideUrl
                }

                // A sync counts as background whenever the app is not visible.
                override fun isBackgroundSync(): Boolean = !helper.configuration.isAppVisible()

                override fun getClientId(): String = uploadEnvironment.omtClientId
            },
        ) {
            uploadEnvironment
        }

    /**
     * Recomputed from helper on every access, so it reflects the current configuration and needs
     * initialize to have run.
     */
    private val uploadEnvironment: TransferSyncService
        get() = getConnectTransferConfiguration(helper)

    private val stateLock = Object()

    /**
     * Keyed by device.name. An entry is created in handleDevice and removed in onDeviceReady.
     * Every use goes through ?., so updates for a device without an entry do nothing.
     */
    private val uploadStates = HashMap<String, UploadState>()

    private class UploadState {
        // Pairs of data type and status-check job, added in requestFilesWithMetadata and drained
        // by cancelDeviceUploads.
        val pendingJobs = mutableListOf<Pair<String, Job>>()

        // Set by recordUploadResult when a supported data type succeeds; onBatchFinished reads and
        // resets it in one locked step.
        var complete = false

        // Network or resource failure from an earlier upload. While it is set and availability is
        // not supported or not active, later uploads for the device return it without a request.
        // cancelDeviceUploads clears it.
        var lastError: OperationException? = null
    }

    /**
     * A copy-on-write set lets onFileReceived iterate without locking. The set also serves as the
     * monitor for uploadableTypes.
     */
    private val listeners = CopyOnWriteArraySet<ImportResultHandler>()
    override val name = "GCUploadAgent"

    /**
     * Union of every listener's pending names and defaultDataTypes. For example, a single listener
     * pending ["FIT_TYPE_32"] gives {"FIT_TYPE_32", "FIT_TYPE_4"}. It is recomputed on handler add
     * or remove and the first time handleDevice sees a device.
     */
    var uploadableTypes: Set<String> = emptySet()
        get() = synchronized(listeners) { field }
        set(value) =
            synchronized(listeners) {
                field = value
            }

    /**
     * Read from the remote config on each access. recordUploadResult sets the complete flag only
     * for these types.
     */
    protected val supportedDataTypes: Collection<String>
        get() = uploadEnvironment.transferRemoteConfig.getTrueUpDataTypes()

    /**
     * Read from the remote config on each access. These types share supported fields in
     * getSupportedFields and get special join order in cancelDeviceUploads.
     */
    protected val retryDataTypes: Set<String>
        get() = uploadEnvironment.transferRemoteConfig.getWellnessDataTypes()

    /**
     * The setter takes the same monitor again, which JVM monitors allow because they are
     * reentrant.
     */
    private fun updateUploadableTypes() =
        synchronized(listeners) {
            val names = listeners.flatMap { it.getPendingNames() }
            uploadableTypes = (names + defaultDataTypes).toSet()
        }

    // Waits for the device's pending status checks; the last job of a retry data type is joined last.
    private suspend fun cancelDeviceUploads(device: DeviceInfo) {
        val jobs = mutableListOf<Job>()
        synchronized(stateLock) {
            // Clearing the earlier failure lets the next batch try uploads for this device again.
            uploadStates[device.name]?.lastError = null

            // Only the last retry-type job is kept for joining. Earlier retry-type jobs are
            // dropped from the list without a join and keep running in scope.
            val retryJob =
                uploadStates[device.name]
                    ?.pendingJobs
                    ?.lastOrNull { retryDataTypes.contains(it.first) }
                    ?.second

            // Non-retry jobs are joined in the order they were added.
            uploadStates[device.name]
                ?.pendingJobs
                ?.filterNot { retryDataTypes.contains(it.first) }
                ?.forEach { jobs += it.second }

            retryJob?.let { jobs += it }

            // Emptying the list here means the next batch starts with no pending jobs.
            uploadStates[device.name]?.pendingJobs?.clear()
        }
        // Joins happen outside stateLock because the jobs themselves take stateLock in
        // recordUploadResult. Joining while holding it would block them.
        jobs.forEach {
            try {
                // Exceptions from a join are swallowed, so one failed job does not stop waiting
                // for the rest.
                it.join()
            } catch (_: Exception) {
            }
        }
    }

    override suspend fun handleDevice(device: DeviceInfo) {
        synchronized(stateLock) {
            // Only the first call for a device creates its state and refreshes uploadableTypes.
            if (uploadStates[device.name] == null) {
                uploadStates[device.name] = UploadState()
                updateUploadableTypes()
            }
        }
        // Example: with a last load at 1,000, a reload is requested once clock.timestamp reaches
        // 1,000 + 21,600,000 = 21,601,000.
        val loadOmt =
            lastOmtLoadMillis == 0L || lastOmtLoadMillis + OMT_CACHE_MS <= clock.timestamp
        try {
            // listFiles is called on every visit, and loadOmt only tells it whether to refresh.
            val dataTypes = availability.listFiles(device, loadOmt)
            if (loadOmt) {
                // The timestamp moves only after listFiles returns, so a failed load is retried on
                // the next call.
                lastOmtLoadMillis = clock.timestamp
                logger.debug(
                    "OMT Defined DataTypes for device ${device.unitId}: " +
                        "[${dataTypes.joinToString { it.describeFitType() }}]",
                )
            }
        } catch (t: Exception) {
            logger.warn("Failed to load OMT DataTypes", t)
            // A NetworkException becomes NETWORK_UNAVAILABLE, an OperationException passes through
            // unchanged, and anything else becomes DESTINATION_LOAD_FAILED.
            when (t) {
                is NetworkException -> throw OperationException(NETWORK_UNAVAILABLE, t)
                is OperationException -> throw t
                else -> throw OperationException(DESTINATION_LOAD_FAILED, t)
            }
        }
    }

    /**
     * Does nothing when the environment lacks realtime support or uploads are disabled.
     */
    override suspend fun requestNewDeviceFiles(device: DeviceInfo, priority: Priority) {
        if (!uploadEnvironment.supportsRealtime()) return
        if (!uploadEnvironment.isEnabled) return
        // Failures of the request are ignored.
        runCatching {
            DeviceManager2.requireInstance()
                .get(device.name, ConnectTransferService::class.java)
                ?.sendCutWellnessFilesRequest(
                    if (priority.rank >= Priority.USER_INITIATED_GENERAL.rank) {
                        GDIGarminConnect.Priority.USER_INITIATED
                    } else {
                        GDIGarminConnect.Priority.STANDARD
                    },
                )
        }
    }

    override suspend fun onBatchFinished(device: DeviceInfo) {
        // Pending status jobs must finish first, since they may set the complete flag read below.
        cancelDeviceUploads(device)

        val needsRefresh =
            synchronized(stateLock) {
                if (uploadStates[device.name]?.complete == true) {
                    uploadStates[device.name]?.complete = false
                    true
                } else {
                    false
                }
            }
        if (needsRefresh) {
            logger.info(
                "Uploads for ${device.unitId} may have queued downloads. " +
                    "Request sync for new download items",
            )
            // The checkDownloadQueue call on the opened channel follows the log line about requesting a
            // sync for new download items.
            helper.openChannel(device.name)?.checkDownloadQueue()
        }
    }

    override suspend fun requestFilesWithMetadata(
        device: DeviceInfo,
        request: SettingsProvider,
        source: ByteStream,
    ): AgentResult {
        // A missing endpoint throws before the enabled check, so it is an exception rather than an
        // AgentResult.
        val endpoint =
            availability.buildUrl(device, request.settings)
                ?: throw IllegalStateException("No endpoint for ${request.settings.fileId}")
        if (!uploadEnvironment.isEnabled) {
            // With uploads disabled, a CONSENT_NOT_GRANTED result is returned without contacting
            // the server.
            return AgentResult.resultFromException(
                OperationException(
                    CONSENT_NOT_GRANTED,
                    "App specifically disabled uploads",
                ),
            )
        }
        synchronized(stateLock) {
            val preErr = uploadStates[device.name]?.lastError
            // Only a device that failed before and still shows availability as unsupported or
            // inactive is short-circuited. Once both recover, the upload is tried even if
            // lastError is still set.
            if (preErr != null && (!availability.isSupported || !availability.isActive)) {
                logger.warn(
                    "Previous network/GC unavailable failure, " +
                        "skip uploadFile(${device.unitId}, ${request.settings.fileId}) to $endpoint",
                )
                return AgentResult.resultFromException(
                    OperationException(
                        preErr.failure,
                        "Previous network/GC unavailable failure",
                        preErr,
                    ),
                )
            }
        }
        logger.info("uploadFile(${device.unitId}, ${request.settings.fileId}) to $endpoint")

        // The first flag marks a background upload, which holds when the app is not visible.
        val headers = SyncResponseUtil.buildSyncHeaders(!uploadEnvironment.isAppVisible(), request.isEnabled)
        val dataResponse = availability.uploadData(device, request, source, endpoint, headers)
        val failure =
            when {
                // Order matters. Cancellation is checked first, and responses served from cache
                // skip both availability checks.
                dataResponse.isCancelled -> {
                    logger.warn(
                        "No internet, unable to uploadFile(${device.unitId}, " +
                            "${request.settings.fileId}) to $endpoint",
                    )
                    AgentResult.resultFromException(
                        OperationException(NETWORK_UNAVAILABLE, dataResponse.exception),
                    )
                }
                !dataResponse.isFromCache && !availability.isSupported -> {
                    logger.warn(
                        "No network availability, unable to uploadFile(${device.unitId}, " +
                            "${request.settings.fileId}) to $endpoint",
                    )
                    AgentResult.resultFromException(
                        OperationException(NETWORK_UNAVAILABLE, dataResponse.exception),
                    )
                }
                !dataResponse.isFromCache && !availability.isActive -> {
                    logger.warn(
                        "GC unavailable, unable to uploadFile(${device.unitId}, " +
                            "${request.settings.fileId}) to $endpoint",
                    )
                    AgentResult.resultFromException(
                        OperationException(RESOURCE_UNAVAILABLE, dataResponse.exception),
                    )
                }
                else -> null
            }

        failure?.let { fail ->
            synchronized(stateLock) {
                uploadStates[device.name]?.lastError = fail.failureException
            }
            return fail
        }

        var result: AgentResult? = null
        // A 202 takes one of three paths. The last file with autoRetry polls inline and returns
        // that result. A non-last, non-uploadable type with supported fields skips polling.
        // Everything else polls in a background job.
        if (dataResponse.statusCode == 202) {
            if (request.isEnabled && autoRetry) {
                return monitorProcessingUrl(device, dataResponse, endpoint, request.settings)
            }
            val supported = getSupportedFields(request.settings, device)
            // In the skip path the raw 202 is processed below. It maps to SUCCESS, and
            // recordUploadResult does not notify listeners for a 202 success.
            if (supported.isNotEmpty() && !request.isEnabled &&
                !uploadableTypes.contains(request.settings.dataType)
            ) {
                if (!request.isEnabled) {
                    logger.debug(
                        "Skip status check non-last file ${request.settings.fileId} to $endpoint",
                    )
                }
            } else {
                val statusJob =
                    synchronized(stateLock) {
                        // The job is launched and registered under stateLock, so
                        // cancelDeviceUploads cannot take its snapshot between launch and
                        // registration.
                        val job =
                            scope.launch {
                                // If the job finishes within JOIN_TIMEOUT_MS its result is
                                // returned. Otherwise the job keeps running and is joined in
                                // onBatchFinished.
                                result =
                                    monitorProcessingUrl(
                                        device,
                                        dataResponse,
                                        endpoint,
                                        request.settings,
                                    )
                            }
                        uploadStates[device.name]?.pendingJobs?.add(request.settings.dataType to job)
                        job
                    }
                // Wait briefly so a quick status result can be returned directly.
                try {
                    withTimeout(JOIN_TIMEOUT_MS) { statusJob.join() }
                } catch (_: Exception) {
                }
            }
        }
        return result ?: processUploadResponse(device, request.settings, dataResponse, endpoint)
    }

    /**
     * Blocks the calling thread on the IO dispatcher and returns a description string. Any
     * Exception from listFiles is reported in that string instead of being thrown.
     */
    override fun getDeviceFilePath(device: DeviceInfo): String = runBlocking(Dispatchers.IO) {
        try {
            "Uploadable=[" + availability.listFiles(device, false).joinToString() + "]"
        } catch (t: Exception) {
            "Uploadable=Unknown[${t.message}]"
        }
    }

    override fun getSupportedFields(metadata: FileKey, device: DeviceInfo): Set<String> {
        // For a retry data type the whole retry set is returned, so the type is grouped with the
        // other retry types. Other types use the interface default.
        return if (retryDataTypes.contains(metadata.dataType)) {
            retryDataTypes
        } else {
            super<DeviceFileRequester>.getSupportedFields(metadata, device)
        }
    }

    override fun buildFileRequest(device: DeviceInfo, metadata: FileKey): SyncSession =
        super.buildFileRequest(device, metadata)

    /**
     * A retryable result for a type with supported fields is turned into
     * FILE_TYPE_BLOCKING_FAILURE, so the rest of that type waits.
     */
    override fun handleException(device: DeviceInfo, metadata: FileKey, exception: AgentResult): AgentResult? {
        // Results without a failure exception are left entirely to the interface default.
        val failure = exception.failureException ?: return super<DeviceFileRequester>.handleException(device, metadata, exception)
        if (exception.resultStatus.isSuccess &&
            exception.resultStatus != FILE_TYPE_BLOCKING_FAILURE &&
            getSupportedFields(metadata, device).isNotEmpty()
        ) {
            return AgentResult(FILE_TYPE_BLOCKING_FAILURE, failure)
        }
        return super<DeviceFileRequester>.handleException(device, metadata, exception)
    }

    /**
     * Final, and built on each access from the single default UUID and allowedDataTypes.
     */
    final override val storage: FilterOptions get() =
        FilterOptions(listOf(DEFAULT_FILE_TYPE_UUID), allowedDataTypes)

    /**
     * Checks run in order: endpoint, enabled state, allow-list, block-list, then flag. Example:
     * with allowedDataTypes = ["FIT_TYPE_4"], a FIT_TYPE_32 file is skipped, but with a null list
     * it passes. Null flags count as not blocked.
     */
    override fun isFileSyncNeeded(device: DeviceInfo, metadata: FileKey): Boolean {
        val endpoint = availability.buildUrl(device, metadata)
        if (endpoint == null) return false
        val gcDisabled = !uploadEnvironment.isEnabled
        if (gcDisabled) {
            logger.warn("Skip upload of ${metadata.fileId}, APP disabled uploads")
            return false
        }
        val appFiltered = allowedDataTypes?.contains(metadata.dataType) == false
        if (appFiltered) {
            logger.warn(
                "Skip upload of ${metadata.fileId}, APP specified " +
                    "types do not include ${metadata.dataType.describeFitType()}",
            )
            return false
        }
        val appBlocked = blockedDataTypes?.contains(metadata.dataType) == true
        if (appBlocked) {
            logger.warn(
                "Skip upload of ${metadata.fileId}, APP blocked " +
                    "types include ${metadata.dataType.describeFitType()}",
            )
            return false
        }
        val flagBlocked = metadata.flags?.contains(DEFAULT_FILE_TYPE_UUID) == true
        return !flagBlocked
    }

    private suspend fun monitorProcessingUrl(
        device: DeviceInfo,
        response: HttpResponse,
        endpoint: String,
        metadata: FileKey,
    ): AgentResult {
        with(metadata) {
            val fileId = metadata.fileId
            logger.debug(
                "monitorProcessingUrl: Response code ${response.statusCode} " +
                    "for $fileId to $endpoint",
            )
            val startTime = clock.timestamp
            // Precondition: check throws IllegalStateException for any status other than 202.
            check(response.statusCode == 202) { "Should not monitor status of non-202 response" }
            var monitor = response
            var location: String? = null
            while (true) {
                // Polling stops on any status other than 202 or a missing Location header. The
                // also call captures the header for the next request.
                if (monitor.statusCode != 202 || monitor.getHeader("Location")
                        .also { location = it } == null
                ) {
                    break
                }
                // The deadline counts from the first check. Example: a start of 10,000 gives a
                // deadline of 55,000, after which a non-retry DESTINATION_TIMEOUT result is
                // recorded and returned.
                val maxTimeout = startTime + MAX_PROCESSING_WAIT_MS
                if (clock.timestamp >= maxTimeout) {
                    val failMsg = "Timeout waiting for $fileId server processing"
                    logger.warn(failMsg)
                    val timeOutResult =
                        AgentResult.noRetryFailure(
                            HttpFailure(
                                cause = monitor.exception,
                                message = failMsg,
                                url = endpoint,
                                failure = DESTINATION_TIMEOUT,
                            ),
                        )
                    recordUploadResult(device, metadata, timeOutResult, monitor)
                    return timeOutResult
                }
                val parsedDelay = SyncResponseUtil.parseRetryDelay(monitor)
                // Example: a parsed delay of 60,000 exceeds 45,000 and is replaced by 1,000, while
                // 5,000 is used as is.
                val retryDelay =
                    if (parsedDelay <= MAX_PROCESSING_WAIT_MS) {
                        parsedDelay
                    } else {
                        logger.warn(
                            "${device.unitId} Server provided delay exceeding the max allowed.",
                        )
                        1000L
                    }
                val status = buildUploadResult(fileId, monitor.statusCode, endpoint).second
                logger.debug(
                    "$status Will check status for $fileId at $location in $retryDelay milliseconds.",
                )
                // A zero or negative delay re-polls at once.
                if (retryDelay > 0) {
                    delay(retryDelay.toLong())
                }
                // requireNotNull cannot fail here, because the loop breaks whenever the header is
                // null.
                monitor = availability.requestToken(device.unitId, requireNotNull(location))
            }

            // logResult is false so the result is recorded only once, after the availability
            // adjustment below.
            var baseResult = processUploadResponse(device, metadata, monitor, endpoint, logResult = false)
            // A retryable status seen while the network or service is reported unavailable is
            // turned into a failure that is not retried.
            if (baseResult.resultStatus.isSuccess) {
                if (!availability.isSupported) {
                    logger.warn(
                        "No network availability, failed monitorProcessingUrl" +
                            "(${device.unitId}, ${metadata.fileId}) to $endpoint",
                    )
                    baseResult =
                        AgentResult.noRetryFailure(
                            OperationException(
                                NETWORK_UNAVAILABLE,
                                baseResult.failureException ?: monitor.exception,
                            ),
                        )
                } else if (!availability.isActive) {
                    logger.warn(
                        "GC unavailable, failed monitorProcessingUrl" +
                            "(${device.unitId}, ${metadata.fileId}) to $endpoint",
                    )
                    baseResult =
                        AgentResult.noRetryFailure(
                            OperationException(
                                RESOURCE_UNAVAILABLE,
                                baseResult.failureException ?: monitor.exception,
                            ),
                        )
                }
            }
            recordUploadResult(device, metadata, baseResult, monitor)
            return baseResult
        }
    }

    private fun processUploadResponse(
        device: DeviceInfo,
        metadata: FileKey,
        response: HttpResponse,
        endpoint: String,
        logResult: Boolean = true,
    ): AgentResult {
        // The outcome comes from buildUploadResult. The branches below only choose the log level
        // and the failure details.
        val (resultStatus, message) = buildUploadResult(metadata.fileId, response.statusCode, endpoint)
        // This is true only for a 415, whose outcome may be retried. It becomes the retryable
        // flag of the failure.
        val expectedToFail = resultStatus.isSuccess && isInvalidContent(response.statusCode)
        val result =
            when (response.statusCode) {
                200 -> {
                    logger.debug(message)
                    AgentResult.success()
                }
                201 -> {
                    val responseString = response.data?.toString()
                    logger.trace("201 response body=$responseString")
                    // A 201 whose body carries failure content for 408 is treated as still
                    // awaiting processing and becomes a non-retry DESTINATION_TIMEOUT.
                    val preProcessFailure = responseString?.let { SyncResponseUtil.getFailureContent(it, 408) }
                    if (preProcessFailure != null) {
                        val errMsg =
                            "File ${metadata.fileId} was uploaded and awaiting " +
                                "processing. Code=408 ($preProcessFailure)"
                        logger.warn(errMsg)

                        AgentResult.resultFromException(
                            HttpFailure(
                                cause = response.exception,
                                message = errMsg,
                                url = endpoint,
                                failure = DESTINATION_TIMEOUT,
                            ),
                            NO_RETRY_FAILURE,
                        )
                    } else {
                        logger.debug(message)
                        AgentResult.success()
                    }
                }
                // This branch comes before the retry-code branch, so 412 is handled here even if
                // it is among the retry codes.
                CONSENT_NOT_GRANTED_CODE -> {
                    logger.debug(message)
                    AgentResult(
                        resultStatus,
                        HttpFailure(
                            cause = response.exception,
                            message = message,
                            statusCode = response.statusCode,
                            url = endpoint,
                            failure = CONSENT_NOT_GRANTED,
                        ),
                    )
                }
                in ServiceConnector.retryCodes -> {
                    logger.debug(message)
                    AgentResult(
                        resultStatus,
                        HttpFailure(
                            cause = response.exception,
                            message = message,
                            statusCode = response.statusCode,
                            url = endpoint,
                            retryable = expectedToFail,
                        ),
                    )
                }
                else -> {
                    logger.warn(message)
                    AgentResult(
                        resultStatus,
                        HttpFailure(
                            cause = response.exception,
                            message = message,
                            statusCode = response.statusCode,
                            url = endpoint,
                            retryable = expectedToFail,
                        ),
                    )
                }
            }
        // Callers that record the result themselves pass false to avoid a second notification.
        if (logResult) recordUploadResult(device, metadata, result, response)
        return result
    }

    private fun recordUploadResult(
        device: DeviceInfo,
        metadata: FileKey,
        result: AgentResult,
        response: HttpResponse,
    ) {
        // Listeners are notified for a success other than 202, or for any non-SUCCESS result of an
        // uploadable type. Examples: 200 notifies, 202 SUCCESS does not, and 409 notifies only
        // when the type is uploadable.
        if ((result.resultStatus == SUCCESS && response.statusCode != 202) ||
            (result.resultStatus != SUCCESS && uploadableTypes.contains(metadata.dataType))
        )
            // Callbacks run on scope, so a slow listener does not delay the upload path.
            scope.launch {
                onFileReceived(
                    device,
                    metadata.fileId,
                    metadata.dataType,
                    response.data.toString(),
                    response.statusCode,
                    result.resultStatus == SUCCESS,
                )

                // Only successful uploadable types have the storage excluded flags removed from
                // the file on the device.
                if (result.resultStatus == SUCCESS && uploadableTypes.contains(metadata.dataType)) {
                    helper.openChannel(device.name)
                        ?.removeFlags(metadata.fileId, storage.excludedFlags)
                }
            }
        // Marks the device as having uploads that may create downloads. onBatchFinished consumes
        // this flag once.
        if (result.resultStatus == SUCCESS || result.resultStatus == TREAT_AS_SUCCESS) {
            if (supportedDataTypes.contains(metadata.dataType)) {
                synchronized(stateLock) { uploadStates[device.name]?.complete = true }
            }
        }
    }

    /**
     * Only listeners whose pending names include the data type are called. Each call is isolated,
     * so one throwing listener does not stop the others.
     */
    final override fun onFileReceived(
        device: DeviceInfo,
        fileId: UUID,
        dataType: String,
        responseBody: String,
        statusCode: Int,
        success: Boolean,
    ) {
        val handlers = listeners.filter { it.getPendingNames().contains(dataType) }
        handlers.forEach {
            try {
                it.reportResult(device, fileId, dataType, responseBody, statusCode, success)
            } catch (e: Exception) {
                logger.error("Callback onUpload($fileId, $dataType, $statusCode) failed", e)
            }
        }
    }

    final override fun removeImportResultHandler(listener: ImportResultHandler) {
        // Changing the set and recomputing under the same monitor means readers of uploadableTypes
        // never see it out of step with listeners.
        synchronized(listeners) {
            listeners.remove(listener)
            updateUploadableTypes()
        }
    }

    final override fun addImportResultHandler(callback: ImportResultHandler) {
        synchronized(listeners) {
            listeners.add(callback)
            updateUploadableTypes()
        }
    }

    /**
     * Must run before any member that reads helper or uploadEnvironment.
     */
    override fun initialize(helper: TransferConnection) {
        this.helper = helper
    }

    override fun onDeviceRemoved2(device: DeviceInfo) =
        super<DeviceEventListener3>.onDeviceRemoved2(device)

    /**
     * Drops the device's state, so pending jobs are no longer tracked and lastError and complete
     * reset. handleDevice creates fresh state on the next visit.
     */
    override fun onDeviceReady(device: DeviceInfo) {
        synchronized(stateLock) {
            uploadStates.remove(device.name)
            availability.setTimeout(device.unitId)
        }
    }

    override fun onDeviceDisconnected(device: DeviceInfo) =
        super<DeviceEventListener3>.onDeviceDisconnected(device)

    override fun onDeviceConnected(device: DeviceInfo) =
        super<DeviceEventListener3>.onDeviceConnected(device)
}
