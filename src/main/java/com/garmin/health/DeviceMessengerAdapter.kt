/*
 * Wraps another SmartChannel: listener registration and outgoing messages pass through unchanged,
 * but request responses may be rewritten. When a response holds a wifi-setup service message whose
 * access point response carries an encrypted payload, that payload is decrypted with the unit's
 * cipher. Its credential types are then replaced by the single NONE type, and it is re-encrypted
 * and put back into a rebuilt Smart. All other responses are returned exactly as received.
 */
package com.garmin.health

import com.garmin.proto.generated.GDISmartProto.Smart
import com.garmin.proto.generated.GDIWifiSetup
import com.garmin.proto.generated.WifiSetup
import com.garmin.proto.wifi.GDIWifiSetupUtil
import com.google.protobuf.ByteString

/**
 * Adds a decode/encrypt step to [sendRequest] for [GDIWifiSetup.WifiSetupService]
 *
 * @property messenger is the messenger being wrapped
 * @property unitId is the device unit to use for wifi encryption
 */
internal class DeviceMessengerAdapter(private val messenger: SmartChannel, private val unitId: Long) : SmartChannel {

    override fun setListener(listener: SmartMessageHandler) {
        messenger.setListener(listener)
    }

    /**
     * The wrapped channel's response is awaited first, so the rewrite only ever applies to a
     * received response and never to the outgoing request.
     */
    override suspend fun sendRequest(request: Smart): Smart {
        val response = messenger.sendRequest(request)
        GDIWifiSetupUtil.getService(response)?.apply {
            if (hasAccessPointResponse() && accessPointResponse.hasEncryptedWifiProtobuf()) {
                val credentials = accessPointResponse.encryptedWifiProtobuf.toByteArray()
                // Protobuf messages are immutable, so both the service message and its nested
                // access point response are rebuilt through builders before being reassembled.
                val newResponse = toBuilder()
                newResponse.accessPointResponse = newResponse.accessPointResponse
                    .toBuilder()
                    .apply {
                        encryptedWifiProtobuf = credentials?.let { encryptWifiSetup(unitId, it) }
                    }
                    .build()
                // If createSmart yields null, the unmodified original response is returned instead
                // of the rewritten one.
                return GDIWifiSetupUtil.createSmart(newResponse) ?: response
            }
        }
        return response
    }

    override suspend fun sendMessage(message: Smart) {
        messenger.sendMessage(message)
    }

    /**
     * Decrypts, parses, swaps credential types and re-encrypts with the same unitId; any exception
     * from decryption or parsing is not caught here and propagates out of sendRequest.
     */
    private fun encryptWifiSetup(unitId: Long, raw: ByteArray): ByteString {
        val decrypted = UnitCipher.decrypt(unitId, raw)
        val processed = WifiSetup.WifiSetupDevice.parseFrom(decrypted)
            .toBuilder()
            .clearCredentialsTypes()
            .addCredentialsTypes(WifiSetup.ServerCredentialType.NONE)
            .build()
            .toByteArray()
        val reEncrypted = UnitCipher.encrypt(unitId, processed)
        return ByteString.copyFrom(reEncrypted)
    }
}
