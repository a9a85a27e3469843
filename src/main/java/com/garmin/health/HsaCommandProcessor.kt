/*
 * Decodes each wifi request's payload, runs the matching manager call inside manager.scope and
 * encodes the result into the reply payload. The returned ListenableFuture completes once the
 * manager has answered. Requests and replies share the private ByteBuffer helpers below, which
 * keep the read and write layouts of access points, networks and configs in step.
 */
package com.garmin.health

import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import kotlinx.coroutines.guava.future

/**
 * Runs the wifi commands that reach the device manager as raw [Command]s (see PacketCodec) on the
 * [HsaWifiManager] and answers each with its response type, whose code is the negative of the
 * command's. Payload fields follow one another: strings as [size: Int, bytes] (readString and
 * writeString), numbers big-endian. Every request starts with the device address; the HSA
 * requests (SETC, QUERYC, WSUPPORT, SYNC) follow it with the unit id. A failure is answered with
 * ERROR carrying the message, a command the manager has no operation for with BAD_REQUEST.
 */
internal object HsaCommandProcessor {

    @JvmStatic
    fun process(manager: HsaWifiManager, command: Command): ListenableFuture<Command> =
        manager.scope.future {
            // ByteBuffer.wrap reads big-endian by default. Reading past the payload's end throws
            // BufferUnderflowException, which the catch answers with ERROR.
            val request = ByteBuffer.wrap(command.payload)
            // Replies are limited to Short.MAX_VALUE (32,767) bytes. Writing beyond that throws
            // BufferOverflowException, and the reply becomes ERROR.
            val response = ByteBuffer.allocate(Short.MAX_VALUE.toInt())
            try {
                // The address is read before dispatch, so even an unknown command must carry a
                // readable string. Without one, the command is answered with ERROR rather than
                // BAD_REQUEST.
                val deviceId = request.readString()
                when (command.commandType) {
                    WatchMessageType.WC_SCAN -> {
                        val accessPoints = manager.scanAccessPoints(deviceId)
                        // The count comes first, then each access point. For example, two points
                        // give a 4-byte count of 2 followed by two records, each with ssid, mac,
                        // security and strength.
                        response.putInt(accessPoints.size)
                        accessPoints.forEach { response.writeAccessPoint(it) }
                    }
                    WatchMessageType.WC_RETRIEVE -> {
                        val networks = manager.retrieveConnectedNetworks(deviceId)
                        response.putInt(networks.size)
                        networks.forEach { response.writeNetwork(it) }
                    }
                    WatchMessageType.WC_CONNECT -> {
                        // After the address come an access point (three strings and an Int) and
                        // then one credentials string.
                        val accessPoint = request.readAccessPoint()
                        val credentials = NetworkConnectionInfo(request.readString())
                        response.writeNetwork(manager.connectToNetwork(deviceId, accessPoint, credentials))
                    }
                    // The request carries a full network record of five strings, and the reply is
                    // a single byte, 1 or 0.
                    WatchMessageType.WC_DISCONNECT ->
                        response.putBoolean(manager.disconnectFromNetwork(deviceId, request.readNetwork()))
                    WatchMessageType.WC_SETC -> {
                        // An 8-byte unit id comes first, then a flag byte. A non-zero flag means a
                        // config follows; zero passes null to the manager.
                        val unitId = request.long
                        val config = if (request.getBoolean()) request.readConfig() else null
                        response.writeConfig(manager.updateHsaWifiConfigs(deviceId, unitId, config))
                    }
                    WatchMessageType.WC_QUERYC -> {
                        val config = manager.queryHsaWifiConfigs(deviceId, request.long)
                        // The flag byte tells the caller whether a config record follows. An
                        // absent config leaves the reply one byte long.
                        response.putBoolean(config != null)
                        config?.let { response.writeConfig(it) }
                    }
                    // These two read only the unit id and reply with one boolean byte.
                    WatchMessageType.WC_WSUPPORT ->
                        response.putBoolean(manager.checkWifiTransferSupport(deviceId, request.long))
                    WatchMessageType.WC_SYNC ->
                        response.putBoolean(manager.triggerHsaWifiSync(deviceId, request.long))
                    else ->
                        return@future Command(WatchMessageType.BAD_REQUEST, command.version, ByteArray(0))
                }
                // Success is typed by negating the command code. For example, a command of code 7
                // is answered with the type of code -7.
                Command(responseType(command.commandType), command.version, response.written())
            } catch (e: Exception) {
                // clear() rewinds to position 0, which drops any partial success payload so the
                // ERROR reply holds only the message.
                response.clear()
                response.writeString(e.message ?: e.javaClass.simpleName)
                Command(WatchMessageType.ERROR, command.version, response.written())
            }
        }

    /**
     * If no type has the negated code, the reply is typed ERROR but still carries the success
     * payload.
     */
    private fun responseType(commandType: WatchMessageType): WatchMessageType =
        WatchMessageType.fromCode((-commandType.code).toShort()) ?: WatchMessageType.ERROR

    /**
     * Copies bytes 0 up to position, which is exactly what was written, out of the full-size
     * backing array.
     */
    private fun ByteBuffer.written(): ByteArray = array().copyOf(position())

    private fun ByteBuffer.putBoolean(value: Boolean): ByteBuffer = put(if (value) 1 else 0)

    /**
     * Any non-zero byte counts as true, which matches putBoolean writing 1 for true.
     */
    private fun ByteBuffer.getBoolean(): Boolean = get().toInt() != 0

    /**
     * Reads the layout writeAccessPoint produces: three strings, then a 4-byte Int.
     */
    private fun ByteBuffer.readAccessPoint() =
        AccessPoint(readString(), readString(), readString(), int)

    private fun ByteBuffer.writeAccessPoint(accessPoint: AccessPoint) {
        writeString(accessPoint.ssid)
        writeString(accessPoint.macAddress)
        writeString(accessPoint.securityType)
        putInt(accessPoint.signalStrength)
    }

    private fun ByteBuffer.readNetwork() =
        ConnectedNetwork(readString(), readString(), readString(), readString(), readString())

    private fun ByteBuffer.writeNetwork(network: ConnectedNetwork) {
        writeString(network.bleDeviceAddress)
        writeString(network.accessPointAddress)
        writeString(network.accessPointSsid)
        writeString(network.securityType)
        writeString(network.status)
    }

    private fun ByteBuffer.readConfig() =
        WifiSyncConfig(readString(), readString(), readString(), int)

    private fun ByteBuffer.writeConfig(config: WifiSyncConfig) {
        writeString(config.username)
        writeString(config.password)
        writeString(config.url)
        putInt(config.syncFrequency)
    }
}
