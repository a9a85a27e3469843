package com.garmin.health

import android.os.Build
import java.io.ByteArrayOutputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.experimental.or
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.slf4j.LoggerFactory

/**
 * Handles handshake protocol for communicating with the device
 *
 * The goal of the [HandshakeHandler] is to create a [DeviceConnectionInfo] which represents the functionality
 * available when communicating with the device.
 **/
internal class HandshakeHandler(
    private val connectionId: String,
    private val messenger: ProgressListener4,
    private val fitHandler: DeviceStatusHandler,
    private val hostConfig: HostConfig
) : ByteChunkCallback, SensorRegistry, StatusCallback {

    private val logger = LoggerFactory.getLogger(
        GfdiTag.buildTag("HandshakeHandler", this, connectionId)
    )

    private var messageCount = 0

    /**
     * The state of the handshake.
     *
     * Several 5024 device info messages may be received, so using a state machine here serves to avoid
     * multiple executions of the handshake logic.
     */
    private enum class HandshakeState {
        /** The handshake has not started. */
        NOT_STARTED,
        /** The handshake is in progress. */
        IN_PROGRESS,
        /** The handshake has ended, either successfully or not. */
        COMPLETE
    }

    /**
     * The state of the handshake.
     *
     * This [AtomicReference] helps avoid race conditions across threads to ensure that the handshake processes
     * complete in sequential order.
     */
    private val state = AtomicReference(HandshakeState.NOT_STARTED)

    private val scope = CoroutineScope(CoroutineName("HandshakeHandler"))

    /**
     * The deferred result of the handshake process.
     *
     * Completes exceptionally if the handshake fails.
     */
    val handshakeResult = CompletableDeferred<DeviceConnectionInfo>(parent = scope.coroutineContext[Job])

    /**
     * Device information once received from the device
     */
    private val deviceInfo = AtomicReference<DeviceConnectionInfo>()

    /**
     * Last payload received through a 5027 message
     */
    private val receivedPayload = AtomicReference<ByteArray>()

    /**
     * Registering for 5024, 5050 and 5027 routes those chunks to onChunk; the FIT listener
     * delivers capabilities through onStatus.
     */
    init {
        messenger.setHandler(5024, this)
        messenger.setHandler(5050, this)
        messenger.setHandler(5027, this)
        fitHandler.addListener(this)
    }

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
    }

    override fun getActiveIds(): Set<Int> {
        return emptySet()
    }

    override fun disconnect(connectionId: String) {
        // Cancelling the scope also cancels handshakeResult, since its parent is the scope's Job.
        scope.cancel("HandshakeHandler closed")
    }

    override fun onChunk(id: Int, payload: ByteArray, responder: ByteSink2) {
        when (id) {
            // Device information
            5024 -> handleDeviceInformation(payload, responder)

            // Host configuration
            5050 -> handleHostConfig(payload, responder)

            // Payload message
            5027 -> handlePayloadMessage(payload, responder)
        }
    }

    private fun handleDeviceInformation(payload: ByteArray, sink: ByteSink2) {
        messageCount++
        if (android.os.Build.VERSION.SDK_INT >= 34 && messageCount > 2) {
            // Guard against the device repeatedly sending 5024
            val ex = SessionException(
                "device repeatedly sends 5024, possible LENGTH_ERROR mismatch"
            )
            // On API 34 and above a third 5024 fails the handshake without parsing or replying, so
            // the device stops getting a response to the repeated message.
            handshakeResult.completeExceptionally(ex)
            return
        }
        val reader = ByteBuffer.wrap(payload)
        reader.order(ByteOrder.LITTLE_ENDIAN)
        // Reading past the end of the buffer throws BufferUnderflowException
        try {
            // Version of the protocol the device is utilizing
            val protocolVersion = reader.readUnsignedShort()

            val productNumber = reader.readUnsignedShort()
            val unitId = reader.readUnsignedInt()
            val softwareVersion = reader.readUnsignedShort()
            val maxPacketSize = reader.readUnsignedShort()

            val btFriendlyNameLength = reader.readUnsignedByte()
            val btFriendlyName = reader.readString(btFriendlyNameLength)

            // User facing friendly name
            val deviceNameLength = reader.readUnsignedByte()
            val deviceName = reader.readString(deviceNameLength)

            // Name of the model of the device
            val modelNameLength = reader.readUnsignedByte()
            val modelName = reader.readString(modelNameLength)

            // Device and Model names can be combined to form the device full name
            val partNumber = "$deviceName $modelName".trim()

            var isDualPairing = false
            var bleAddr: String? = null
            var btcAddr: String? = null
            var featureBits = 0x0
            // Trailing fields are optional: they are read only if bytes remain and the product is
            // not 2787, 3192 or 3307; for those products any extra bytes are left unread.
            if (reader.hasRemaining() &&
                productNumber != SPECIAL_PRODUCT_NUMBER &&
                productNumber !in EXCLUDED_PRODUCT_NUMBERS
            ) {
                // Dual pairing carries two 6-byte MAC addresses; a short payload here throws
                // BufferUnderflowException and is answered with LENGTH_ERROR.
                isDualPairing = reader.readUnsignedByte() == 1
                if (isDualPairing) {
                    // BLE MAC address, stored in reverse byte order
                    val bleMacBytes = ByteArray(6)
                    reader.get(bleMacBytes)

                    // Reversing turns the little-endian wire order into the usual display order;
                    // %02x on a signed Byte still prints two hex digits because the Byte is
                    // formatted as its unsigned bit pattern.
                    bleAddr = bleMacBytes.reversed().joinToString(":") { b ->
                        String.format("%02x", b)
                    }

                    // BTC MAC address, stored in reverse byte order
                    val btcMacBytes = ByteArray(6)
                    reader.get(btcMacBytes)

                    btcAddr = btcMacBytes.reversed().joinToString(":") { b ->
                        String.format("%02x", b)
                    }
                }
                if (reader.hasRemaining()) {
                    // Feature bits
                    featureBits = reader.readUnsignedByte()
                }
            }
            logger.debug(
                """
                DeviceInformation received: {
                    protocol version: $protocolVersion
                    product number: $productNumber
                    unit ID: $unitId
                    software version: $softwareVersion
                    max packet size: $maxPacketSize
                    bt friendly name: $btFriendlyName
                    device name: $deviceName
                    model name: $modelName
                    is dual pairing: $isDualPairing
                    ble mac: $bleAddr
                    btc mac: $btcAddr
                    limitation: $featureBits
                }
            """.trimIndent()
            )
            // Construct DeviceConnectionInfo
            val deviceConnectionInfo = DeviceConnectionInfo(
                connectionId = connectionId,
                unitId = unitId,
                productNumber = productNumber,
                deviceName = partNumber,
                softwareVersion = softwareVersion,
                isValid = isDualPairing,
                type = featureBits,
                configurationFlags = emptySet(),
                model = bleAddr?.uppercase(Locale.ROOT),
                serialNumber = btcAddr?.uppercase(Locale.ROOT),
                originalConfiguration = emptySet(),
                isBondable = false,
                payload = receivedPayload.get(),
                protocolVersion = protocolVersion,
            )

            // Check state and see if it is possible to advance it.
            if (state.compareAndSet(HandshakeState.NOT_STARTED, HandshakeState.IN_PROGRESS)) {
                logger.info("DeviceInformation message received: Begin Handshake")
                // maxPacketSize is passed to the messenger only for the first handshake; repeated
                // 5024 messages do not change it.
                messenger.setProgress(maxPacketSize)
                // finish() is only called when the SDK is enabled and the device speaks at least
                // version 150, the same condition that makes the reply advertise version 150.
                if (GfdiTag.isEnabled() && protocolVersion >= CURRENT_VERSION) {
                    messenger.finish()
                }
                // deviceInfo is only set once, on the first successful parse; later 5024 messages
                // still get a reply but do not replace it, and both config paths wait until it is
                // non-null.
                deviceInfo.set(deviceConnectionInfo)
            }

            // Respond to the device with device information in return
            sendDeviceInfoResponse(protocolVersion, sink)
        } catch (ex: BufferUnderflowException) {
            // The whole payload is logged in hex so a truncated message can be inspected.
            logger.error("Failed to parse Device Info: ${payload.toHexString()}", ex)
            sink.sendResponse(scope, MessageType2.LENGTH_ERROR)
        }
    }

    private fun handlePayloadMessage(payload: ByteArray, sink: ByteSink2) {
        // Only the latest 5027 payload is kept; it becomes rawData when device information or
        // configuration is built, so it must arrive before them to be included.
        receivedPayload.set(payload)
        // Stores the payload and acknowledges it
        sink.sendResponse(scope, MessageType2.ACK, byteArrayOf(0))
    }

    private fun addExtendedCapabilities(flags: Long, fields: ByteArray) {
        setBitIf(flags, 0x00000001L, 42, fields)
        setBitIf(flags, 0x00000002L, 43, fields)
        setBitIf(flags, 0x00000004L, 44, fields)
        setBitIf(flags, 0x00000008L, 45, fields)
        setBitIf(flags, 0x00000010L, 46, fields)
        setBitIf(flags, 0x00000020L, 47, fields)
    }

    private fun addProductCapabilities(flags: Long, fields: ByteArray) {
        setBitIf(flags, 0x00000001L, 35, fields)
        // Both product flags map to the same bit 35.
        setBitIf(flags, 0x00000002L, 35, fields)
    }

    override fun onStatus(message: CapabilitiesMessage?) {
        // Capabilities arriving before device information are ignored rather than queued, so the
        // handshake relies on 5024 coming first.
        val deviceInfo = deviceInfo.get() ?: run {
            logger.warn("FIT capabilities received: Not ready for configuration message.")
            return
        }
        if (message == null) {
            logger.error("Received null CapabilitiesMesg")
            return
        }

        // Generate bitfields for config
        // Bitfield of 8 bytes
        val fields = ByteArray(8)
        // Feature bits
        addFeatureBits(message.featureBits ?: 0, fields)
        // Flag bits
        addFlagBits(message.flagBits ?: 0, fields)
        // Extended capabilities
        addExtendedCapabilities(message.extendedFlags(0)?.toLong() ?: 0, fields)
        // Product capabilities
        addProductCapabilities(message.productFlags ?: 0, fields)
        // Always enabled bits
        setBit(0x6, fields)
        // Bits 6, 8 and 52 (0x34) are set regardless of the reported capabilities.
        setBit(0x8, fields)
        setBit(0x34, fields)
        // Whether the device supports GUID.
        var deviceGuidRequired = false
        var exchangeRequired = false
        (hostConfig as? FeatureCapabilityHandler)?.let { featureHandler ->
            deviceGuidRequired = featureHandler.isGuidSupported(deviceInfo)
            exchangeRequired = featureHandler.isFeatureSupported(deviceInfo)
        }
        // Sending settings runs asynchronously; the configuration is marked complete only once
        // sendDeviceSettings returns, and any exception fails the handshake.
        scope.launchSupervised {
            try {
                fitHandler.sendDeviceSettings(
                    deviceGuidRequired,
                    exchangeRequired
                )
                // The locally built bitfield is fed through the same parser as a 5050 payload, so
                // both paths produce the same DeviceConnectionInfo shape.
                val connectionInfo = parseConfiguration(deviceInfo, fields, hasFitSupport = true)
                markComplete(connectionInfo)
            } catch (e: Exception) {
                logger.error("Failed to send FIT capabilities to device", e)
                fail(e)
            }
        }
    }

    private fun addFeatureBits(flags: Long, fields: ByteArray) {
        setBitIf(flags, 0x00000008L, 3, fields)
        setBitIf(flags, 0x00008000L, 4, fields)
        setBitIf(flags, 0x10000000L, 5, fields)
        setBitIf(flags, 0x08000000L, 9, fields)
        setBitIf(flags, 0x00010000L, 12, fields)
        setBitIf(flags, 0x00020000L, 13, fields)
        setBitIf(flags, 0x00040000L, 14, fields)
        setBitIf(flags, 0x00080000L, 15, fields)
        setBitIf(flags, 0x00100000L, 16, fields)
        setBitIf(flags, 0x00000010L, 17, fields)
        setBitIf(flags, 0x00000020L, 18, fields)
        setBitIf(flags, 0x00004000L, 19, fields)
        setBitIf(flags, 0x00000040L, 22, fields)
        setBitIf(flags, 0x20000000L, 23, fields)
        setBitIf(flags, 0x40000000L, 24, fields)
        setBitIf(flags, 0x00000080L, 26, fields)
        setBitIf(flags, 0x00000100L, 27, fields)
        setBitIf(flags, 0x00000200L, 28, fields)
        setBitIf(flags, 0x00000400L, 29, fields)
        setBitIf(flags, 0x00200000L, 30, fields)
        setBitIf(flags, 0x00400000L, 31, fields)
        setBitIf(flags, 0x00800000L, 32, fields)
        setBitIf(flags, 0x04000000L, 33, fields)
        // -0x80000000L matches bit 31 of the flags, assuming the flags carry bit 31 as a
        // sign-extended Long.
        setBitIf(flags, -0x80000000L, 34, fields)
        // Bit 48 (0x30) is set when flag 0x1000 is absent, the opposite sense to the other flags.
        if (flags and 0x00001000L == 0L) {
            setBit(0x30, fields)
        }
    }

    private fun addFlagBits(flags: Long, fields: ByteArray) {
        setBitIf(flags, 0x00000001L, 36, fields)
        setBitIf(flags, 0x00000002L, 37, fields)
        setBitIf(flags, 0x00000004L, 38, fields)
        setBitIf(flags, 0x00000008L, 39, fields)
        setBitIf(flags, 0x00000010L, 40, fields)
        setBitIf(flags, 0x00000020L, 41, fields)
    }

    /**
     * Check if flag exists, if so, set it in the fields array
     */
    private fun setBitIf(flags: Long, mask: Long, bitNumber: Int, fields: ByteArray) {
        if (flags and mask != 0L) {
            setBit(bitNumber, fields)
        }
    }

    private fun setBit(number: Int, fields: ByteArray) {
        // Bit n lives in byte n / 8 at position n % 8, least significant first. Example: bit 42 is
        // byte 5, mask 0x04. Bits above 63 would overflow the 8-byte array.
        val byteId = number / 8
        val bitId = number % 8
        // Mask representing the bit we want, limited to a single byte
        val selection = (1 shl bitId).toUByte().toInt().toByte()
        fields[byteId] = fields[byteId].or(selection)
    }

    private fun handleHostConfig(payload: ByteArray, sink: ByteSink2) {
        val deviceInfo = deviceInfo.get() ?: run {
            logger.warn("5050 Config received: Not ready for configuration message.")
            return
        }
        // The first byte is the length of the bitfield that follows. Example: payload 02 08 01
        // gives configBytes 08 01, which enables features 3 and 8.
        if (payload.isNotEmpty() && payload.size >= payload.readUByte(0) + 1) {
            // Trailing bytes beyond the declared length are ignored.
            val configBytes = payload.copyOfRange(1, payload.readUByte(0) + 1)
            val info = parseConfiguration(deviceInfo, configBytes, hasFitSupport = false)
            // Acknowledge the configuration
            sink.sendResponse(scope, MessageType2.ACK)

            // Apply host side configuration changes
            val enabledFeatures = hostConfig.getSupportedCommands(info)
            // Construct bitfields
            // Bitfield must be of sufficient size to cover the largest enabled feature
            val size = (enabledFeatures.maxOrNull() ?: 0) / 8 + 1
            val fields = ByteArray(size)
            enabledFeatures.forEach { feature ->
                // Set the bit representing the feature
                val byteId = feature / 8
                fields[byteId] = fields[byteId].or(1.shl(feature % 8).toByte())
            }
            logger.debug("Sending host configuration: ${enabledFeatures.sorted()}")

            val data = ByteArrayOutputStream().apply {
                // Reply layout mirrors the incoming 5050: a one-byte length, then the bitfield.
                // write(Int) keeps only the low byte, so a field longer than 255 bytes would give
                // a wrong length.
                write(fields.size)
                write(fields)
            }
            scope.launchSupervised {
                try {
                    messenger.exchange(5050, data.toByteArray())
                    markComplete(info)
                } catch (e: RequestException) {
                    val productNumber = deviceInfo.productNumber
                    // && binds tighter than ||, so this reads as (product 2787 with software at
                    // most 330) or (an excluded product with software below 400).
                    if (
                        productNumber == SPECIAL_PRODUCT_NUMBER &&
                        deviceInfo.softwareVersion2 <= 330 ||
                        productNumber in EXCLUDED_PRODUCT_NUMBERS &&
                        deviceInfo.softwareVersion2 < 400
                    ) {
                        // These products and software versions are treated as configured despite the failure
                        markComplete(info)
                    } else {
                        fail(e)
                    }
                } catch (e: Exception) {
                    fail(e)
                }
            }
        } else {
            // Not enough data
            logger.error("Failed to parse Configuration: not enough data")
            sink.sendResponse(scope, MessageType2.LENGTH_ERROR)
        }
    }

    private fun parseConfiguration(
        deviceInfo: DeviceConnectionInfo,
        fields: ByteArray,
        hasFitSupport: Boolean
    ): DeviceConnectionInfo {
        // Determine what was enabled
        val enabledFeatures = mutableSetOf<Int>()
        for (byteId in fields.indices) {
            val configByte = fields.readUByte(byteId)
            for (bitId in 0 until 8) {
                // Check if feature is enabled (true when it is set)
                val valid = configByte and (0x1 shl bitId)
                if (valid != 0) {
                    val featureId = byteId * 8 + bitId
                    enabledFeatures.add(featureId)
                }
            }
        }
        logger.debug("Configuration received: $enabledFeatures")
        // Feature 4 is enabled whenever feature 3 is enabled
        val newFeatures = if (enabledFeatures.contains(0x3) && !enabledFeatures.contains(0x4)) {
            enabledFeatures.toMutableSet().apply {
                add(0x4)
            }
        } else {
            enabledFeatures
        }
        // Update the device with a complete feature-set.
        return DeviceConnectionInfo(
            connectionId = deviceInfo.name,
            unitId = deviceInfo.unitId,
            productNumber = deviceInfo.productNumber,
            deviceName = deviceInfo.partNumber,
            softwareVersion = deviceInfo.softwareVersion2,
            isValid = deviceInfo.isValid,
            type = deviceInfo.type2,
            configurationFlags = newFeatures,
            model = deviceInfo.model,
            serialNumber = deviceInfo.serialNumber,
            originalConfiguration = enabledFeatures,
            isBondable = hasFitSupport,
            payload = receivedPayload.get(),
            protocolVersion = deviceInfo.protocolVersion,
        )
    }

    /**
     * Set that the handshake is complete
     */
    private fun markComplete(info: DeviceConnectionInfo) {
        // Completion is only accepted from IN_PROGRESS; a result arriving before the 5024
        // handshake began, or after a failure, is dropped.
        if (state.compareAndSet(HandshakeState.IN_PROGRESS, HandshakeState.COMPLETE)) {
            logger.info("Handshake complete")
            deviceInfo.set(info)
            handshakeResult.complete(info)
        }
    }

    /**
     * Set that the handshake failed unexpectedly
     */
    private fun fail(e: Exception) {
        // getAndSet makes failure win over any earlier state, but only the first transition out of
        // a non-COMPLETE state completes the deferred, so a later fail or markComplete is a no-op.
        val prev = state.getAndSet(HandshakeState.COMPLETE)
        if (prev != HandshakeState.COMPLETE) {
            logger.info("Handshake failed", e)
            handshakeResult.completeExceptionally(e)
        }
    }

    private fun sendDeviceInfoResponse(protocolVersion: Int, sink: ByteSink2) {
        val data = ByteArrayOutputStream()

        // Write protocol version
        // If the SDK is enabled, and we're using the current version or higher, send
        // back the current version
        if (GfdiTag.isEnabled() && protocolVersion >= CURRENT_VERSION) {
            // The reply echoes 150 only when the device supports it and the SDK is enabled;
            // otherwise it falls back to 113.
            data.writeUInt16Le(CURRENT_VERSION)
        } else {
            data.writeUInt16Le(LEGACY_VERSION)
        }

        // reserved
        data.writeUInt16Le(MAX_UINT16)

        // reserved
        data.writeUInt32Le(MAX_UINT32)

        // app version
        data.writeUInt16Le(hostConfig.appVersion)

        // Max packet size
        data.writeUInt16Le(MAX_PACKET_SIZE)

        // bluetooth friendly name
        data.writeString(hostConfig.friendlyName)

        // device name
        data.writeString(Build.MANUFACTURER ?: "")

        // hardware model name
        data.writeString(Build.MODEL ?: "")

        // Device configuration control
        data.write(1)

        // Any UTF or length limits depend on writeLengthPrefixedString; the final byte 1 marks
        // device configuration control.
        val buffer = data.toByteArray()
        sink.sendResponse(scope, MessageType2.ACK, buffer)
    }

    private companion object {
        // Versions
        const val LEGACY_VERSION = 113
        const val CURRENT_VERSION = 150

        // Max values
        const val MAX_UINT16 = 0xFFFF
        const val MAX_UINT32 = 0xFFFFFFFFL
        const val MAX_PACKET_SIZE = 0xFFFF
        private const val SPECIAL_PRODUCT_NUMBER = 2787
        private val EXCLUDED_PRODUCT_NUMBERS = setOf(3192, 3307)
    }
}
