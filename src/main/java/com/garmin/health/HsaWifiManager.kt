/*
 * Wraps wifi setup and HSA wifi-sync control for connected devices behind suspend methods. A
 * WifiConnectionHandler per device is created lazily when the device's features are configured or
 * merged, keyed by device name. The wifi methods later look that handler up by connection id to
 * scan, read and rewrite the access point list stored on the device. Network changes are
 * read-modify-write: the stored list is fetched, edited in memory and handed back whole. HSA sync
 * settings travel as HSAGenericRequest messages through the MessageClient, and each call blocks on
 * a future while a mapper object checks the response status and id before decoding the payload.
 */
package com.garmin.health

import android.content.Context
import android.net.MacAddress
import com.garmin.health.proto.HSAProto.HSAMetadata
import com.garmin.health.proto.HSAProto.HSAWifiSyncConfig
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse
import com.garmin.proto.generated.GDIHSAData.HSAGenericRequest
import com.garmin.proto.generated.GDIHSAData.HSAGenericResponse
import com.garmin.proto.generated.WifiSetup.SecurityType
import com.garmin.proto.generated.WifiSetup.StatusType
import com.garmin.proto.generated.WifiSetup.StoredAccessPoint
import com.google.common.base.Function
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.garmin.health.FitLogHelper.BitFlags
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite

/**
 * Convenience methods for wifi configuration with a HSA compatible device
 */
