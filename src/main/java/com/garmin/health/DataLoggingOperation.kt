/*
 * Decides whether a connected device can do data logging and, if it can, which DataSource types it
 * can log. evaluate first tries to reject the device from capability ids stored locally. Otherwise
 * it starts an IO coroutine that sends HSA protobuf requests through the MessageClient: feature
 * queries, an optional compression enable, an optional supported-id query and one capability
 * query. Results stay in instance fields until applyResult copies them onto an Entity, so
 * applyResult belongs after the future given to evaluate completes. The source set is built by
 * matching per-source bit masks against the device's capability bit field.
 */
package com.garmin.health

import com.garmin.health.customlog.DataSource
import com.garmin.health.internal.SupportedCapability
import com.garmin.health.proto.HSAProto
import com.garmin.health.proto.HSAProto.HSAMetadata
import com.garmin.health.settings.Feature
import com.garmin.health.settings.SupportStatus
import com.garmin.proto.generated.GDIHSAData.HSAFeatures
import com.garmin.proto.generated.GDIHSAData.HSAFeaturesRequest
import com.garmin.proto.generated.GDIHSAData.HSAFeaturesResponse
import com.garmin.proto.generated.GDIHSAData.HSAFitFileCompressionRequest
import com.garmin.proto.generated.GDIHSAData.HSAFitFileCompressionResponse
import com.garmin.proto.generated.GDIHSAData.HSAFitLogCapabilitiesRequest
import com.garmin.proto.generated.GDIHSAData.HSAFitLogCapabilitiesResponse
import com.garmin.proto.generated.GDIHSAData.HSAGenericRequest
import com.garmin.proto.generated.GDIHSAData.HSAGenericResponse
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Checks if the device supports data logging and records the available data sources.
 */
