/*
 * Runs a phone-side wifi setup service for one connected device: it advertises its service
 * version, answers the device's carrier-info requests, and exposes suspend operations to store,
 * list, scan and test wifi networks. mergeFrom must run before any operation, because it creates
 * the coroutine scope and stores the channel and device info that every operation reads.
 * storeNetworks and retrieveNetworksFromDevice wait on a request/reply call. scanNetworks and
 * testNetworkConnection send a one-way message and park a continuation in a field, which accept
 * later resumes when the device's notification arrives. The credentialTypes list is shared: the
 * scan and list paths overwrite it with what the device reports, and the store path reads it to
 * decide whether to fetch OAuth 1.0 credentials.
 */
package com.garmin.health

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.garmin.health.ServerEnvironment.CHINA
import com.garmin.health.ServerEnvironment.CHINA_TEST
import com.garmin.health.ServerEnvironment.PROD
import com.garmin.health.ServerEnvironment.STAGE
import com.garmin.proto.generated.GDICore.ConnectionReadyNotification
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse
import com.garmin.proto.generated.GDISmartProto.Smart
import com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification
import com.garmin.proto.generated.GDIWifiSetup.AccessPointStartScanNotification
import com.garmin.proto.generated.GDIWifiSetup.CapabilitiesRequest
import com.garmin.proto.generated.GDIWifiSetup.CapabilitiesResponse
import com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification
import com.garmin.proto.generated.GDIWifiSetup.MobileCarrierInfoResponse
import com.garmin.proto.generated.GDIWifiSetup.StoredAccessPointRequest
import com.garmin.proto.generated.GDIWifiSetup.UpdateAccessPointRequest
import com.garmin.proto.generated.GDIWifiSetup.UpdateAccessPointResponse
import com.garmin.proto.generated.GDIWifiSetup.VerifyConnectionNotification
import com.garmin.proto.generated.GDIWifiSetup.WifiSetupService
import com.garmin.proto.generated.WifiSetup
import com.garmin.proto.generated.WifiSetup.GcsLocationType
import com.garmin.proto.generated.WifiSetup.OAuthCredentials
import com.garmin.proto.generated.WifiSetup.ScannedAccessPoint
import com.garmin.proto.generated.WifiSetup.ServerCredentialType
import com.garmin.proto.generated.WifiSetup.StatusType
import com.garmin.proto.generated.WifiSetup.StoredAccessPoint
import com.garmin.proto.generated.WifiSetup.WifiSetupAgent
import com.garmin.proto.generated.WifiSetup.WifiSetupDevice
import com.garmin.proto.wifi.GDIWifiSetupUtil
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite

/**
 * coroutineContext is the base for the scope that mergeFrom builds. gcOAuth1CredentialFetcher
 * turns a DeviceOAuthTokenFetcher into an OAuth1Credential; by default it calls fetchTokens, and a
 * different function can be passed in through the constructor.
 */
