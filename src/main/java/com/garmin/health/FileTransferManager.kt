package com.garmin.health

import android.content.Context
import com.garmin.device.filetransfer.core.analytics.omt.FileTransferAnalytics
import com.garmin.device.filetransfer.core.background.TransferScheduler
import java.util.Collections

/**
 * Holds the upload destinations and download sources used for file transfer with a device,
 * together with the batching, compression and failure policy settings.
 */
open class FileTransferManager @JvmOverloads constructor(
    uploadDestinations: List<DeviceFileRequester>,
    val downloadSources: List<DownloadRequest>,
    val context: Context?,
    private val isAppVisible: () -> Boolean = { false },
    val failurePolicy: TransferPolicy? = null,
    val batchConfig: BatchConfig = BatchConfig(),
    enableCompression: (FileKey) -> Boolean = { true },
) {
    /**
     * @param transferTypeGroups Groups of priorities that are batched together; defaults to [defaultTransferTypeGroups]
     */
    class BatchConfig(transferTypeGroups: Collection<Set<Priority>> = defaultTransferTypeGroups) {
        /**
         * Holds the groups as given when empty; otherwise sorted by ascending interval, each
         * widened to every Priority whose interval lies between the group's lowest and highest.
         */
        val transferTypeGroups: Collection<Set<Priority>>

        init {
            if (transferTypeGroups.isNotEmpty()) {
                var previousGroupHighest = 0
                val allTypes = mutableSetOf<Priority>()
                // The comparator compares p1 before p0, so groups with the smallest minimum
                // interval come first; any later group whose intervals reach back into an earlier
                // one is rejected below.
                this.transferTypeGroups = transferTypeGroups
                    // sort groups by interval
                    .sortedWith { p0, p1 ->
                        compareValues(
                            p1.minByOrNull { t -> t.intervalSeconds },
                            p0.minByOrNull { t -> t.intervalSeconds }
                        )
                    }
                    .map { group ->
                        val sorted = group.sortedBy { t -> t.intervalSeconds }
                        // A group must lie entirely above the previous group's highest interval;
                        // starting at 0 means a first group with an interval of 0 or less also
                        // fails.
                        if (sorted.isNotEmpty() && sorted.any { t -> t.intervalSeconds <= previousGroupHighest }) {
                            throw(IllegalArgumentException(
                                "TransferTypes in aggregation groups must not overlap priorities. ${sorted.joinToString()}"))
                        }
                        // An empty group fails here with NoSuchElementException instead of the
                        // overlap message.
                        val previousGroupLowest = sorted.first().intervalSeconds
                        val highest = sorted.last().intervalSeconds
                        previousGroupHighest = highest
                        // Widening to the interval range pulls in priorities not listed, e.g. a
                        // group listing intervals 10 and 60 also takes one with interval 30.
                        val groupSet = Priority.values().filter { t -> t.intervalSeconds in previousGroupLowest..highest }.toHashSet()
                        // A widened group may absorb a priority already claimed by another group;
                        // each priority must end up in exactly one group.
                        if (groupSet.isNotEmpty() && allTypes.any { t -> t in groupSet }) {
                            throw(IllegalArgumentException(
                                "One TransferType cannot be in multiple aggregation groups. ${sorted.joinToString()}"))
                        }
                        allTypes.addAll(groupSet)
                        groupSet
                    }
            } else {
                this.transferTypeGroups = transferTypeGroups
            }
        }
    }

    companion object {
        const val DEFAULT_FAILURE_DELAY_MS = 300000L
        const val DEFAULT_RETRY_DELAY_MS = 300000L
        const val DEFAULT_DELAY_MS = 300000L
        const val DEFAULT_MAX_ATTEMPTS = 25
        val defaultPolicy: TransferPolicy = object : TransferPolicy {}

        val defaultTransferTypeGroups: List<Set<Priority>> = listOf(
            setOf(Priority.USER_INITIATED_HIGHEST, Priority.USER_INITIATED_PREFERRED, Priority.IMMEDIATE_MESSAGE),
            setOf(Priority.USER_INITIATED_GENERAL, Priority.AUTOMATIC_PREFERRED, Priority.AUTOMATIC_STANDARD),
            setOf(Priority.AUTOMATIC_ALLOWED, Priority.UTILITY_SILENT))
            
    }

    open var priority: SyncPlan.CheckMode = SyncPlan.CheckMode.DEFAULT
    open var compressionFilter: (FileKey) -> Boolean = enableCompression

    val uploadDestinations: List<DeviceFileRequester>

    init {
        // At least one direction must be configured, otherwise the manager has no agent to use.
        require(uploadDestinations.isNotEmpty() || downloadSources.isNotEmpty()) { "Must supply at least one upload or download agent" }
        // filterOptions identify an upload agent, so two agents sharing them would be ambiguous.
        require(uploadDestinations.size == uploadDestinations.distinctBy { it.storage }.size) { "Upload agents must supply distinct filterOptions" }

        // Exactly one DeviceXmlReadAgent always ends up among the upload destinations: a supplied one is
        // kept, otherwise one is added.
        val finalizedUploadDestinations: MutableList<DeviceFileRequester> = if (uploadDestinations.any { it is DeviceXmlReadAgent }) {
            require(uploadDestinations.count { it is DeviceXmlReadAgent } < 2) { "Cannot define multiple DeviceXmlReadAgents" }
            uploadDestinations.toMutableList()
        } else {
            uploadDestinations.toMutableList().apply {
                // The pairing module supplies the cached device XML when it is on the classpath
                val cachedDeviceXml: DataChannel2? = try {
                    // Loaded by name so the pairing module stays optional; any failure, including
                    // absence, yields a DeviceXmlReadAgent with a null cache.
                    Class.forName("com.garmin.device.pairing.initializer.PairingCachedDeviceXml").newInstance() as DataChannel2
                } catch (t: Throwable) {
                    null
                }
                add(DeviceXmlReadAgent(cachedDeviceXml))
            }
        }

        val adHocDownloadAgents = downloadSources.filterIsInstance<AdHocTransferAgent>()
        require(adHocDownloadAgents.size <= 1) { "Duplicate AdHocTransferAgents in downloadSources" }
        // A single ad hoc download agent also serves uploads; it is added to the upload
        // destinations unless the caller already listed the same instance there.
        adHocDownloadAgents.singleOrNull()?.let { agent ->
            val downloadAgent = requireNotNull(agent as? AdHocTransferAgent) {
                "Non-file-transfer-core implementation of AdHocTransferServiceFactory not supported"
            }
            val adHocUploadAgents = uploadDestinations.filterIsInstance<AdHocTransferAgent>()
            if (adHocUploadAgents.isEmpty()) {
                finalizedUploadDestinations.add(downloadAgent)
            } else {
                // Any ad hoc upload agent must be that same download agent, so both directions
                // share one instance.
                require(adHocUploadAgents.all { it == downloadAgent }) { "Unexpected duplicate AdHocTransferAgent in uploadDestinations" }
            }
        }

        this.uploadDestinations = Collections.unmodifiableList(finalizedUploadDestinations)
        failurePolicy?.let {
            // Zero or negative delay is rejected up front since it is only checked here.
            require(it.getFailureDelayMs() > 0) { "if non-null failureDelay must be positive non-zero value" }
        }
    }

    // The visibility callback is caller supplied; any exception counts as not visible so transfers
    // keep going.
    fun isAppVisible(): Boolean = try {
        isAppVisible.invoke()
    } catch (t: Throwable) {
        false
    }

    open fun completeResult(resultBuilder: BatchTransfer.Builder) {
        resultBuilder.keepFailuresOnly()
    }

    /**
     * Returns the agents that handle the given transfer direction.
     */
    @Suppress("ComplexMethod")
    fun getAgentsFor(direction: TransferDirection2): Collection<DeviceSyncHandler> {
        return when (direction) {
            // Phone-to-device transfers go to downloadSources; every other direction goes to
            // uploadDestinations.
            TransferDirection2.PHONE_TO_DEVICE -> downloadSources
            else -> uploadDestinations
        }
    }

    /**
     * Collects the filter options of all agents that handle the given file on the given device.
     * @param device Provide the device to allow device specific criteria.
     */
    fun collectFilterOptions(metadata: FileKey, device: DeviceInfo): Set<String> {
        val preSync = getAgentsFor(metadata.direction).filter { it.canHandle(device, metadata) }
        // Union of fields from all agents that accept this file; duplicates collapse in the set.
        return preSync.flatMap { it.getSupportedFields(metadata, device) }.toSet()
    }

    internal fun getAppContext(): Context {
        // Throws NullPointerException when the manager was built without a Context.
        return context!!
    }

    internal open fun createAnalyticsSink(): AnalyticsSender {
        return FileTransferAnalytics()
    }

    /**
     * Returns the configured policy, else this instance if it implements [TransferPolicy], else [defaultPolicy].
     */
    fun resolveFailurePolicy(): TransferPolicy {
        return failurePolicy ?: (this as? TransferPolicy) ?: defaultPolicy
    }

    fun getCoreAdHocAgent(): AdHocTransferAgent? {
        return findAdHocAgent() as? AdHocTransferAgent
    }

    fun findAdHocAgent(): AdHocTransferAgent? {
        // Download sources are searched first; the same agent may also appear among the upload
        // destinations.
        var downloadAgent: AdHocTransferAgent? = downloadSources.filterIsInstance<AdHocTransferAgent>().firstOrNull()
        if (downloadAgent == null) {
            val adHocUploadAgents = uploadDestinations.filterIsInstance<AdHocTransferAgent>()
            downloadAgent = adHocUploadAgents.firstOrNull()
        }
        return downloadAgent
    }

    /**
     * Attempt limits, delays and background scheduling for transfers; each has a default.
     */
    interface TransferPolicy {
        /**
         * Maximum number of attempts for the given file.
         * @param device Provide the device to allow device specific criteria.
         * @param metadata the proposed file
         */
        fun getAttemptLimit(device: DeviceInfo, metadata: FileKey): Int {
            return DEFAULT_MAX_ATTEMPTS
        }

        /**
         * Retry delay in milliseconds, [DEFAULT_RETRY_DELAY_MS] by default
         */
        fun getRetryDelayMs(): Long {
            return DEFAULT_RETRY_DELAY_MS
        }

        /**
         * Failure delay in milliseconds; must be positive
         */
        fun getFailureDelayMs(): Long {
            return DEFAULT_FAILURE_DELAY_MS
        }

        /**
         * Timeout in milliseconds, 5 minutes by default
         */
        fun getTimeoutMs(): Long {
            return DEFAULT_DELAY_MS
        }

        fun getBackgroundConfig(): TransferScheduler {
            return TransferScheduler(CoreTransferHelper.getInstance())
        }
    }
}