internal class DataLoggingOperation(
    device: CoreDevice,
    private val protobufManager: MessageClient,
    private val configurationProvider: StringKeyedStore,
    connectionStateManager: ConnectionStateManager
) : FeatureSupportManager.ConnectionAwareOperation(device, Feature.DATA_LOGGING, connectionStateManager), CoroutineScope {

    /**
     * Id from the generic supported-ids query. It stays 0 when that query is not made, and
     * applyResult writes it as the entity's sync sequence.
     */
    private var supportedId = 0
    /**
     * Null until the coroutine queries the feature; applyResult treats null as false.
     */
    private var genericMsgSupported: Boolean? = null
    /**
     * When the feature query returns true, the coroutine asks the device to enable FIT file
     * compression.
     */
    private var customDataCompression: Boolean? = null
    /**
     * Insertion-ordered set of discovered sources, filled only when the coroutine succeeds.
     */
    private val dataSources: MutableSet<DataSource> = LinkedHashSet()

    /**
     * Device requests run on the IO dispatcher, and the name tags the coroutines launched by
     * evaluate.
     */
    override val coroutineContext: CoroutineContext = CoroutineName("LoggingOperation") + Dispatchers.IO

    /**
     * Returns a final status when the device can be rejected without contacting it, or null when
     * the remote queries must still run.
     */
    private fun checkSupportStatus(): SupportStatus? {
        if (deviceModel == DeviceModel.INDEX_S2_SMART_SCALE) {
            return SupportStatus.NOT_SUPPORTED
        }
        // A null result (no stored ids for this MAC address) counts as not supported, as does a
        // list that lacks the host-initiated sync ordinal.
        val supportedCapabilities = configurationProvider.getIds(macAddress)
        if (supportedCapabilities != null) {
            if (!supportedCapabilities.contains(SupportedCapability.HOST_INITIATED_SYNC_REQUESTS.ordinal)) {
                log.debug(
                    "Device=%s Logging not supported because always on connection not supported.",
                    macAddress
                )
                dataSources.addAll(emptySet())
                return SupportStatus.NOT_SUPPORTED
            }
        } else {
            return SupportStatus.NOT_SUPPORTED
        }
        return null
    }

    /**
     * Completes the future on every path: directly for a local rejection, otherwise from the
     * coroutine with NOT_SUPPORTED, ENABLED or WAITING_UNKNOWN.
     */
    override fun evaluate(completeFuture: SettableFuture<SupportStatus>) {
        checkSupportStatus()?.let {
            completeFuture.set(it)
            return
        }

        // The coroutine is not awaited, so evaluate returns before the remote path sets the
        // future.
        launch {
            try {
                // Query which HSA features the device supports
                genericMsgSupported = isFeatureSupported(HSAFeatures.GENERIC_MSG)
                customDataCompression = isFeatureSupported(HSAFeatures.CUSTOM_DATA_COMPRESSION)
                // The generic and compression flags are stored before this check, so they are kept
                // even when logging is reported unsupported.
                if (!isFeatureSupported(HSAFeatures.CUSTOM_DATA_LOGGING)) {
                    completeFuture.set(SupportStatus.NOT_SUPPORTED)
                    return@launch
                }

                if (true == customDataCompression) {
                    enableFitFileCompression()
                }

                // Uses the generic-message path only when generic messages are supported and
                // isBit4Set accepts the supported id; otherwise it sends the dedicated FIT log
                // capabilities request.
                val dataSources: Set<DataSource> = if (true == genericMsgSupported) {
                    supportedId = fetchSupportedId()
                    if (FitLogHelper.BitFlags.isBit4Set(supportedId))
                        {
                            log.info("Now checking data logging types over generic HSA queries...")
                            fetchGenericDataSources()
                        }
                        else
                        {
                            fetchFitLogDataSources()
                        }
                } else {
                    fetchFitLogDataSources()
                }
                // Qualified to reach the field, because the local val above shadows it.
                this@DataLoggingOperation.dataSources.addAll(dataSources)
                completeFuture.set(SupportStatus.ENABLED)
            } catch (t: Throwable) {
                log.error("Error occurred while querying and processing HSA data states...")
                completeFuture.set(SupportStatus.WAITING_UNKNOWN)
            }
        }
    }

    /**
     * Copies whatever the fields hold when called; before the coroutine finishes, the sources may
     * still be empty and supportedId still 0.
     */
    override fun applyResult(dto: Entity) {
        dto.syncSequence = supportedId
        dto.setLoggingDataSources(dataSources)
        dto.isGenericQuerySupported = genericMsgSupported ?: false
    }

    private suspend fun enableFitFileCompression() {
        val hsaFitFileCompressionRequest = HSAFitFileCompressionRequest.newBuilder()
        val hsaFitFileCompressionResponse = protobufManager.sendRequest(macAddress,
            unitId, hsaFitFileCompressionRequest) as HSAFitFileCompressionResponse
        // A response with no status is logged as success. Only an explicit non-OK status is logged
        // as an error, and neither case throws.
        if (hsaFitFileCompressionResponse.hasStatus() &&
            hsaFitFileCompressionResponse.status != HSAFitFileCompressionResponse.ResponseStatus.OK) {
            log.debug(
                "Device=%s Error setting FitFile compression. [Device error]",
                macAddress
            )
        } else {
            log.debug("Device=%s FitFile compression enabled.", macAddress)
        }
    }

    /**
     * Sends the same features request for each queried feature, so evaluate makes three round
     * trips. The answer comes from masking the returned bit field with the feature's protobuf
     * number.
     */
    private suspend fun isFeatureSupported(featureId: HSAFeatures): Boolean {
        val request: HSAFeaturesRequest.Builder = HSAFeaturesRequest.newBuilder()
        val response = protobufManager.sendRequest(macAddress, unitId, request) as HSAFeaturesResponse
        var featureSupported = false
        if (response.hasFeaturesBf()) {
            val featuresBitFlags = response.featuresBf
            // Example: feature number 4 with featuresBf 6 gives 4 and 6 = 4, so supported;
            // featuresBf 3 gives 0, so not. A response without the field counts as unsupported.
            if (0 < (featureId.number and featuresBitFlags)) {
                featureSupported = true
            }
        }
        return featureSupported
    }

    /**
     * Request id 1 returns HSAMetadata serialized in the generic response's data. Only the first
     * supported id is used, and a longer list only logs a warning.
     */
    private suspend fun fetchSupportedId(): Int {
        val supportedIdsRequest: HSAGenericRequest.Builder = HSAGenericRequest.newBuilder().setId(1)
        val response = protobufManager.sendRequest(macAddress, unitId, supportedIdsRequest) as HSAGenericResponse
        val unpackedData = HSAMetadata.parseFrom(response.data)
        if (unpackedData.supportedIdsList.size > 1) {
            log.error("WARNING: HSA Supported IDs list has exceeded 32 IDs and may require a migration to account for.")
        }
        // Throws on an empty list, which the catch in evaluate turns into WAITING_UNKNOWN.
        return unpackedData.supportedIdsList[0]
    }

    private suspend fun fetchFitLogDataSources(): Set<DataSource> {
        val supportedTypesRequest: HSAFitLogCapabilitiesRequest.Builder = HSAFitLogCapabilitiesRequest.newBuilder()
        val response = protobufManager.sendRequest(macAddress,
            unitId, supportedTypesRequest) as HSAFitLogCapabilitiesResponse
        log.debug(
            "Device=%s Logging type support response received! Loading types.", macAddress)
        // Keeps each DataSource whose mask overlaps capabilitiesBf; a source mapped to 0 by
        // getCapabilityBit can never match.
        return enumValues<DataSource>().filter {
            (getCapabilityBit(it) and response.capabilitiesBf) > 0
        }.toSet()
    }

    private suspend fun fetchGenericDataSources(): Set<DataSource> {
        val capabilitiesRequest: HSAGenericRequest.Builder = HSAGenericRequest.newBuilder().setId(4)
        val genericResponse = protobufManager.sendRequest(macAddress,
            unitId, capabilitiesRequest) as HSAGenericResponse
        // Carries the same capability bit field as the dedicated request, but as bytes inside the
        // generic response (id 4), parsed with HSAProto.
        val response = HSAProto.HSAFitLogCapabilitiesResponse.parseFrom(genericResponse.data)
        log.debug("Device=%s Logging type support response received! Loading types.", macAddress)
        val rex = enumValues<DataSource>().filter {
            (getCapabilityBit(it) and response.capabilitiesBf) > 0
        }.toSet()
        return rex
    }

    override fun isRetryable(): Boolean {
        return true
    }

    companion object {
        private val log = GarminLogger.forClass(DataLoggingOperation::class.java)

        /**
         * Maps each DataSource to a single-bit mask for the capability field. The three actigraphy
         * sources share one mask, so they are always reported together. Example: a field of 4100
         * (4096 + 4) yields HEART_RATE and all three ACTIGRAPHY sources.
         */
        @Suppress("CyclomaticComplexMethod")
        private fun getCapabilityBit(source: DataSource): Int {
            return when (source) {
                DataSource.PULSE_OX -> 64
                DataSource.ACTIGRAPHY_1 -> 4096
                DataSource.ACTIGRAPHY_2 -> 4096
                DataSource.ACTIGRAPHY_3 -> 4096
                DataSource.HEART_RATE -> 4
                DataSource.STRESS -> 256
                DataSource.ZERO_CROSSING -> 2
                DataSource.RESPIRATION -> 32
                DataSource.HEART_RATE_VARIABILITY -> 1
                DataSource.ENHANCED_BBI -> 16384
                DataSource.STEPS -> 128
                DataSource.WRIST_EVENTS -> 8192
                DataSource.RAW_GYROSCOPE -> 2048
                DataSource.RAW_ACCELEROMETER -> 8
                DataSource.RAW_PPG -> 16
                else -> 0
            }
        }
    }

}
