/*
 * Adapts a FileTransferManager and a SyncDataQuery to LegacyDataProvider. Kotlin class delegation
 * forwards every SyncDataQuery member not overridden here to legacySyncConfig. Context, server,
 * visibility and active state come from transferConfiguration, with defaults when it is not the
 * richer subtype. Labels, unit name and source are always null, and the model is always "Normal".
 */
package com.garmin.health

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * The data callback of the legacy sync library ([ServerClient.dataCallback]) over the core transfer
 * configuration: the app's state and server come from [transferConfiguration], the device and user
 * answers from [legacySyncConfig].
 */
class LegacyShimCallback(
    private val transferConfiguration: FileTransferManager,
    private val legacySyncConfig: SyncDataQuery,
) : LegacyDataProvider, SyncDataQuery by legacySyncConfig {

    fun getLegacySyncConfig(): SyncDataQuery = legacySyncConfig

    /**
     * Always true, because it calls this class's isAuditEnabled override.
     */
    fun isAuditLoggingEnabled(): Boolean = isAuditEnabled()

    /**
     * checkNotNull throws IllegalStateException with this message when the configuration has no
     * context.
     */
    override fun getContext(): Context = checkNotNull(transferConfiguration.context) { "Transfer configuration has no context" }

    /**
     * The server the transfer configuration's delegate talks to; PROD when it has none.
     */
    override fun getEnvironment(): ServerEnvironment =
        (transferConfiguration as? TransferSyncService)?.serverDelegate?.sessionProvider ?: ServerEnvironment.PROD

    /**
     * The upload endpoints configured for the unit, none when they cannot be read.
     */
    override fun getEndpoints(deviceUnitId: Long): List<String> =
        UploadEndpointConfig2.getInstance(getContext()).getUploadEndpointSet(deviceUnitId)?.toList() ?: emptyList()

    override fun getLabels(deviceUnitId: Long): List<String>? = null

    override fun getModel(): String = "Normal"

    override fun getUnitName(): String? = null

    /**
     * A configuration that is not a DataSourceConfig counts as active, and isAvailable reuses this
     * answer.
     */
    override fun isActive(): Boolean = (transferConfiguration as? DataSourceConfig)?.isActive ?: true

    override fun isAvailable(): Boolean = isActive()

    override fun isEnabled(): Boolean = (transferConfiguration as? DataSourceConfig)?.isEnabled ?: true

    /**
     * A sync counts as background whenever the app is not visible, and getDownloadSettings returns
     * the same flag.
     */
    override fun isBackgroundSync(): Boolean = !transferConfiguration.isAppVisible()

    override fun getDownloadSettings(): Boolean = isBackgroundSync()

    override fun isAuditEnabled(): Boolean = true

    override fun isUploadResultLoggingEnabled(): Boolean = true

    override fun getSource(): FileSource? = null

    /**
     * The plan of the legacy sync each unit is running, set before the sync starts and cleared
     * when it is rejected or finished.
     */
    private val profiles = ConcurrentHashMap<Long, SyncPlan>()

    /**
     * A null plan removes the unit's entry, so updateProfile(id, null) does the same as
     * clearProfile(id).
     */
    fun updateProfile(unitId: Long, plan: SyncPlan?) {
        if (plan != null) profiles[unitId] = plan else profiles.remove(unitId)
    }

    fun clearProfile(unitId: Long) {
        profiles.remove(unitId)
    }
}