class WifiConnectionHandler(
    private val appContext: Context,
    private val delegate: WifiDataDelegate,
    private val coroutineContext: CoroutineContext,
    val gcOAuth1CredentialFetcher: suspend (DeviceOAuthTokenFetcher) -> OAuth1Credential? =
        { fetcher -> fetcher.fetchTokens() }
) : ConnectionListener,
    SmartMessageHandler {
    override fun getKnownIds(): Set<Int> = setOf(50)

    // Values are read from the delegate each time an operation runs, not cached, so an operation
    // always sees the delegate's current environment and tokens.
    interface WifiDataDelegate {
        val location: ServerEnvironment
        @get:Deprecated("GC OAuth 1.0 is being phased out", ReplaceWith("oAuth2DIBearerToken"))
        val oAuth1Credential: OAuth1Credential?
        val oAuth2BearerToken: String?
    }

    // Filled by onFeatureCapabilities with the wifi-setup part of the device's capability reply;
    // stays null until that callback runs.
    private var featureCapabilities: CapabilitiesResponse? = null

    // deviceInfo, coroutineScope and messenger are assigned only in mergeFrom; touching any of
    // them earlier throws UninitializedPropertyAccessException.
    private lateinit var deviceInfo: DeviceInfo
    lateinit var coroutineScope: CoroutineScope
    lateinit var messenger: SmartChannel

    // The logger is created on first use under LOG_TAG, the same name given to the coroutine
    // scope.
    val logger: Logger by lazy { LoggerFactory.getLogger(LOG_TAG) }


    // State associated with testNetworkConnection operation. 'testNetworkConnectionSsid' indicates
    // whether a 'ConnectionVerificationNotification' was actually sent; if it is null when receiving
    // 'ConnectionVerificationStatusNotification' that indicates an error. The continuation must be
    // resumed using either a success value (w/ the status) or a failure value (w/ the message).
    private var testNetworkConnectionSsid: String? = null
    // Only one test can be pending at a time, because a second testNetworkConnection call
    // overwrites both fields. They are cleared together on the notification handler's finally, on
    // cancellation, and on a send failure.
    private var testNetworkConnectionContinuation: Continuation<StatusType>? = null

    // State associated with scan operation. The continuation must be resumed either using a
    // success value (w/ the list of scanned access points) or a failure value (w/ the error).
    private var scanContinuation: Continuation<List<ScannedAccessPoint>>? = null

    // Starts as the defaults and is replaced by whatever list the device reports during a scan or
    // a network listing, which may be empty or contain duplicates. sendStoreNetworksRequest cleans
    // it up before use.
    var credentialTypes: List<ServerCredentialType> = DEFAULT_CREDENTIAL_TYPES

    // Convenience constructor: it keeps only the application context and runs handler work on
    // Dispatchers.Default with the default OAuth 1.0 fetcher.
    @SuppressLint("MissingPermission")
    constructor(context: Context, delegate: WifiDataDelegate) :
        this(
            context.applicationContext,
            delegate,
            Dispatchers.Default
        )

    // Nothing beyond the superclass behaviour happens on connection ready; all setup is done in
    // mergeFrom.
    override fun onConnectionReady(notification: ConnectionReadyNotification) {
        super.onConnectionReady(notification)
        // do nothing
    }

    // Registering the wifi-setup extensions lets incoming Smart messages carry the wifi service.
    // The capabilities request tells the device that this side speaks SERVICE_VERSION 3. The
    // deviceInfo argument is not used here.
    override fun configureFeatures(
        deviceInfo: DeviceInfo,
        extensionRegistry: ExtensionRegistryLite,
        capabilitiesRequestBuilder: FeatureCapabilitiesRequest.Builder
    ) {
        // Register extensions
        GDIWifiSetupUtil.registerExtensions(extensionRegistry)

        // Set client-side capabilities
        GDIWifiSetupUtil.setFeatureCapabilities(
            capabilitiesRequestBuilder,
            CapabilitiesRequest.newBuilder().setServiceVersion(SERVICE_VERSION)
        )
    }

    // Keeps only the wifi-setup portion of the overall capability reply.
    override fun onFeatureCapabilities(featureCapabilities: FeatureCapabilitiesResponse) {
        this.featureCapabilities = GDIWifiSetupUtil.getFeatureCapabilities(featureCapabilities)
    }

    // A fresh scope is built on each call. SupervisorJob means one failing launched child does not
    // cancel its siblings or the scope.
    override fun mergeFrom(
        deviceInfo: DeviceInfo,
        messenger: SmartChannel,
        extensionRegistry: ExtensionRegistryLite
    ) {
        coroutineScope = CoroutineScope(coroutineContext + SupervisorJob() + CoroutineName(LOG_TAG))
        this.messenger = messenger
        this.deviceInfo = deviceInfo
        // Registers this object, a ConnectionListener, with the channel it will send through.
        messenger.setListener(this)
    }

    // Cancels every coroutine launched in the scope. A later launch on this cancelled scope does
    // not run its body until mergeFrom builds a new scope.
    override fun onConnectionClosed(connectionId: String) {
        coroutineScope.cancel("$LOG_TAG closed")
    }

    // Returns false when the Smart message has no wifi-setup service, leaving it for other
    // handlers. Only the three unsolicited kinds below are claimed, and any other wifi-setup
    // message also yields false. The handlers launch their work and return immediately, so accept
    // does not block on parsing or replies.
    override fun accept(smart: Smart, responder: SmartMessageSender): Boolean {
        val serviceMessage = GDIWifiSetupUtil.getService(smart) ?: return false
        return when {
            serviceMessage.hasConnectionVerificationStatusNotification() -> {
                handleConnectionVerificationStatusNotification(serviceMessage.connectionVerificationStatusNotification)
                true
            }

            serviceMessage.hasAccessPointScanCompleteNotification() -> {
                handleScanCompleteNotification(serviceMessage.accessPointScanCompleteNotification)
                true
            }

            serviceMessage.hasMobileCarrierInfoRequest() -> {
                handleMobileCarrierInfoRequest(responder)
                true
            }

            else -> false
        }
    }

    // Called from sendStoreNetworksRequest on the IO dispatcher. It only logs what the device now
    // stores and returns nothing. A missing payload throws, and the exception propagates up to the
    // storeNetworks caller.
    private fun handleUpdateAccessPointResponse(msg: UpdateAccessPointResponse) {
        val builder = StringBuilder("handleUpdateAccessPointResponse: ")

        // A reply without the payload is treated as a protocol error: it is logged, then thrown as
        // IllegalStateException.
        if (!msg.hasEncryptedWifiProtobuf()) {
            builder.append("${deviceInfo.partNumber} sent proto missing 'encryptedWifiProtobuf' message")
                .toString()
                .also {
                    logger.error(it)
                    throw IllegalStateException(it)
                }
        }

        // Incoming payloads in this class pass through UnitCipher.encrypt, keyed by the unit id,
        // before parsing. Outgoing payloads pass through UnitCipher.decrypt.
        val wifiSetupDevice =
            WifiSetup.WifiSetupDevice.parseFrom(UnitCipher.encrypt(deviceInfo.unitId, msg.encryptedWifiProtobuf.toByteArray()))
        val storedAps = wifiSetupDevice.storedApsList
        val size = storedAps.size

        builder.append("${deviceInfo.partNumber} reports $size stored access points")

        // For example, two stored entries log at debug as two indented lines of ssid,
        // security_type and status_type. Zero entries log the count alone at warn level.
        if (size > 0) {
            builder.append(" ->")
            storedAps.forEach { storedAp ->
                builder.append("\n  ssid=")
                if (storedAp.hasSsid()) builder.append(storedAp.ssid) else builder.append("")
                builder.append(", security_type=")
                if (storedAp.hasSecurityType()) builder.append(storedAp.securityType.name) else builder.append("")
                builder.append(", status_type=")
                if (storedAp.hasStatusType()) builder.append(storedAp.statusType.name) else builder.append("")
            }
            logger.debug(builder.toString())
        } else {
            logger.warn(builder.toString())
        }
    }

    // Completes a pending testNetworkConnection. If no test is pending, for instance because it
    // was cancelled or already answered, the notification is logged and dropped.
    private fun handleConnectionVerificationStatusNotification(msg: ConnectionVerificationStatusNotification) {
        val ssid = testNetworkConnectionSsid
        if (ssid == null) {
            logger.warn("handleConnectionVerificationStatusNotification: 'testNetworkConnectionSsid' is null")
            return
        }

        val continuation = testNetworkConnectionContinuation
        if (continuation == null) {
            logger.warn("handleConnectionVerificationStatusNotification: 'testNetworkConnectionContinuation' is null")
            return
        }

        // Parsing runs in a launched coroutine so accept returns at once. The finally block clears
        // the test state whichever way the continuation was resumed.
        coroutineScope.launch {
            try {
                if (msg.hasEncryptedWifiProtobuf()) {
                    val encrypted =
                        WifiSetup.WifiSetupDevice.parseFrom(
                            UnitCipher.encrypt(
                                deviceInfo.unitId,
                                msg.encryptedWifiProtobuf.toByteArray()
                            )
                        )
                    val storedApsList = encrypted.storedApsList
                        ?: throw IllegalStateException("${deviceInfo.partNumber} sent proto with null list of stored access points")
                    // An empty list cannot contain the tested ssid, so it is thrown and turned
                    // into an exceptional resume by the catch below.
                    if (storedApsList.isEmpty()) {
                        throw IllegalStateException("${deviceInfo.partNumber} sent proto with empty list of stored access points")
                    } else {
                        val builder = StringBuilder(
                            "handleConnectionVerificationStatusNotification: ${deviceInfo.partNumber} reports ${storedApsList.size} stored access points ->"
                        )
                        var verifiedStatus: StatusType? = null
                        // Every entry is logged, and a matching entry overwrites verifiedStatus,
                        // so the last match wins. For example, testing "Home" against [Office,
                        // Home] yields the second entry's status. An entry without an ssid
                        // compares as "".
                        storedApsList.forEach { storedAccessPoint ->
                            val status =
                                if (storedAccessPoint.hasStatusType()) storedAccessPoint.statusType.name else ""
                            val nextSsid =
                                if (storedAccessPoint.hasSsid()) storedAccessPoint.ssid else ""
                            builder.append("\n  ssid=$nextSsid, status=$status")
                            if (ssid == nextSsid) {
                                verifiedStatus = storedAccessPoint.statusType
                            }
                        }

                        // If an entry matched, the caller receives that status. If not, it
                        // receives an Exception whose message is the full log text, ending with
                        // the not-present result line.
                        verifiedStatus?.let {
                            builder.append("\nRESULT: $verifiedStatus")
                            logger.debug(builder.toString())
                            continuation.resume(verifiedStatus!!)
                        } ?: run {
                            builder.append("\nRESULT: ssid $ssid not present in returned list")
                            logger.warn(builder.toString())
                            continuation.resumeWithException(Exception(builder.toString()))
                        }
                    }
                } else {
                    val message =
                        "handleConnectionVerificationStatusNotification: ${deviceInfo.partNumber} sent proto missing 'encryptedWifiProtobuf' message"
                    logger.error(message)
                    continuation.resumeWithException(Exception(message))
                }
            } catch (e: Exception) {
                logger.error("handleConnectionVerificationStatusNotification (${deviceInfo.partNumber})", e)
                continuation.resumeWithException(e)
            } finally {
                // Clearing here lets a new test start, and makes a duplicate notification fall
                // into the null guard at the top.
                testNetworkConnectionSsid = null
                testNetworkConnectionContinuation = null
            }
        }
    }

    // Completes a pending scanNetworks; a notification with no scan waiting is logged and ignored.
    // As a side effect it also refreshes credentialTypes from the device's report.
    private fun handleScanCompleteNotification(msg: AccessPointScanCompleteNotification) {
        val continuation = scanContinuation
        if (continuation == null) {
            logger.warn("handleScanCompleteNotification: 'scanContinuation' is null")
            return
        }

        coroutineScope.launch {
            try {
                if (msg.hasEncryptedWifiProtobuf()) {
                    val encrypted =
                        WifiSetupDevice.parseFrom(UnitCipher.encrypt(deviceInfo.unitId, msg.encryptedWifiProtobuf.toByteArray()))
                    credentialTypes = encrypted.credentialsTypesList
                    // Entries with a null or empty ssid are dropped. For example, three scanned
                    // entries where one has an empty ssid resolve the scan with two.
                    val clist = encrypted.scannedApsList.filterNot { it.ssid.isNullOrEmpty() }
                    val builder = StringBuilder(
                        "handleScanCompleteNotification: ${deviceInfo.partNumber} found ${clist.size} access points"
                    )
                    if (clist.isNotEmpty()) builder.append(" ->")
                    clist.forEach { builder.append("\n  ssid=${it.ssid}") }
                    logger.debug(builder.toString())
                    continuation.resume(clist)
                } else {
                    val message =
                        "handleScanCompleteNotification: ${deviceInfo.partNumber} sent proto missing 'encryptedWifiProtobuf' message"
                    logger.error(message)
                    continuation.resumeWithException(Exception(message))
                }
            } catch (e: Exception) {
                logger.error("handleScanCompleteNotification (${deviceInfo.partNumber})", e)
                continuation.resumeWithException(e)
            } finally {
                // Cleared in finally so a repeated notification is ignored and the next scan can
                // register its own continuation.
                scanContinuation = null
            }
        }
    }

    // Replies through the responder that came with the request, sending the network country ISO as
    // a list of zero or one codes. Failures are logged only, so the device gets no reply in that
    // case.
    private fun handleMobileCarrierInfoRequest(responder: SmartMessageSender) {
        coroutineScope.launch {
            logger.debug("handleMobileCarrierInfoRequest")
            try {
                // The safe cast yields null when the telephony service is unavailable; a null or
                // empty country code becomes an empty list.
                val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val networkCountryIso = telephonyManager?.networkCountryIso
                val isoCountryCodes =
                    if (!networkCountryIso.isNullOrEmpty()) {
                        listOf(networkCountryIso)
                    } else {
                        listOf()
                    }
                val censusResponse =
                    MobileCarrierInfoResponse.newBuilder().addAllIsoCountryCode(isoCountryCodes).build()
                val wifiResponse = WifiSetupService.newBuilder().setMobileCarrierInfoResponse(censusResponse)
                responder.sendSmartMessage(GDIWifiSetupUtil.createSmart(wifiResponse))
            } catch (e: Exception) {
                logger.error("handleMobileCarrierInfoRequest", e)
            }
        }
    }

    /**
     * Stores the provided networks by sending them to the device after encrypting them. Depending
     * on the returned list of 'credentialTypes', it will fetch GC OAuth 1.0 tokens to send to the
     * device as well.
     */
    @Suppress("DEPRECATION")
    suspend fun storeNetworks(networks: List<StoredAccessPoint>) {
        // A fetcher is built only when the delegate has a bearer token. A null token is passed on
        // as a null fetcher with an error message, which only causes a failure if the device
        // requires CONNECT_OAUTH1.
        try {
            logger.debug("storeNetworks: will use oAuth2DI if needed")
            val oauth2Token = delegate.oAuth2BearerToken
            val env = delegate.location
            val deviceOAuthTokenFetcher = oauth2Token?.let {
                DeviceOAuthTokenFetcher(
                    deviceInfo.unitId,
                    deviceConsumerType = DeviceOAuthTokenFetcher.Companion.ConsumerType.DEVICE,
                    connectEnvironment = env,
                    bearerToken = oauth2Token
                )
            }
            sendStoreNetworksRequest(networks, env, deviceOAuthTokenFetcher, "delegate provided null 'oAuth2DIBearerToken'")
        } catch (e: Exception) {
            logger.error("storeNetworks", e)
            throw e
        }
    }

    // Deprecated overload that authenticates with the delegate's OAuth 1.0 credential plus an
    // application key instead of a bearer token. Its error handling otherwise matches the other
    // overload.
    @Deprecated("GC OAuth 1.0 is being phased out", ReplaceWith("storeNetworks(networks: List<WifiSetup.StoredAccessPoint>)"))
    suspend fun storeNetworks(networks: List<StoredAccessPoint>, applicationKey: String) {
        try {
            val oauth1 = delegate.oAuth1Credential
            // A blank key such as "" or "  " fails immediately with IllegalStateException, which
            // is logged and rethrown by the catch below.
            if (applicationKey.isBlank()) {
                throw IllegalStateException("'applicationKey' is blank")
            }
            logger.debug("storeNetworks: will use oAuth1GC")
            val env = delegate.location
            val deviceOAuthTokenFetcher = oauth1?.let {
                DeviceOAuthTokenFetcher(
                    deviceInfo.unitId,
                    connectEnvironment = env,
                    credential = oauth1,
                    applicationKey = applicationKey
                )
            }
            sendStoreNetworksRequest(networks, env, deviceOAuthTokenFetcher, "delegate provided null 'oAuth1Credential'")
        } catch (e: Exception) {
            logger.error("storeNetworks", e)
            throw e
        }
    }

    // Maps the fetched credential onto the proto builder. Both a null credential and any thrown
    // exception produce null, so the networks are still sent, just without credentials.
    private suspend fun fetchOAuth1Credential(deviceOAuthTokenFetcher: DeviceOAuthTokenFetcher): OAuthCredentials.Builder? {
        return try {
            val oauth1 = gcOAuth1CredentialFetcher(deviceOAuthTokenFetcher)
            if (oauth1 == null) {
                null
            } else {
                OAuthCredentials.newBuilder()
                    .setConsumerKey(oauth1.consumerKey)
                    .setConsumerSecret(oauth1.consumerSecret)
                    .setOauthToken(oauth1.userToken)
                    .setOauthSecret(oauth1.userSecret)
            }
        } catch (e: Exception) {
            logger.error("Failed fetchOAuth1GC ${e.message}", e)
            null
        }
    }

    // Builds the encrypted WifiSetupAgent, sends it as a request, and waits for an
    // UpdateAccessPointResponse. Every failure surfaces as a thrown exception to storeNetworks.
    private suspend fun sendStoreNetworksRequest(
        networks: List<StoredAccessPoint>,
        env: ServerEnvironment,
        deviceOAuthTokenFetcher: DeviceOAuthTokenFetcher?,
        tokenFetcherErrorMessage: String
    ) {
        // Network calls for tokens and the blocking-style request run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Remove duplicate credential types.
            var supportedCredentialTypes = credentialTypes.distinct()
            // Fall back to the defaults if empty
            if (supportedCredentialTypes.isEmpty()) supportedCredentialTypes = DEFAULT_CREDENTIAL_TYPES
            // Always ignore CONNECT_NONE if something else is present.
            if (supportedCredentialTypes.contains(ServerCredentialType.NONE) && supportedCredentialTypes.size > 1) {
                logger.warn("Ignoring NONE type since other types present ${supportedCredentialTypes.joinToString()}")
            }

            // Credentials are fetched only when CONNECT_OAUTH1 is listed. For example, [] falls
            // back to [CONNECT_OAUTH1] and needs a fetcher, while [NONE] sends none. A needed but
            // null fetcher makes error throw IllegalStateException with the caller's message.
            val oauthBuilder = when {
                supportedCredentialTypes.contains(ServerCredentialType.CONNECT_OAUTH1) -> {
                    fetchOAuth1Credential(deviceOAuthTokenFetcher ?: error(tokenFetcherErrorMessage))
                }
                else -> null
            }

            // The agent carries every requested network and the server location; the credentials
            // field is set only when a builder was obtained.
            val wifiSetupAgentBuilder = WifiSetupAgent.newBuilder()
                .addAllStoredAps(networks)
                .setGcsLocation(env.toGcsLocationType())
            if (oauthBuilder != null) wifiSetupAgentBuilder.setCredentials(oauthBuilder)
            // The serialized agent is transformed with UnitCipher.decrypt for this unit id and
            // sent as the request's opaque payload.
            val wifiSetupAgentBytes =
                wifiSetupAgentBuilder
                    .build()
                    .toByteArray()
                    .let { UnitCipher.decrypt(deviceInfo.unitId, it) }

            val requestProto = GDIWifiSetupUtil.createSmart(
                WifiSetupService.newBuilder().setUpdateAccessPointRequest(
                    UpdateAccessPointRequest.newBuilder().setEncryptedWifiProtobuf(ByteString.copyFrom(wifiSetupAgentBytes))
                )
            )

            var builder = "fetchDeviceCredentialAndStoreNetworks: " +
                    "sending proto to ${deviceInfo.partNumber} to store ->"
            networks.forEach { builder += "\n  ${it.ssid}" }
            logger.debug(builder)

            // A reply without a wifi-setup service, or without an UpdateAccessPointResponse inside
            // it, throws IllegalStateException.
            val response = messenger.sendRequest(requestProto)
            val wifiSetupService =
                GDIWifiSetupUtil.getService(response)
                    ?: throw IllegalStateException("fetchDeviceCredentialAndStoreNetworks: " +
                            "${deviceInfo.partNumber} response missing 'WifiSetupService'")
            if (wifiSetupService.hasUpdateAccessPointResponse()) {
                handleUpdateAccessPointResponse(wifiSetupService.updateAccessPointResponse)
            } else {
                throw IllegalStateException("fetchDeviceCredentialAndStoreNetworks: " +
                        "${deviceInfo.partNumber} response missing 'UpdateAccessPointResponse'")
            }
        }
    }

    // maxAccessPoints is the device's limit on stored networks, falling back to
    // DEFAULT_MAX_ACCESS_POINTS; both lists already exclude entries with an empty ssid.
    class NetworkListResult(
        val maxAccessPoints: Int,
        val scannedNetworks: List<ScannedAccessPoint>,
        val storedNetworks: List<StoredAccessPoint>
    )

    /**
     * Retrieves the stored and scanned networks from device.
     */
    @Throws(IllegalStateException::class)
    suspend fun retrieveNetworksFromDevice(): NetworkListResult {
        /**
         * Uses one request/reply exchange. A successful reply also overwrites credentialTypes, so
         * a later storeNetworks follows what this device reported.
         */
        logger.debug("retrieveNetworks: using ${deviceInfo.partNumber}")
        val requestProto = GDIWifiSetupUtil.createSmart(
            WifiSetupService.newBuilder().setAccessPointRequest(StoredAccessPointRequest.newBuilder().build())
        )
        GDIWifiSetupUtil.getService(messenger.sendRequest(requestProto))?.let {
            if (it.hasAccessPointResponse()) {
                val msg = it.accessPointResponse
                if (msg != null && msg.hasEncryptedWifiProtobuf()) {
                    val encrypted =
                        WifiSetupDevice.parseFrom(UnitCipher.encrypt(deviceInfo.unitId, msg.encryptedWifiProtobuf.toByteArray()))
                    credentialTypes = encrypted.credentialsTypesList
                    // The limit is used only when both the limits message and its field are
                    // present; otherwise it is 7.
                    val maxAccessPoints =
                        if (encrypted.hasLimits() && encrypted.limits.hasMaxAccessPoints()) {
                            encrypted.limits.maxAccessPoints
                        } else {
                            DEFAULT_MAX_ACCESS_POINTS
                        }
                    val scannedAps = encrypted.scannedApsList.filterNot { it.ssid.isNullOrEmpty() }
                    val storedAps = encrypted.storedApsList.filterNot { it.ssid.isNullOrEmpty() }
                    return NetworkListResult(
                        maxAccessPoints = maxAccessPoints,
                        scannedNetworks = scannedAps,
                        storedNetworks = storedAps
                    )
                }
            }
        }
        /**
         * Reached when the reply lacks the service, the access point response, or its payload.
         */
        throw IllegalStateException("failed to retrieve stored networks from ${deviceInfo.partNumber}")
    }

    // Each environment not listed explicitly maps to TEST.
    private fun ServerEnvironment.toGcsLocationType() = when (this) {
        PROD -> GcsLocationType.PRODUCTION
        CHINA, CHINA_TEST -> GcsLocationType.CHINA
        STAGE -> GcsLocationType.STAGE
        else -> GcsLocationType.TEST
    }

    /**
     * Starts a remote verification test and returns the status the device reports for the
     * access point. Any exception indicates an error during the test.
     */
    suspend fun testNetworkConnection(accessPoint: StoredAccessPoint): StatusType {
        // Registers state and continuation before the message is sent, because the device's reply
        // is matched only through these fields. The answer arrives later through accept and
        // handleConnectionVerificationStatusNotification, not from the send.
        return suspendCancellableCoroutine { continuation ->
            logger.debug("testNetworkConnection: using ${deviceInfo.partNumber} to test ssid[${accessPoint.ssid}] | begin")
            testNetworkConnectionSsid = accessPoint.ssid
            testNetworkConnectionContinuation = continuation
            // If the caller is cancelled, the state is cleared so a late notification is dropped
            // instead of resuming a dead continuation.
            continuation.invokeOnCancellation {
                testNetworkConnectionSsid = null
                testNetworkConnectionContinuation = null
            }

            // The agent holds just the tested access point and the delegate's location,
            // transformed with UnitCipher.decrypt like the store request.
            val wifiSetupAgentBytes =
                WifiSetupAgent.newBuilder().addStoredAps(accessPoint)
                    .setGcsLocation(delegate.location.toGcsLocationType()).build()
                    .toByteArray()
                    .let { UnitCipher.decrypt(deviceInfo.unitId, it) }

            val requestProto = GDIWifiSetupUtil.createSmart(
                WifiSetupService.newBuilder().setVerifyConnectionNotification(
                    VerifyConnectionNotification.newBuilder()
                        .setEncryptedWifiProtobuf(ByteString.copyFrom(wifiSetupAgentBytes))
                        .build()
                )
            )

            // The send runs in the handler's scope, so it does not suspend the caller's
            // continuation block. A send failure clears the state and resumes the caller with that
            // exception.
            coroutineScope.launch {
                try {
                    messenger.sendMessage(requestProto)
                    logger.debug("testNetworkConnection: using ${deviceInfo.partNumber} to test ssid[${accessPoint.ssid}] | end, waiting for device reply...")
                } catch (e: Exception) {
                    logger.error("testNetworkConnection: using ${deviceInfo.partNumber} to test ssid[${accessPoint.ssid}] | end", e)
                    // Reset test state
                    testNetworkConnectionSsid = null
                    testNetworkConnectionContinuation = null

                    // Resume coroutine
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Starts a network scan on the device. Returns a list of scanned access points when completed.
     */
    suspend fun scanNetworks(): List<ScannedAccessPoint> = suspendCancellableCoroutine { continuation ->
        logger.debug("scan: using ${deviceInfo.partNumber}")
        // scanNetworks parks the continuation before sending the one-way start-scan message; the
        // device's scan-complete notification resumes it through accept. A second scan while one
        // is pending replaces the field, and cancellation clears it.
        scanContinuation = continuation
        continuation.invokeOnCancellation {
            scanContinuation = null
        }
        val requestProto = GDIWifiSetupUtil.createSmart(
            WifiSetupService.newBuilder().setAccessPointStartScanNotification(AccessPointStartScanNotification.newBuilder())
        )
        coroutineScope.launch {
            try {
                // Only the send is done here. On failure, the field is cleared and the caller is
                // resumed with the exception; on success, the continuation waits for the
                // notification.
                messenger.sendMessage(requestProto)
            } catch (e: Exception) {
                scanContinuation = null
                continuation.resumeWithException(e)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "WifiDataHandler"
        /**
         * Used by retrieveNetworksFromDevice when the device reports no limit.
         */
        private const val DEFAULT_MAX_ACCESS_POINTS = 7

        // The version of the GDIWifiSetup service used by Wifi Data Handler
        private const val SERVICE_VERSION = 3

        // Credential types used when the device reports none.
        private val DEFAULT_CREDENTIAL_TYPES =
            listOf(
                ServerCredentialType.CONNECT_OAUTH1
            )
    }
}
