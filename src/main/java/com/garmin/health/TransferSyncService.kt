/*
 * Hands FileTransferManager a Connect upload agent and download agent, each placed ahead of any
 * extra upload destinations and download sources. The class also acts as its own transfer policy.
 * Each delay, timeout and attempt limit takes the SyncSettings value when it is non-null and
 * otherwise falls back to the TransferPolicy default. The background scheduler gets upload and
 * download type names through lambdas.
 */
package com.garmin.health

import android.content.Context
import androidx.annotation.RestrictTo
import com.garmin.device.filetransfer.core.background.TransferScheduler

/**
 * Used for all connect upload and download traffic, and OMT syncing
 */
open class TransferSyncService(
    private val gcUpload: ConnectUploadAgent,
    private val gcDownload: GcDownloadAgent,
    context: Context?,
    isAppVisible: () -> Boolean,
    otherUploadDestinations: List<DeviceFileRequester> = listOf(),
    otherDownloadSources: List<DownloadRequest> = listOf(),
    val transferRemoteConfig: SyncSettings,
    internal val serverDelegate: FirmwareUpdateService
) : FileTransferManager(
    listOf(gcUpload, *otherUploadDestinations.toTypedArray()),
    listOf(gcDownload, *otherDownloadSources.toTypedArray()),
    context,
    isAppVisible,
    batchConfig = FileTransferManager.BatchConfig(),
), DataSourceConfig, FileTransferManager.TransferPolicy {
    @JvmOverloads
    constructor(
        serviceFactory: ServiceConnector.ServiceFactory,
        gcUpload: ConnectUploadAgent,
        gcDownload: GcDownloadAgent,
        context: Context?,
        isAppVisible: () -> Boolean,
        otherUploadDestinations: List<DeviceFileRequester> = listOf(),
        otherDownloadSources: List<DownloadRequest> = listOf(),
        transferRemoteConfig: SyncSettings = SyncSettings(),
    ) : this(
        gcUpload, gcDownload, context, isAppVisible,
        otherUploadDestinations, otherDownloadSources, transferRemoteConfig,
        ServiceConnector(TAG_PREFIX, serviceFactory)
    )

    companion object {
        const val TAG_PREFIX = "GCFT#"
        const val APP_NAME = "Health-Sdk"

        @JvmStatic
        fun init() {
        }

        // The client-id lambda reads the transfer configuration from the CoreTransferHelper
        // singleton each time it is invoked, not when the agent is built.
        fun create(serviceFactory: ServiceConnector.ServiceFactory): OmtFirmwareDownloadAgent = OmtFirmwareDownloadAgent(
            serviceFactory,
            { getConnectTransferConfiguration(CoreTransferHelper.getInstance()).omtClientId }
        )
    }

    @set:RestrictTo(RestrictTo.Scope.TESTS)
    var enabled = true
    /**
     * Computed once, on first access, from uploadDestinations.
     */
    private val defaultUploadNames by lazy { TransferScheduler.preferredDataTypes(*uploadDestinations.toTypedArray()) }

    @get:RestrictTo(RestrictTo.Scope.TESTS)
    open val downloadNames: Set<String> by lazy { TransferScheduler.silentOnlyDataTypes(*uploadDestinations.toTypedArray()) }

    /**
     * Throws when OmtAnalytics has no delegate or the delegate supplies no client name.
     */
    open val omtClientId: String
        get() = OmtAnalytics.delegate?.clientName?.clientName
            ?: throw IllegalArgumentException("Sync 1.0 defaulted to ConnectMobile. App must supply value with OmtAnalytics/OmtAnalyticsProvider or override omtClientId")

    /**
     * Uses the uploadableTypes of the first ConnectUploadAgent in uploadDestinations, and falls
     * back to defaultUploadNames when that lookup yields null.
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    open fun getUploadNames(): Set<String> = (uploadDestinations.find { it is ConnectUploadAgent } as? ConnectUploadAgent)?.uploadableTypes ?: defaultUploadNames

    override val isEnabled: Boolean get() = enabled

    /**
     * The run {} discards the refresh result, so sync returns Unit.
     */
    override suspend fun sync(device: DeviceInfo, refresh: Boolean) = gcDownload.refreshDownloadList(device, refresh).run {}

    /**
     * Active only when the Connect upload agent is both active and supported.
     */
    override val isActive: Boolean get() = gcUpload.availability.isActive && gcUpload.availability.isSupported

    /**
     * Because the class inherits getRetryDelayMs through more than one supertype, the super call
     * names TransferPolicy explicitly. For example, when getServerQueueCallInterval() returns
     * null, the TransferPolicy default is used.
     */
    final override fun getRetryDelayMs(): Long = transferRemoteConfig.getServerQueueCallInterval() ?: super<FileTransferManager.TransferPolicy>.getRetryDelayMs()

    final override fun getFailureDelayMs(): Long = transferRemoteConfig.getRetryInterval() ?: super<FileTransferManager.TransferPolicy>.getFailureDelayMs()

    override fun supportsRealtime() = false

    final override fun getTimeoutMs(): Long = transferRemoteConfig.getDeviceListCallInterval() ?: super<FileTransferManager.TransferPolicy>.getTimeoutMs()

    override fun getAttemptLimit(device: DeviceInfo, metadata: FileKey): Int = transferRemoteConfig.getMaxTransferAttempts() ?: super<FileTransferManager.TransferPolicy>.getAttemptLimit(device, metadata)

    /**
     * The lambdas defer reading the type names until the scheduler calls them.
     */
    override fun getBackgroundConfig() = TransferScheduler({ getUploadNames() }, { downloadNames })
}
