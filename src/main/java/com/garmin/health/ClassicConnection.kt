/*
 * start gets or creates the device manager, picks a GUID-mismatch policy and launches the
 * handshake on an IO coroutine; setUpDevice then either attaches the session to the device or
 * reports the failure. disconnect may run on another thread while that coroutine is still working.
 * It clears device, which the coroutine checks before attaching, and then tears down the device,
 * its registry entry and the socket.
 */
package com.garmin.health

import android.bluetooth.BluetoothSocket
import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A Bluetooth Classic (RFCOMM) connection accepted by [BluetoothClassicManager]. It runs the GFDI
 * session over the socket's streams, as [GfdiSubscriber] does over the GATT characteristics, and
 * reports the handshake through [HandshakeBroadcaster].
 */
class ClassicConnection(
    val macAddress: String,
    private val socket: BluetoothSocket,
    context: Context,
    val config: ClientConfiguration,
) {
    private val appContext: Context = context.applicationContext
    private val logger: Logger =
        LoggerFactory.getLogger(ObjectTags.buildTagWithMac("GDI#", "ClassicConnection", this, macAddress))
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.IO runs the
     * blocking socket streams off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("ClassicConnection"))

    /**
     * Volatile because disconnect writes it on the caller's thread while setUpDevice reads it on
     * an IO thread; the handshake compares this reference by identity.
     */
    @Volatile
    private var device: DeviceManager4? = null

    /**
     * Starts the GFDI session. A pairing connection overwrites a mismatched GUID when its
     * configuration is enabled, as a BLE pairing connection does.
     */
    fun start(callback: SettingListener, pairing: Boolean) {
        val device = DeviceManager4.getOrCreate(appContext, macAddress, CONNECTION_TYPE_CLASSIC)
        // Set before the launch, so a disconnect that clears it is noticed once the handshake
        // returns.
        this.device = device
        // Starts the handshake timer, as a BLE connection with subscribers does.
        callback.onNamed(macAddress)
        // Only a pairing connection with an enabled configuration may overwrite; in every other
        // case the mismatch is only reported.
        val policy = if (pairing && config.enabled) {
            GfdiDeviceSession.GuidMismatchPolicy.AUTO_OVERWRITE_MISMATCH
        } else {
            GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH
        }
        scope.launch { setUpDevice(device, policy) }
    }

    private suspend fun setUpDevice(device: DeviceManager4, policy: GfdiDeviceSession.GuidMismatchPolicy) {
        val hostConfig = DeviceManager2.getInstance(appContext).hostConfig
        // Without a host configuration no handshake is tried, and device stays set until
        // disconnect.
        if (hostConfig == null) {
            val errorMessage = "No HostConfiguration has been set"
            logger.error(errorMessage)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, errorMessage)
            return
        }

        try {
            val session = GfdiDeviceSession.connect(socket.inputStream, socket.outputStream, macAddress, hostConfig, policy)
            // A disconnect during the handshake leaves no device to attach the session to.
            if (this.device !== device) {
                session.close()
                return
            }
            device.attachDevice(session)
            device.profile?.let { HandshakeBroadcaster.notifyHandshakeCompleted(it) }
        } catch (e: Throwable) {
            // Any throwable from connect or attach ends up here and is reported as a handshake
            // failure instead of being thrown.
            logger.error("Failed to create GfdiDevice", e)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, "Failed to create GfdiDevice")
        }
    }

    /**
     * Ends the session and closes the socket.
     */
    fun disconnect() {
        scope.cancel("ClassicConnection closed")
        val device = this.device
        // Cleared before the teardown, so a handshake still running closes its session instead of
        // attaching it.
        this.device = null
        // A second call finds device null and only closes the socket again; the registry entry is
        // dropped only when the registry is a ConnectedDeviceRegistry.
        if (device != null) {
            device.disconnect()
            (DeviceManager2.getInstance(appContext).deviceRegistry as? ConnectedDeviceRegistry)?.unregister(macAddress)
        }
        // A failed close is only logged, so disconnect does not throw.
        try {
            socket.close()
        } catch (e: IOException) {
            logger.debug("Exception closing socket", e)
        }
    }

    companion object {
        /** The connection type of a Bluetooth Classic device profile. */
        private const val CONNECTION_TYPE_CLASSIC = 2
    }
}