internal class HsaWifiManager(
    private val context: Context,
    private val protobufManager: MessageClient,
    private val genericQuerySupport: (String) -> Boolean,
) : FeatureModule, ConnectionListener {

    companion object {
        val logger = GarminLogger.forClass(HsaWifiManager::class.java)
    }

    /**
     * Handlers are keyed by a string. configureFeatures and mergeFrom insert them under
     * deviceInfo.name, while the wifi methods look them up by connectionId, so the two strings
     * must be equal or the wifi methods find no handler.
     */
    private val connectionHandlers = mutableMapOf<String, WifiConnectionHandler>()
    val scope = CoroutineScope(CoroutineName("rv1") + Dispatchers.IO)

    // HSA generic query ids handled by this module
    private val supportedIds = setOf(50)

    override fun getKnownIds(): Set<Int> = supportedIds

    /**
     * Creates the handler on first use and reuses it afterwards. Only the feature setup paths call
     * this; the wifi operations below never create a handler.
     */
    private fun getConnectionHandler(connectionId: String) = connectionHandlers.getOrPut(connectionId) {
        WifiConnectionHandler(context, TestDeviceProvider.INSTANCE)
    }

    override fun loadSummaries(deviceInfo: DeviceInfo): List<ExtensionMessageParser> {
        return listOf(this)
    }

    override fun loadDetails(deviceInfo: DeviceInfo): List<SensorRegistry> {
        return emptyList()
    }

    override fun configureFeatures(deviceInfo: DeviceInfo, extensionRegistry: ExtensionRegistryLite, capabilitiesRequestBuilder: FeatureCapabilitiesRequest.Builder) {
        val ch = getConnectionHandler(deviceInfo.name)
        ch.configureFeatures(deviceInfo, extensionRegistry, capabilitiesRequestBuilder)
    }

    /**
     * Capabilities are forwarded to every handler currently held, whichever device they belong to.
     */
    override fun onFeatureCapabilities(featureCapabilities: FeatureCapabilitiesResponse) {
        connectionHandlers.values.forEach {
            it.onFeatureCapabilities(featureCapabilities)
        }
    }

    /**
     * Uses the same name-keyed handler as configureFeatures and creates it if configuration has
     * not run yet.
     */
    override fun mergeFrom(deviceInfo: DeviceInfo, messenger: SmartChannel, extensionRegistry: ExtensionRegistryLite) {
        val ch = getConnectionHandler(deviceInfo.name)
        // The handler encrypts its wifi setup traffic with the device's unit id itself.
        ch.mergeFrom(deviceInfo, messenger, extensionRegistry)
    }

    override fun onConnectionClosed(connectionId: String) {
        if (connectionHandlers.remove(connectionId) != null) {
            onConnectionClosed(connectionId)
        }
    }

    /**
     * Converts raw MAC bytes to colon-separated uppercase text, e.g. bytes AA BB CC 01 02 03 give
     * "AA:BB:CC:01:02:03". A null input gives the literal string "null", which matches no real
     * address in the comparisons below. MacAddress.fromBytes throws for arrays that are not six
     * bytes long.
     */
    private fun formatMacAddress(macAddress: ByteString?): String {
        return macAddress?.toByteArray()
            ?.let { MacAddress.fromBytes(it) }
            ?.toString()?.uppercase()
            ?: "null"
    }

    /**
     * Inverse of formatMacAddress: the text is lowercased before parsing, and the parsed bytes are
     * copied into a ByteString for the proto.
     */
    private fun parseMacAddress(macAddress: String): ByteString {
        val standardized = macAddress.lowercase()
        return MacAddress.fromString(standardized).toByteArray().let { ByteString.copyFrom(it) }
    }

    internal suspend fun scanAccessPoints(connectionId: String): List<AccessPoint> {
        logger.debug("scanAccessPoints")

        // Throws IllegalStateException both when no handler exists for the connection and when the
        // handler's scan yields null. The security type is carried as its enum name, so
        // buildStoredAccessPoint can map it back with valueOf.
        return connectionHandlers[connectionId]?.scanNetworks()?.map {
            AccessPoint(
                ssid = it.ssid,
                macAddress = formatMacAddress(it.macAddress),
                securityType = it.securityType.name,
                signalStrength = it.signalStrength
            )
        } ?: throw IllegalStateException("Failed to scan device... wifiData handler is${if (connectionHandlers[connectionId] == null) "" else " not"} null")
    }

    internal suspend fun retrieveConnectedNetworks(connectionId: String): List<ConnectedNetwork> {
        logger.debug("retrieveConnectedNetworks")

        return getStoredAccessPoints(connectionId)?.map {
            // Each entry uses the connection id as the device MAC and keeps the proto entry so it
            // can be written back unchanged later.
            ConnectedNetwork(
                macAddress = connectionId,
                apMacAddress = formatMacAddress(it.macAddress),
                rawAp = it
            )
        } ?: throw IllegalStateException("Could not retrieve currently connected networks...")
    }

    /**
     * Throws when the stored list can't be read or when the access point's MAC is already stored.
     * Otherwise it returns the model built for the new entry.
     */
    internal suspend fun connectToNetwork(connectionId: String, network: AccessPoint, credentials: NetworkConnectionInfo): ConnectedNetwork {
        logger.debug("connectToNetwork")

        // Query for existing networks
        val networks = getStoredAccessPoints(connectionId)
            ?: throw IllegalStateException("Could not retrieve currently connected networks...")

        // Prevent multiple connections to the same network
        if (networks.any {
            // Stored MACs are formatted to uppercase colon text first, so the scan's address
            // string must use the same colon form to match.
            formatMacAddress(it.macAddress).equals(network.macAddress, ignoreCase = true)
        }) throw IllegalStateException("Network already connected...")

        // Generate the Stored Access Point
        val (connected, storedAccessPoint) = buildStoredAccessPoint(network, credentials)

        // Add the new to the old!
        val updated = networks.toMutableList()
        // storeNetworks receives the existing entries plus the new one in a single list.
        updated += storedAccessPoint

        connectionHandlers[connectionId]?.storeNetworks(updated)

        return connected
    }

    /**
     * Returns false without writing when no list can be read or when no stored entry has the
     * network's access point MAC. Otherwise it writes back every entry except those with that MAC,
     * so duplicate entries of it are all removed.
     */
    internal suspend fun disconnectFromNetwork(connectionId: String, network: ConnectedNetwork): Boolean {
        logger.debug("disconnectFromNetwork")

        // Query for existing networks
        val networks = getStoredAccessPoints(connectionId)
            ?: return false

        // Nothing to disconnect unless the network is stored on the device
        if (networks.none {
            formatMacAddress(it.macAddress).equals(network.accessPointAddress, ignoreCase = true)
        }) return false

        // Filter out the network being disconnected
        val updated = networks.filter {
            !formatMacAddress(it.macAddress).equals(network.accessPointAddress, ignoreCase = true)
        }

        connectionHandlers[connectionId]?.storeNetworks(updated)

        return true
    }

    /**
     * Sends generic request id 7 and blocks the calling thread in Futures.getChecked until the
     * response future completes. The transform runs on the IO executor, and any exception thrown
     * by the mapper surfaces as an Exception from getChecked.
     */
    internal suspend fun queryHsaWifiConfigs(deviceId: String, unitId: Long): WifiSyncConfig? {
        logger.debug("queryHsaWifiConfigs")

        val builder = HSAGenericRequest.newBuilder().setId(7)
        val future = SettableFuture.create<HSAGenericResponse>()
        protobufManager.sendRequestAsync(deviceId, unitId, builder, future)

        // Synchronize and transform request into appropriate response
        return Futures.getChecked(Futures.transform(
            future,
            WifiConfigResponseMapper,
            AsyncUtils.getIoExecutor()
        ), Exception::class.java)
    }

    private object WifiConfigResponseMapper: Function<HSAGenericResponse, WifiSyncConfig?> {

        override fun apply(input: HSAGenericResponse?): WifiSyncConfig? {
            if (input == null) {
                throw IllegalStateException("HSA Response from Garmin device was null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.OK &&
                input.hasId() && input.id == 7
            ) {
                // Only an OK response echoing id 7 is decoded. Data is not required here, and
                // empty data parses to a default HSAWifiSyncConfig. An OK response with another
                // id, or a status other than OK or ERROR, falls through to the unknown-status
                // exception.
                val config = HSAWifiSyncConfig.parseFrom(input.data)
                return config?.toWifiSyncConfig()
                    ?: throw IllegalStateException("Parsing results returned null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.ERROR) {
                throw IllegalStateException("HSA Response Contained Error Status")
            }

            throw IllegalStateException("HSA Response Contained Unknown Status")
        }
    }

    internal suspend fun updateHsaWifiConfigs(deviceId: String, unitId: Long, wifiConfig: WifiSyncConfig?): WifiSyncConfig {
        logger.debug("updateHsaWifiConfigs")

        // A null config disables sync and sends only the enable flag. Otherwise every field is
        // sent, with enable and info logging turned on.
        val message = if (wifiConfig == null) {
            HSAWifiSyncConfig.newBuilder().setEnable(false).build()
        } else {
            HSAWifiSyncConfig.newBuilder()
                .setEnable(true)
                .setUrl(wifiConfig.url)
                .setUsername(wifiConfig.username)
                .setPassword(wifiConfig.password.toString())
                .setSyncPeriodMinutes(wifiConfig.syncFrequency)
                .setEnableInfoLogging(true)
                .build()
        }

        // Request id 8 carries the serialized config. The method returns the config the device
        // sends back, not the one passed in.
        val builder = HSAGenericRequest
            .newBuilder().setId(8)
            .setData(message.toByteString())

        val future = SettableFuture.create<HSAGenericResponse>()
        protobufManager.sendRequestAsync(deviceId, unitId, builder, future)

        return Futures.getChecked(Futures.transform(
            future,
            WifiSyncUpdateMapper,
            AsyncUtils.getIoExecutor()
        ), Exception::class.java)
    }

    private object WifiSyncUpdateMapper: Function<HSAGenericResponse, WifiSyncConfig> {

        override fun apply(input: HSAGenericResponse?): WifiSyncConfig {
            if (input == null) {
                throw IllegalStateException("HSA Response from Garmin device was null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.OK &&
                input.hasId() && input.id == 8 &&
                input.hasData()
            ) {
                // Unlike the query mapper, an OK reply here must also carry data, so an OK id-8
                // reply without data ends in the unknown-status exception.
                val config = HSAWifiSyncConfig.parseFrom(input.data)
                return config?.toWifiSyncConfig()
                    ?: throw IllegalStateException("Parsing results returned null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.ERROR) {
                throw IllegalStateException("HSA Response Contained Error Status")
            }

            throw IllegalStateException("HSA Response Contained Unknown Status")
        }
    }

    private object WifiSupportResponseMapper: Function<HSAGenericResponse?, Boolean> {
        override fun apply(input: HSAGenericResponse?): Boolean {
            if (input == null) {
                throw IllegalStateException("HSA Response from Garmin device was null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.OK &&
                input.hasId() && input.id == 1 &&
                input.hasData()
            ) {
                val data = HSAMetadata.parseFrom(input.data)

                // Only the first supported-ids entry is inspected. An empty list throws
                // IndexOutOfBoundsException, which getChecked reports like any other mapper
                // failure.
                val wifiEnabled = data.supportedIdsList[0]
                return BitFlags.isBit7Set(wifiEnabled)
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.ERROR) {
                throw IllegalStateException("HSA Response Contained Error Status")
            }

            throw IllegalStateException("HSA Response Contained Unknown Status")
        }
    }

    internal suspend fun checkWifiTransferSupport(deviceId: String, unitId: Long): Boolean {
        logger.debug("checkWifiTransferSupport")

        // Devices without generic query support get false at once, and no request is sent.
        if (!genericQuerySupport(deviceId)) {
            logger.debug("Device does not support generic query... not wifi support")
            return false
        }

        // Request id 1 asks for the HSA metadata that WifiSupportResponseMapper decodes.
        val builder = HSAGenericRequest.newBuilder().setId(1)

        // Execute the Request
        val future = SettableFuture.create<HSAGenericResponse>()
        protobufManager.sendRequestAsync(deviceId, unitId, builder, future)

        // Parse and Deserialize
        return Futures.getChecked(Futures.transform(
            future,
            WifiSupportResponseMapper,
            AsyncUtils.getIoExecutor()
        ), Exception::class.java)
    }

    internal suspend fun triggerHsaWifiSync(deviceId: String, unitId: Long): Boolean {
        logger.debug("triggerHsaWifiSync")

        // Request id 9 starts a sync. The result only tells whether the device acknowledged with
        // an empty payload.
        val builder = HSAGenericRequest.newBuilder().setId(9)

        // Execute the Request
        val future = SettableFuture.create<HSAGenericResponse>()
        protobufManager.sendRequestAsync(deviceId, unitId, builder, future)

        // Parse and Deserialize
        return Futures.getChecked(Futures.transform(
            future,
            WifiSyncStatusMapper,
            AsyncUtils.getIoExecutor()
        ), Exception::class.java)
    }

    private object WifiSyncStatusMapper: Function<HSAGenericResponse?, Boolean> {

        override fun apply(input: HSAGenericResponse?): Boolean {
            if (input == null) {
                throw IllegalStateException("HSA Response from Garmin device was null...")
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.OK &&
                input.hasId() && input.id == 9
            ) {
                // Returns true only for an empty payload; e.g. an OK reply with a 3-byte payload
                // gives false rather than an exception.
                return input.data.size() == 0
            } else if (input.hasStatus() && input.status == HSAGenericResponse.ResponseStatus.ERROR) {
                throw IllegalStateException("HSA Response Contained Error Status")
            }

            throw IllegalStateException("HSA Response Contained Unknown Status")
        }
    }

    /**
     * Stored access points known to the device, or null when no handler exists for the connection
     */
    private suspend fun getStoredAccessPoints(connectionId: String): List<StoredAccessPoint>? {
        // A missing handler and a null result from the device read both collapse to null here, so
        // callers can't tell them apart.
        return connectionHandlers[connectionId]?.retrieveNetworksFromDevice()?.storedNetworks
    }

    /**
     * Builds the stored access point for a scanned network together with its connected network model
     */
    private fun buildStoredAccessPoint(scan: AccessPoint, connection: NetworkConnectionInfo): Pair<ConnectedNetwork, StoredAccessPoint>{
        val macAddress = parseMacAddress(scan.macAddress)

        // New entries are marked favorite, with status Unknown, timestamp 0 and the password
        // stored as UTF-8 bytes, not hex. SecurityType.valueOf reverses the enum name produced in
        // scanAccessPoints and throws IllegalArgumentException for any name the enum lacks.
        val newAp = StoredAccessPoint.newBuilder()
            .setSsid(scan.ssid)
            .setMacAddress(macAddress)
            .setFavorite(true)
            .setPassword(ByteString.copyFromUtf8(connection.password))
            .setPasswordLen(connection.password.length)
            .setSecurityType(SecurityType.valueOf(scan.securityType))
            .setPasswordIsHex(false)
            .setStatusType(StatusType.Unknown)
            .setTimestamp(0)
            .build()

        // apMacAddress is re-derived from the stored bytes, so "aa:bb:cc:01:02:03" from a scan
        // becomes "AA:BB:CC:01:02:03" here, while macAddress keeps the scan's string exactly as
        // given.
        val ap = ConnectedNetwork(
            macAddress = scan.macAddress,
            apMacAddress = formatMacAddress(newAp.macAddress),
            rawAp = newAp
        )

        return ap to newAp
    }
}
